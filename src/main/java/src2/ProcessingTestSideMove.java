/*
 * Runs a 1920x1080 3D sketch that builds a fixed 20x20x20 grid of SmallPoint objects once and
 * redraws them each frame through pointShader while the scene slowly turns. The looping audio is
 * analysed with an FFT, and the resulting weight is passed to the shader as xCoo and yCoo. The
 * point size ends at 100.
 */
package src2;

import ddf.minim.AudioPlayer;
import ddf.minim.Minim;
import ddf.minim.analysis.FFT;

import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.opengl.PGraphicsOpenGL;
import processing.opengl.PShader;

public class ProcessingTestSideMove extends PApplet{


    Minim minim;
    AudioPlayer jingle;
    FFT fft;

    PShader lineShader;

    PShader pointShader;

    private ArrayList<SmallPoint> points;

    float weight = 400;
    float dt;
    float dtc;

    float angle;

    @Override
    public void settings() {
        size(1920, 1080, PConstants.P3D);
    }

    public static void main(String[] args) {

        PApplet.main("src2.ProcessingTestSideMove");
    }


    @Override
    public void setup() {
        perspective(PI/2, 16/9f , 1, 100000);

        minim = new Minim(this);
        jingle = minim.loadFile("song.mp3", 2048);
        jingle.loop();
        fft = new FFT(jingle.bufferSize(), jingle.sampleRate());

        hint(PConstants.DISABLE_DEPTH_MASK);

        strokeCap(PConstants.SQUARE);
        background(0);

        pointShader = loadShader("pointfrag.glsl", "pointvert.glsl");
        pointShader.set("sharpness", 0.9f);
        pointShader.set("alphaZeugs",1f);

        strokeCap(PConstants.SQUARE);
        background(0);

        points  = new ArrayList<>();
        // A spacing of -50 with a +500 shift places coordinates from 500 down to -450 on each
        // axis, 8000 points in all.
        float off = -50;
        for(int x = 0; x < 20; x++) {
            for(int y = 0; y < 20; y++) {
                for(int z = 0; z < 20; z++) {
                    points.add(new SmallPoint(x*off +500,y*off+500,z*off+500,200,200,200));
                }
            }
        }
    }


    @Override
    public void draw() {

        dt = 1f / frameRate;
        dtc = dt * 60;

        background(10);
        translate(width / 2, height / 2);
        rotateX(angle);
        rotateY(angle);
        float scale = 10;
        shader(pointShader, PConstants.POINTS);


        fft.forward(jingle.mix);
        // ---General-Objekt-or-whatever-you-wanna-call-it-Maintenence-Section---

        float loudness = 0;
        for (int i = 6; i < 25; i++) {
            loudness += fft.getBand(i) * dtc;
        }

        loudness /= 20;

        // weight rises to any band sum above 40 that beats it, and otherwise decays one unit per
        // 60 fps frame while positive.
        if (loudness > weight && loudness > 40) {
            weight = loudness;
        }

        if (weight > 0) {
            weight -= 1 * dtc;
        }

        scale = 50 + weight*2;
        if(weight > 50){
            scale = 150;
        }
        scale = 100;

        pointShader.set("weight", scale);
        pointShader.set("alphaZeugs", 2f);
        // Set after the rotations so the matrix holds this frame's transform.
        pointShader.set("modelviewInv", ((PGraphicsOpenGL) g).modelviewInv);
        pointShader.set("xCoo", weight);
        pointShader.set("yCoo", weight);
        // zCoo stays 0 while xCoo and yCoo follow weight, so only two axes react to the audio.
        pointShader.set("zCoo", 0f);
        strokeWeight(scale);


        for(SmallPoint point : points){
            stroke(point.getR(), point.getG(),point.getB(), point.getA());
            point(point.getX(), point.getY(), point.getZ());
        }

        // The angle grows a fixed 0.001 per frame, so rotation speed follows the frame rate rather
        // than dt.
        angle+=0.001;

    }
}
