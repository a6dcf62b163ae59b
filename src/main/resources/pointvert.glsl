// Point shader of the sketches, vertex part. With strokeCap(SQUARE) Processing hands each point as
// a quad whose corners carry their offset from the point's centre in pixels.
uniform mat4 projection;
uniform mat4 modelview;
uniform mat4 modelviewInv;
uniform vec4 viewport;

uniform float xCoo;
uniform float yCoo;
uniform float zCoo;

attribute vec4 position;
attribute vec4 color;
attribute vec2 offset;

varying vec4 vertColor;
varying vec2 pos;

void main() {
	vec4 eye = modelview * position;
	// (xCoo, yCoo, zCoo) runs along the sketch's own axes. For a modelview of rotations and
	// translations the transpose of the inverse's rotation part takes it into eye space.
	eye.xyz += vec3(xCoo, yCoo, zCoo) * mat3(modelviewInv);
	vec4 clip = projection * eye;
	// Scaled by w, the offset stays the same number of pixels after the perspective divide.
	gl_Position = clip + vec4(offset * 2.0 / viewport.zw * clip.w, 0.0, 0.0);
	vertColor = color;
	pos = offset;
}
