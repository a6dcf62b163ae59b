package src2;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;

import processing.core.PApplet;
import processing.core.PConstants;
import processing.event.MouseEvent;

/**
 * Starts each sketch with its own settings, setup and draw, as its main does, and waits for what
 * its job shows. Needs a screen and a sound device: run it through stubs/headless.sh.
 */
public class SketchesTest {

	/** Called by Processing after each draw() of the sketch, while its frame can still be read. */
	public static class Probe {
		private final BooleanSupplier condition;
		/**
		 * Written on the sketch's animation thread and read by the test thread.
		 */
		volatile boolean met;

		Probe(BooleanSupplier condition) {
			this.condition = condition;
		}

		public void draw() {
			if (condition.getAsBoolean()) {
				met = true;
			}
		}
	}

	private static boolean runUntil(PApplet sketch, BooleanSupplier condition) throws InterruptedException {
		Probe probe = new Probe(condition);
		// Registered before the sketch starts, so the probe runs from the first draw.
		sketch.registerMethod("draw", probe);
		PApplet.runSketch(new String[] { sketch.getClass().getName() }, sketch);
		// Five-minute limit, so a condition that never holds fails the test instead of hanging it.
		long end = System.currentTimeMillis() + 300000;
		try {
			while (!probe.met && System.currentTimeMillis() < end) {
				Thread.sleep(100);
			}
		} finally {
			// Disposed even on timeout or interrupt, so no window or sound stays open.
			sketch.dispose();
		}
		return probe.met;
	}

	@Test
	public void testClassPaintsUnderTheHeldMouse() throws InterruptedException {
		TestClass sketch = new TestClass();
		assertTrue(runUntil(sketch, () -> {
			// The press is posted again on every draw, so it still counts as held when the pixel
			// is read.
			sketch.postEvent(new MouseEvent(null, 0, MouseEvent.PRESS, 0, 100, 120, PConstants.LEFT, 1));
			return sketch.get(100, 120) != sketch.color(0);
		}));
	}

	@Test
	public void ringsGetInnerWhiteThenOuterPurpleObjects() throws InterruptedException {
		PrcocessingTest sketch = new PrcocessingTest();
		assertTrue(runUntil(sketch, () -> {
			boolean white = false;
			boolean purple = false;
			for (OrbtingObject obj : sketch.orbitingObjects) {
				white |= obj.isInner() && obj.r == 255 && obj.g == 255 && obj.b == 255;
				purple |= !obj.isInner() && obj.r == 200 && obj.g == 100 && obj.b == 200;
			}
			return white && purple;
		}));
	}

	@Test
	public void gravityAdds50RisingObjectsABeat() throws InterruptedException {
		ProcessingTestGravity sketch = new ProcessingTestGravity();
		// An array, because the lambda can only capture an effectively final local.
		float[] firstY = { Float.NaN };
		assertTrue(runUntil(sketch, () -> {
			int count = sketch.gravityObjects.size();
			if (count == 0) {
				return false;
			}
			float y = sketch.gravityObjects.getFirst().getY();
			if (Float.isNaN(firstY[0])) {
				firstY[0] = y;
			}
			// At least 100 and a multiple of 50 means two or more beats added; a smaller y shows
			// the first object rose.
			return count >= 100 && count % 50 == 0 && y < firstY[0];
		}));
	}

	@Test
	public void gravityRemovesObjectsThatRisePastTheFarPlane() throws InterruptedException {
		ProcessingTestGravity sketch = new ProcessingTestGravity();
		List<GravObj> firstBeat = new ArrayList<>();
		assertTrue(runUntil(sketch, () -> {
			if (firstBeat.isEmpty()) {
				firstBeat.addAll(sketch.gravityObjects);
			}
			// Holds once any object from the first non-empty list has been removed.
			return !firstBeat.isEmpty() && !sketch.gravityObjects.containsAll(firstBeat);
		}));
	}

	@Test
	public void sideMoveCubeIsDrawnShiftedByTheWeight() throws InterruptedException {
		ProcessingTestSideMove sketch = new ProcessingTestSideMove();
		// Unshifted, the cube's front face covers (450, 700); shifted by 150 or more it lies right
		// of it.
		assertTrue(runUntil(sketch, () -> sketch.weight > 150 && sketch.get(450, 700) == sketch.color(10)
				&& sketch.get(1400, 900) != sketch.color(10)));
	}

}
