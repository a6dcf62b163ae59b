/*
 * Keeps a point's position and colour, set once by the constructor and only read afterwards
 * through getters.
 */
package src2;

public class SmallPoint {
	private float x;
	private float y;
	private float z;
	private float r;
	private float g;
	private float b;
	private float a;

	public SmallPoint(float x, float y, float z, float r, float g, float b) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.r = r;
		this.g = g;
		this.b = b;
		// Alpha is fixed at 255, as the constructor takes no alpha.
		this.a = 255;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getZ() {
		return z;
	}

	public float getR() {
		return r;
	}

	public float getG() {
		return g;
	}

	public float getB() {
		return b;
	}

	public float getA() {
		return a;
	}

}
