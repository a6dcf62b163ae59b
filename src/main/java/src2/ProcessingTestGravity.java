/*
 * Runs a 1920x1080 3D sketch that loops song.mp3. On a beat grid starting at 140 ms it spawns 50
 * GravObj points per beat, white or red depending on the four-beat phase. Each frame the FFT band
 * sum sets weight and so the shared point size. Every object is updated with dt, drawn with its
 * own added size and color, and dropped once its y passes -100000. After 28000 ms of playback the
 * view starts spinning.
 */
package src2;

import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import ddf.minim.analysis.FFT;

import java.util.LinkedList;
import java.util.Random;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.core.PShape;
import processing.opengl.PGraphicsOpenGL;
import processing.opengl.PShader;

public class ProcessingTestGravity extends PApplet{

	Minim minim;
	AudioPlayer jingle;
	FFT fft;

	PShape cube;
	PShape testShape;
	PShader lineShader;
	float angle;
	Random random = new Random();
	PShader pointShader;

	float weight = 400;
	float pos = 140;
	
	float dt;
	float dtc;

	boolean beat = false;
	boolean tact = false;


	LinkedList<GravObj> objectsToRemove;

	LinkedList<GravObj> gravityObjects;
	int counter = 0;
	boolean tactSwap = false;

	float angleVel = 0;
	
	float angleA = 0.00001f;

	public static void main(String[] args) {

		PApplet.main("src2.ProcessingTestGravity");
	}

	public void settings() {
		size(1920, 1080, PConstants.P3D);
	}

	public void setup() {
		// 90-degree vertical field of view, 16:9 aspect, and a far plane at 100000 units so
		// distant points are still drawn.
		perspective(PI/2, 16/9f , 1, 100000);
		
		objectsToRemove = new LinkedList<GravObj>();
		gravityObjects = new LinkedList<GravObj>();

		minim = new Minim(this);
		jingle = minim.loadFile("song.mp3", 2048);
		jingle.loop();
		fft = new FFT(jingle.bufferSize(), jingle.sampleRate());

		lineShader = loadShader("pointfrag.glsl", "pointvert.glsl");
		lineShader.set("sharpness", 0.9f);

		cube = createShape(PConstants.BOX, 300);
		cube.setFill(false);
		cube.setStroke(color(200, 1000, 1000, 1));
		cube.setStrokeWeight(this.weight);

		testShape = createShape(PConstants.LINE, 100, 100, 200, 200);
		testShape.setFill(false);
		testShape.setStroke(color(200, 1000, 1000, 1));
		testShape.setStrokeWeight(this.weight);

		hint(PConstants.DISABLE_DEPTH_MASK);

		strokeCap(PConstants.SQUARE);
		background(0);

		pointShader = loadShader("pointfrag.glsl", "pointvert.glsl");
		pointShader.set("sharpness", 0.9f);
		pointShader.set("alphaZeugs",1f);

		strokeCap(PConstants.SQUARE);
		background(0);
	}

	public void draw() {
		dt = 1f / frameRate;
		dtc = dt * 60;
		// ---Beat-Insertion---
		System.out.println("jinglePos:" + jingle.position());
		if (pos - 45000f > jingle.position()) {
			pos = 140;
		}
		if (jingle.position() > pos) {
			if (counter == 0 && tactSwap) {
			}
			counter++;
			pos += 360.94;
			for (int i = 0; i < 50; i++) {
				if (tactSwap) {
					// The spawn box spans x -3000..3000, y -1000..1000 and z -4000..1000. The last
					// two arguments are drawn from -200..-30 and 0..400.
					gravityObjects.add(new GravObj(random(-3000, 3000),random(-1000,1000),random(-4000,1000), 255, 255, 255,255,random(-200,-30),random(400)));
				} else {
					gravityObjects.add(new GravObj(random(-3000, 3000),random(-1000,1000),random(-4000,1000), 255, 50, 50,255,random(-200,-30),random(400)));
				}

			}

			if (counter >= 4) {
				counter = 0;
				tactSwap = !tactSwap;
			}
		}

		// ---FFT-Stuffffff------
		fft.forward(jingle.mix);
		// ---General-Objekt-or-whatever-you-wanna-call-it-Maintenence-Section---

		float loudness = 0;
		for (int i = 6; i < 25; i++) {
			loudness += fft.getBand(i) * dtc;
		}

		loudness /= 20;

		if (loudness > weight && loudness > 40) {
			weight = loudness;
		}

		if (weight > 0) {
			weight -= 1 * dtc;
		}

		// ---Drawing-Section-----------
		background(10);
		translate(width / 2, height / 2);
		rotateX(angle);
		rotateY(angle);
		shader(lineShader, PConstants.POINTS);
		shader(pointShader, PConstants.POINTS);

		random(5, 50);

		float scale = 100 + weight*2;
		pointShader.set("weight", scale);
		pointShader.set("alphaZeugs", 1f);
		// Read after translate and the two rotations, so it reflects this frame's transform.
		pointShader.set("modelviewInv", ((PGraphicsOpenGL) g).modelviewInv);
		strokeWeight(scale);


		for (GravObj obj : gravityObjects) {
			obj.update(dt);
			// Each object's size adds to the loudness-driven scale, so all points swell together
			// on loud passages.
			strokeWeight(scale+obj.size);
			stroke(obj.getR(),obj.getG(),obj.getB(),obj.getA());
			point(obj.getX(),obj.getY(),obj.getZ());
			// Objects that have risen past the far plane's distance are collected and removed
			// after the loop.
			if (obj.getY() < -100000) {
				objectsToRemove.add(obj);
			}
		}

		gravityObjects.removeAll(objectsToRemove);
		objectsToRemove.clear();
		
		// After 28000 ms the angular velocity grows by 0.00001 per 60 fps frame and caps at 0.002,
		// reached after 200 such frames. The angle decreases by it, spinning the scene on x and y.
		// Otherwise the velocity is held at 0, so the spin restarts from rest when the song loops,
		// though the angle itself is kept.
		if(jingle.position() > 28000) {
			angleVel+=(angleA*dtc);
			angle-=(angleVel*dtc);
			
			if(angleVel > 0.002) {
				angleVel = 0.002f;
			}
		}
		else {
			angleVel = 0;
		}
	}

}
