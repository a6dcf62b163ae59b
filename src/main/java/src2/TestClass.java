/*
 * Opens a 640x360 3D sketch. While the mouse is held, each frame draws one point at the cursor
 * through pointShader, with a random size from 5 to 50 and a random color. The background is
 * cleared only in setup, so points build up on screen.
 */
package src2;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.opengl.PShader;

public class TestClass extends PApplet {
	
	PShader pointShader;
	public void settings() {
		size(640, 360, PConstants.P3D);
		
	}
	
	public static void main(String[] args) {
		PApplet.main("src2.TestClass");
	}
	
	public void setup() {
		pointShader = loadShader("pointfrag.glsl", "pointvert.glsl");
		pointShader.set("sharpness", 0.9f);

		strokeCap(PConstants.SQUARE);
		background(0);

	}

	public void draw() {
		if (mousePressed) {
			shader(pointShader, PConstants.POINTS);
			float w = random(5, 50);
			pointShader.set("weight", w);
			strokeWeight(w);
			stroke(random(255), random(255), random(255));
			point(mouseX, mouseY);
		}

	}
	

}
