/*
 * Checks CDSerialid's helpers: a sequential series after a fixed prefix, the failure when a series
 * outgrows its digits, a numeric CRC and its case-sensitive check, the carry in incrementString,
 * pairing in pairvect, and the alphabet of random series.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

public class CDSerialidTest {
	@Test
	public void generateMakesASequentialSeriesAfterThePrefix() throws Exception {
		CDSerialid serials = new CDSerialid();
		// The ten serials begin at S000012345 and rise by one each, so the last is 12345 + 9 =
		// 12354.
		serials.generate(10, 10, "S000012345", 5);
		Vector v = serials.getSerialNoVector();
		assertEquals(10, v.size());
		assertEquals("S000012345", v.firstElement());
		assertEquals("S000012346", v.elementAt(1));
		assertEquals("S000012354", v.lastElement());
	}

	@Test(expected = Exception.class)
	public void aSeriesThatOutgrowsItsDigitsFails() throws Exception {
		// Any exception passes this test.
		CDSerialid.genSeqSeries("AB98", 3, 2);
	}

	@Test
	public void crcCheckMatchesOnlyTheSameText() {
		String crc = CDSerialid.encryptcrc("secret");
		// The CRC text is digits only, and checking it against text differing only in case fails.
		assertTrue(crc.matches("\\d+"));
		assertTrue(CDSerialid.checkEncrypted("secret", crc));
		assertFalse(CDSerialid.checkEncrypted("Secret", crc));
	}

	@Test
	public void incrementStringCarriesPastZ() {
		// Per these cases the last character steps from A to B, 9 steps to A, and Z wraps to 0
		// while carrying into the character before it, so AZ gives B0.
		assertEquals("AB", CDSerialid.incrementString("AA"));
		assertEquals("AA", CDSerialid.incrementString("A9"));
		assertEquals("B0", CDSerialid.incrementString("AZ"));
		assertEquals("1A", CDSerialid.incrementString("19"));
	}

	@Test
	public void pairvectPairsEveryOriginalWithADistinctValue() {
		Vector orig = new Vector();
		Vector encr = new Vector();
		for (int i = 0; i < 5; i++) {
			orig.add("o" + i);
			encr.add("e" + i);
		}
		// Each original is paired with a distinct encrypted value and the input vector still has
		// five elements afterwards; vectors of unequal size give null.
		Hashtable pairs = CDSerialid.pairvect(orig, encr);
		assertEquals(5, pairs.size());
		assertEquals(new HashSet(encr), new HashSet(pairs.values()));
		assertEquals(5, encr.size());
		encr.remove(0);
		assertNull(CDSerialid.pairvect(orig, encr));
	}

	@Test
	public void randomSeriesHasTheLengthAndAlphabet() {
		// Twenty values of eight characters drawn only from 1-9 and A-Z, so 0 never appears; the
		// string is the failure message so a bad value is shown.
		Vector v = CDSerialid.genRanSeries(8, 20);
		assertEquals(20, v.size());
		for (Object s : v) {
			assertTrue((String) s, ((String) s).matches("[1-9A-Z]{8}"));
		}
	}
}
