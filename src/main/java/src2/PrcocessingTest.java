/*
 * Runs a 1000x1000 3D sketch that loops song.mp3 and spawns orbiting points on a fixed beat grid.
 * Each frame, draw compares the playback position with the next beat time in pos and adds two
 * points per beat. Every four beats it flips between an outer purple ring and an inner white ring.
 * An FFT band sum drives weight, which sets the point size given to pointShader. Each point is
 * then updated, drawn, and removed once its fade ends.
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
import processing.opengl.PShader;

public class PrcocessingTest extends PApplet {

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
	/**
	 * pos is the playback time in milliseconds of the next beat. It starts at 75 and steps by
	 * 360.94, so beats fall at 75, 435.94, 796.88 and so on.
	 */
	float pos = 75;
	float dt;
	float dtc;

	boolean beat = false;
	boolean tact = false;

	LinkedList<fallingObject> objects;
	LinkedList<OrbtingObject> orbitingObjects;
	LinkedList<OrbtingObject> objectsToRemove;
	
	LinkedList<GravObj> gravityObjects;
	
	int counter = 0;
	boolean tactSwap = false;

	float upwardOffset = 0;

	public static void main(String[] args) {

		PApplet.main("src2.PrcocessingTest");
	}

	public void settings() {
		size(1000, 1000, PConstants.P3D);
	}

	public void setup() {
		objects = new LinkedList<fallingObject>();
		orbitingObjects = new LinkedList<OrbtingObject>();
		objectsToRemove = new LinkedList<OrbtingObject>();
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
		pointShader.set("alphaZeugs",10f);

		strokeCap(PConstants.SQUARE);
		background(0);
	}

	public void draw() {
		// dtc scales per-frame amounts to a 60 fps baseline: at 30 fps dt is 1/30 and dtc is 2.
		dt = 1f / frameRate;
		dtc = dt * 60;
		// ---Beat-Insertion---
		System.out.println("jinglePos:" +jingle.position());
		// When the song loops, position drops far below pos, and a gap over 45000 ms resets the
		// beat grid to its start.
		if(pos - 45000f > jingle.position()){
			pos=75;
		}
		if (jingle.position() > pos) {
			if(counter == 0 && tactSwap) {
				for(OrbtingObject object : orbitingObjects) {
				}
				
			}
			counter++;
			pos += 360.94;
			for (int i = 0; i < 2; i++) {
				if(tactSwap) {
					// The angle is random(260) radians and the radius is 300 or 100, jittered by
					// up to 10, so tactSwap picks the outer or inner ring.
					orbitingObjects.add(new OrbtingObject(random(260), 300+ random(-10,10) , 1,200,100,200));	
				}
				else {
					orbitingObjects.add(new OrbtingObject(random(260),100+ random(-10,10) ,1,255,255,255));					
				}
				
			}
			
			// After four beats counter resets and tactSwap flips, so the rings alternate every
			// four beats.
			if(counter >= 4) {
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

		// weight jumps to any band sum above 40 that beats it, and otherwise decays one unit per
		// 60 fps frame while positive.
		if (loudness > weight && loudness > 40) {
			weight = loudness;
		}

		if (weight > 0) {
			weight -= 1 * dtc;
		}


		// ---Drawing-Section-----------
		background(100);
		translate(width / 2, height / 2);
		rotateX(angle);
		rotateY(angle);
		shader(lineShader, PConstants.POINTS);
		shader(pointShader, PConstants.POINTS);

		random(5, 50);

		float scale = 100+weight;
		upwardOffset = scale;
		upwardOffset = 0;
		pointShader.set("weight", scale);
		pointShader.set("alphaZeugs",50f);
		strokeWeight(scale);
		
		
		for(OrbtingObject obj : orbitingObjects) {
			// Points only start circling once playback passes 28000 ms. Before that they stay at
			// their spawn angle but still age and fade.
			if(jingle.position()>28000) {
				obj.update(dt);
			}
				
				obj.updateKill(dt);
				
				stroke(obj.r,obj.g,obj.b, obj.a);
				point(obj.getX(), obj.getY()-upwardOffset);
			if(obj.isGone()) {
				// Finished objects are collected and removed after the loop. Removing them from
				// orbitingObjects while iterating it would throw ConcurrentModificationException.
				objectsToRemove.add(obj);
			}
			
		}
			
		for(OrbtingObject obj : objectsToRemove) {
			orbitingObjects.remove(obj);
		}
		objectsToRemove.clear();

	}

}
