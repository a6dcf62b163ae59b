/*
 * Unit tests drive the object classes directly with fixed time steps and compare their state with
 * traced values for the inner radius, fade timing, turn direction, falling movement and gravity.
 */
package src2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ObjectsTest {

	@Test
	public void orbitingObjectIsInnerOnlyBelowRadius150() {
		assertTrue(new OrbtingObject(0, 149.9f, 1, 255, 255, 255).isInner());
		assertFalse(new OrbtingObject(0, 150, 1, 255, 255, 255).isInner());
	}

	@Test
	public void orbitingObjectFadesOnlyAfterLifetimeOf3() {
		OrbtingObject obj = new OrbtingObject(0, 100, 1, 255, 255, 255);
		// Thirty steps of 0.1 reach a lifetime of about 3 while alpha stays full.
		for (int i = 0; i < 30; i++) {
			obj.updateKill(0.1f);
		}
		assertEquals(255, obj.a, 0.001f);
		obj.updateKill(0.1f);
		assertTrue(obj.a < 255);
		assertFalse(obj.isGone());
		for (int i = 0; i < 13; i++) {
			obj.updateKill(0.1f);
		}
		assertEquals(0, obj.a, 0);
		assertTrue(obj.isGone());
	}

	@Test
	public void orbitingObjectStartsOnPositiveYAndSetDirectionReversesTheTurn() {
		OrbtingObject obj = new OrbtingObject(0, 100, 1, 255, 255, 255);
		assertEquals(0, obj.getX(), 0.001f);
		assertEquals(101, obj.getY(), 0.001f);
		obj.update(0.1f);
		float x = obj.getX();
		assertTrue(x < 0);
		obj.setDirection(true);
		// Reversed, 0.2 undoes the first 0.1 and then turns 0.1 the other way, so x should be
		// mirrored.
		obj.update(0.2f);
		assertEquals(-x, obj.getX(), 0.001f);
	}

	@Test
	public void fallingObjectRisesHorizontalAndCentred() {
		fallingObject obj = new fallingObject(40, 10, 500, 255, 255, 255);
		// Half a second is expected to move y from 500 to 450, with both ends level.
		obj.update(0.5f);
		assertEquals(450, obj.getY1(), 0.001f);
		assertEquals(obj.getY1(), obj.getY2(), 0);
		assertEquals(-10, obj.getX1(), 0.001f);
		assertEquals(30, obj.getX2(), 0.001f);
	}

	@Test
	public void gravObjWithNegativeGravityRisesFasterAndFaster() {
		GravObj obj = new GravObj(5, 0, -7, 255, 50, 50, 255, -100, 20);
		// Speed becomes -100 and y -100, then speed -200 and y -300.
		obj.update(1);
		float first = obj.getY();
		obj.update(1);
		assertEquals(-100, first, 0.001f);
		assertEquals(-300, obj.getY(), 0.001f);
		assertEquals(5, obj.getX(), 0);
		assertEquals(-7, obj.getZ(), 0);
	}

}
