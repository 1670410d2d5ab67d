/*
 * Spells a money amount in words as the major currency name, the whole-unit part, the minor name,
 * the minor part and "Only". Every public overload ends in getWordTotal(String,String,double),
 * which defaults to Rupees and Paise. Digits are spelled one by one, so 12.05 gives "Rupees One
 * Two Paise Five Only".
 */
package lanneria.util;

import com.elitecore.utils.IEliteCurrencyInfo;

public class MoneyConvertor
{
	private static final String []BASE_STRING =
	{
		"Zero","One","Two","Three","Four","Five","Six","Seven","Eight","Nine"
	};

	private static final String RUPEES="Rupees";
	private static final String PAISE= "Paise";
	private static final String ONLY = "Only";

	public static String convNumber(double amount){
		return getWordTotal(RUPEES,PAISE,amount);
	}
	public static String convNumber(float amount){
		return convNumber((double)amount);
	}
	/**
	 * Text that cannot be parsed is read as 0.0, giving "Rupees Zero Paise Zero Only".
	 */
	public static String convNumber(String amount){
		double dAmt = 0.0;
		try{
			dAmt = Double.valueOf(amount).doubleValue();
		}catch(NumberFormatException e){

		}
		return convNumber(dAmt);
	}

	public static String getWordTotal(double amount)
	{
		 return getWordTotal(RUPEES,PAISE,amount);
	}

	public static String getWordTotal(float amount)
	{
		return getWordTotal((double)amount);
	}

	// Spells the number digit by digit, e.g. 42 -> "Four Two"
	private static String getWordTotal(long amount)
	{
		String strWord ="";
		StringBuffer buffer = new StringBuffer();
		int intRem = 0;
		// The do-while runs at least once, so 0 yields "Zero" rather than an empty string.
		do
		{
			intRem = (int)(amount%10);
			amount /=10;
			buffer.insert(0," ");
			buffer.insert(0,BASE_STRING[intRem]);
		}while(amount > 0);

		// Removes the space left after the last word.
		buffer.deleteCharAt(buffer.length() - 1);
		return buffer.toString();
	}

	public static String getWordTotal(IEliteCurrencyInfo eliteCurrencyInfo,double dTotal)
	{
		 String strMajor =RUPEES;
		 String strMinor = PAISE;

		 // Without currency info the defaults stay; null names taken from it are replaced by the
		 // defaults further on.
		 if(eliteCurrencyInfo != null){
		 	strMajor = eliteCurrencyInfo.getCurrencyMajorDisplay();
		 	strMinor = eliteCurrencyInfo.getCurrencyMinor();
		 }
		 return getWordTotal(strMajor,strMinor,dTotal);
	}

	public static String getWordTotal(String strAmount)
	{
		double dAmt = 0.0;
		try{
			dAmt = Double.valueOf(strAmount).doubleValue();
		}catch(NumberFormatException e){

		}

		return getWordTotal(dAmt);
	}

	public static String getWordTotal(String strMajor,String strMinor,double dTotal)
	{
		String strWord = "";
		if(strMajor == null)
		{
			strMajor = RUPEES;
		}

		if(strMinor == null)
		{
			strMinor = PAISE;
		}

		// A refund is spelled as its amount after "Minus".
		if(dTotal < 0)
		{
			return "Minus " + getWordTotal(strMajor,strMinor,-dTotal);
		}

		// Rounded to whole paise first, so 0.53 gives 53 paise, not the 52 that truncation gives.
		long lngTotalMinor = Math.round(dTotal * 100.0);
		long lngMajorAmt = lngTotalMinor / 100;
		long lngMinorAmt = lngTotalMinor % 100;

		strWord+=strMajor+" ";
		strWord+=getWordTotal(lngMajorAmt)+" ";
		strWord+=strMinor +" ";
		strWord+=getWordTotal(lngMinorAmt);
		strWord+=" "+ONLY;

		return strWord;
	}

	public static void main(String[] ar)
	{
		double amt = 0;
		// Prints the words for the first argument, or for 0 when none is given.
		if(ar.length> 0)amt =  Double.parseDouble(ar[0]);
		System.out.println(getWordTotal(amt));
	}
}
