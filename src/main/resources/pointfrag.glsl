// Point shader of the sketches, fragment part: a round disc, solid out to sharpness of its radius,
// with a soft rim whose alpha ramp is steepened by alphaZeugs.
#ifdef GL_ES
precision mediump float;
#endif

uniform float weight;
uniform float sharpness;
uniform float alphaZeugs;

varying vec4 vertColor;
varying vec2 pos;

void main() {
	// 0 at the point's centre, 1 on the rim of its disc.
	float r = length(pos / weight) * 2.0;
	if (r > 1.0) {
		discard;
	}
	float alpha = 1.0;
	if (r > sharpness) {
		alpha = min(1.0, alphaZeugs * (1.0 - r) / (1.0 - sharpness));
	}
	gl_FragColor = vec4(1.0, 1.0, 1.0, alpha) * vertColor;
}
