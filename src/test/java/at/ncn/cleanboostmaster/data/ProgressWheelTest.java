/*
 * Checks that ProgressWheel.incrementProgress(25) raises getProgress by one per call and holds at
 * 90, a quarter of 360, even over 361 calls, and that resetCount sets it back to 0 so the next
 * call gives 1.
 */
package at.ncn.cleanboostmaster.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressWheelTest {

	@Test
	public void theFillStopsAtThePercentsAngleAndResetCountStartsItAgain() {
		ProgressWheel wheel = new ProgressWheel(RuntimeEnvironment.getApplication(), null);
		for (int step = 0; step < 361; step++) {
			wheel.incrementProgress(25);
		}
		assertEquals(90, wheel.getProgress());

		wheel.resetCount();
		assertEquals(0, wheel.getProgress());
		wheel.incrementProgress(25);
		assertEquals(1, wheel.getProgress());
	}
}
