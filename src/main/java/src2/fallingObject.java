/*
 * Holds a horizontal segment of given length centered on locationX. update advances rotation and
 * moves the segment 100 units per second of dt toward smaller y. The getters give its two end
 * points, both at the same y.
 */
package src2;

public class fallingObject {
	private float length;
	private float locationX;
	private float locationY;
	public float r;
	public float g;
	public float b;
	private float rotation;
	
	private final float rotSpeed = 1f;
	
	public fallingObject(float lenghtIn, float x, float y, float r, float g, float b) {
		this.length = lenghtIn;
		this.locationX = x;
		this.locationY = y;
		this.rotation = 0;
		
		this.r = r;
		this.g = g;
		this.b = b;
	}
	
	public void update(float dt) {
		rotation += rotSpeed * 100 * dt;
		locationY -= rotSpeed * 100 * dt;
	}
	
	
	public float getX1(){
		return locationX - length/2f;
	}

	public float getX2(){
		return locationX + length/2f;
	}
	
	public float getY1(){
		return locationY;
	}
	
	public float getY2(){
		return locationY;
	}

}
