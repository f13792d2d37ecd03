/*
 * Checks both byte formatters, which give the same text, with worked values. 1,500,000 bytes is
 * 1.50 MB in powers of 1000, 1,500,000 / 1,048,576 gives 1.43 MiB in powers of 1024, and 999 bytes
 * stays in plain bytes.
 */
package at.ncn.cleanboostmaster;

import static org.junit.Assert.assertEquals;

import at.ncn.cleanboostmaster.data.M_B_Constant_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ByteCountTest {

	@Test
	public void siUnitsDivideByPowersOfAThousand() {
		assertEquals("1.50 MB", M_B_Main_Page.humanReadableByteCount(1_500_000, true));
		assertEquals("1.50 MB", M_B_Constant_Data.humanReadableByteCount(1_500_000, true));
	}

	@Test
	public void binaryUnitsDivideByPowersOf1024AndSmallCountsStayInBytes() {
		assertEquals("1.43 MiB", M_B_Main_Page.humanReadableByteCount(1_500_000, false));
		assertEquals("999 B", M_B_Constant_Data.humanReadableByteCount(999, true));
	}
}
