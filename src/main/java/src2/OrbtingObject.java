/*
 * Models one point circling the origin. update turns its angle by dt times the direction, and getX
 * and getY place the point at radius plus offset along the sine and cosine of that angle.
 * updateKill ages the point. After three seconds, or an earlier kill, it fades alpha until the
 * point is marked gone.
 */
package src2;

public class OrbtingObject {
	private float angle;
	private float radius;
	private float offset;
	public float r;
	public float g;
	public float b;
	public float a;
	private float x;
	private float y;
	private boolean isInner;
	
	private boolean timeToGo;
	private boolean gone;
	private float direction = 1;
	private float lifeTime = 0;

	public OrbtingObject(float angle, float radius, float offset, float r, float g, float b) {
		this.angle = angle;
		this.radius = radius;
		this.offset = offset;
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = 255;
		
		if(radius < 150) {
			isInner = true;
		}
		else {
			isInner = false;
		}
		
	}

	public void update(float dt) {
		angle -= dt * direction;
		
	}
	
	public void setDirection(boolean b) {
		if(b) {
			direction = -1;
		}
		else {
			direction = 1;
		}
	}
	
	public void updateKill(float dt) {
		lifeTime += dt;
		if(lifeTime > 3) {
			kill();
			
		}
		
		if(timeToGo) {
			// Alpha drops 200 per second, so a full 255 reaches zero in about 1.3 s and is clamped
			// at 0 there.
			a -= dt*200;
			System.out.println(a);
			if(a <= 0) {
				a =0;
				gone=true;
			}
		}
	}
	
	public boolean isGone() {
		return gone;
	}
	
	public boolean isInner() {
		return isInner;
	}

	public void setAlpha(float a) {
		this.a = a;
	}
	
	public void kill() {
		timeToGo = true;
	}

	public void setOffset(float offset) {
		this.offset = offset;
	}
	
	public float getX() {
		return (radius + offset) * (float) Math.sin(angle);
	}

	public float getY() {
		return (radius + offset) * (float) Math.cos(angle);
	}
	
	

}
