/*
 * Checks that MoneyConvertor spells an amount digit by digit: the major unit name, the whole part,
 * the minor unit name, a two-digit fraction, then "Only". The units default to Rupees and Paise
 * unless a currency-info object names them. Text and double inputs both go through the same
 * wording.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.elitecore.utils.IEliteCurrencyInfo;

public class MoneyConvertorTest {
	@Test
	public void mainPrintsTheAmountInWords() throws Exception {
		String out = StdOut.capture(() -> MoneyConvertor.main(new String[] {"1234.56"}));
		// 1234.56 spells each digit of 1234 and of 56 separately.
		assertEquals("Rupees One Two Three Four Paise Five Six Only", out.trim());
	}

	@Test
	public void wholeAmountsAndZeroHaveZeroPaise() {
		// A whole amount still gets two minor digits, here "Zero" only once because the fraction
		// reads as 0.
		assertEquals("Rupees One Zero Paise Zero Only", MoneyConvertor.getWordTotal(10.0));
		assertEquals("Rupees Zero Paise Zero Only", MoneyConvertor.convNumber(0.0));
	}

	@Test
	public void paiseAreRoundedAndARefundIsSpelledAfterMinus() {
		assertEquals("Rupees Zero Paise Five Three Only", MoneyConvertor.getWordTotal(0.53));
		// A negative amount is prefixed with "Minus", and .5 becomes the two digits "Five Zero".
		assertEquals("Minus Rupees One Two Paise Five Zero Only", MoneyConvertor.getWordTotal(-12.5));
	}

	@Test
	public void aCurrencyInfoNamesTheUnits() {
		IEliteCurrencyInfo dollars = new IEliteCurrencyInfo() {
			public String getCurrencyMajorDisplay() {
				return "Dollars";
			}

			public String getCurrencyMinor() {
				return "Cents";
			}
		};
		assertEquals("Dollars Seven Cents Five Zero Only", MoneyConvertor.getWordTotal(dollars, 7.5));
		// A null currency info falls back to Rupees and Paise.
		assertEquals("Rupees Seven Paise Five Zero Only", MoneyConvertor.getWordTotal((IEliteCurrencyInfo) null, 7.5));
	}

	@Test
	public void textThatIsNotANumberCountsAsZero() {
		// Text that does not parse as a plain number, including a comma decimal, reads as zero.
		assertEquals("Rupees Zero Paise Zero Only", MoneyConvertor.getWordTotal("twelve"));
		assertEquals("Rupees Zero Paise Zero Only", MoneyConvertor.convNumber("1,5"));
		assertEquals("Rupees Four Two Paise Zero Only", MoneyConvertor.convNumber("42"));
	}
}
