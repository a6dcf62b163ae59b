package src2;

public class GravObj {
	private float x;
	private float y;
	private float z;
	private float r;
	private float g;
	private float b;
	private float a;
	private float gravity;
	private float speed = 0;
	public float size;

	public GravObj(float x, float y, float z, float r, float g, float b, float a, float gravity, float size) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		this.gravity = gravity;
		this.size = size;
	}

	/**
	 * gravity is the acceleration along y per second squared. A negative one pulls the object up
	 * the screen, so y decreases faster and faster.
	 */
	public void update(float dt) {
		// Speed changes before position, so each step already moves by the new speed: gravity -100
		// and dt 1 give y -100, then -300.
		speed += gravity * dt;
		y += speed * dt;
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
