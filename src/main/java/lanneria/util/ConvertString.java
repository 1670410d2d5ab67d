/*
 * Orders comma-separated codes that end in digits and collapses runs of consecutive values into
 * ranges. sortList groups tokens by a fixed-width key and passes each group to arrangeList, which
 * orders the group's trailing numbers and re-pads them; convertToVector then walks the ordered
 * list making one entry per run, and convertToString joins those entries. Each step needs at least
 * one token and numeric parts that fit an int, or a tokenizer or parse exception is thrown.
 */
package lanneria.util;

import java.util.StringTokenizer;
import java.util.Vector;

public class ConvertString {

/**
 * I_DELIMITER splits input and joins arrangeList output; O_DELIMITER joins the ranges built by the
 * two-argument convertToString.
 */
public static final String I_DELIMITER = ",";
public static final String O_DELIMITER = ", ";

public ConvertString() {}

/**
 * Parses the digits after posL+len in each token, orders them with QSortAlgorithm.sort and
 * rebuilds the tokens; e.g. "S024500015,S024500002" with posL 1 and len 4 gives prefix "S0245" and
 * numbers 15 and 2, returned as "S024500002,S024500015" when the sort puts 2 first.
 */
public static String arrangeList(String str, int posL, int len)
{
    String unSorted = str;
    int posN = posL+len;
	String returnStr = "";
	int count = 0;
    StringTokenizer strT = new StringTokenizer(unSorted, I_DELIMITER);
    int intArr[]= new int[strT.countTokens()];
    String tempStr;
	int tempNum;
    // The do-while reads a token before testing, so an empty str throws here.
    do
    {
        String nstr = (String) strT.nextElement();
        tempStr =  nstr;
        tempNum = Integer.parseInt(nstr.substring(posN, nstr.length()));
        intArr[count] = tempNum;
        count++;
    }while(strT.hasMoreTokens());

	QSortAlgorithm QSort = new QSortAlgorithm();

	try
	{
        QSort.sort(intArr);
    }catch (Exception e)
    {
		e.printStackTrace();
		return null;
	}
	// Prefix and padded width come from the last token only, so every number is rebuilt with that
	// prefix; a number longer than the width gets no zeros.
	int countReqZeros =  tempStr.length() - posN;
	String prefix = tempStr.substring(0,posN);
	for(int i=0; i<intArr.length;i++)
	{
		int len2 = intArr[i];
		String ttString = String.valueOf(len2);
		String zeroStr = "";
		int countZeros  = countReqZeros - ttString.length();
		for(int j=0;j<countZeros;j++)
		{
			zeroStr = zeroStr+"0";
		}
			String rString = prefix +zeroStr + String.valueOf(intArr[i]) + I_DELIMITER ;
			returnStr = returnStr + rString;
	}

    // Drops the trailing delimiter appended after the last token.
    return returnStr.substring(0,returnStr.length()-1);
}

/**
 * Sorts the list and collapses consecutive numbers into ranges,
 * grouping on a 4 character key.
 */
public static String convertToString(String data, int pos)
{
	String sorted = sortList(data,"",pos,4);
    String aa =  convertToString(sorted, pos,I_DELIMITER,O_DELIMITER);
	return aa;
}

/**
 * Sorts the list and collapses consecutive numbers into ranges,
 * grouping on a key of the given length.
 */
public static String convertToString(String data, int pos,int len)
{
	String sorted = sortList(data,"",pos,len);
    String aa =  convertToString(sorted, pos,I_DELIMITER,O_DELIMITER);
	return aa;
}

public static String convertToString(String data,int pos,String delimiter)
{
	return convertToString(data,pos,delimiter,delimiter);
}
public static String convertToString(String data,int pos,String inDelimiter,String delimiter)
{
    Vector vect;

	vect = convertToVector(data,pos,inDelimiter,delimiter);
	int tempInt = vect.size();
	// returnStr stays null only for an empty vector, which convertToVector does not return.
	String returnStr = null;
	for(int i=0; i < tempInt; i++)
	{
		if(i==0)
		{
			returnStr =   (String) vect.elementAt(i);
		}
		else
		{
			returnStr    =  returnStr + delimiter + (String) vect.elementAt(i);
		}
	}

	return returnStr;
}

public static Vector convertToVector(String data, int pos, String inDelimiter, String delimiter)
{
	data = data.trim();
	StringTokenizer strT = new StringTokenizer(data,inDelimiter);
    Vector vect = new Vector();
	// -11 marks that no token has been read yet.
	int firstVal=-11, prevVal=-11, nextVal=-11;
    String print_str=null,print_str2=null;
    do
    {
	    String nxtStr = strT.nextToken();
	    nxtStr = nxtStr.trim();
        // With pos 1, "S024400001" parses as 24400001, so key digits after pos are part of the
        // compared value.
        String tempStr = nxtStr.substring(pos);
        nextVal = Integer.parseInt(tempStr);
        if(firstVal==-11)
        {
	        firstVal = nextVal;
	        prevVal = nextVal;
	        print_str2 = nxtStr;
		    print_str = nxtStr;
			continue;
	    }
	    else
		if(nextVal==prevVal+1)
		{
			prevVal = nextVal;
		}
		else
        {
			if(firstVal==prevVal)
			{
				String rString = print_str;
	            vect.addElement(rString);
	            firstVal = nextVal;
		        prevVal = nextVal;
				print_str = nxtStr;
	            print_str2 = nxtStr;
			}
			else
			{
				// A run is written as its first token plus its last value without prefix or zeros,
				// e.g. "S024400001 - 24400002".
				String rString = print_str + " - " +  Integer.toString(prevVal);
      	        vect.addElement(rString);
  	            firstVal = nextVal;
		        prevVal  = nextVal;
	            print_str = nxtStr;
	            print_str2 = nxtStr;
			}
	    }
    }while(strT.hasMoreTokens());

    // The final run is only added here, after the loop, so the vector always holds at least one
    // entry.
    if(firstVal!=prevVal)
       print_str = print_str2+" - "+Integer.toString(prevVal);
    vect.addElement(print_str);

	return vect;

}

public static void main( String[] args )
{

		try
		{
			// Only prints the sample list; no conversion runs here.
			String s = "S024600010,S024500015,S024400002,S024500002,S024400001,S024500001,S024400015";
			System.out.println("Start list is...."+s);

		}
		catch ( Exception e )
		{
			System.out.println("Error Usage : java ConvertString unformattedString postn(int)");
			e.printStackTrace();
		}
	}

	/**
	 * Groups tokens whose len characters at postn match the first token's, orders the group with
	 * arrangeList and recurses on the rest, so groups follow first occurrence; with the sample
	 * list and postn 1, len 4, the "0246" group comes before "0245" and "0244".
	 */
	public static String sortList(String s, String sFinal, int postn,int len)
{
		String sFinal1 = sFinal;
		String sSelected = "";
		String sRest = "";
		String reSort = "";

		StringTokenizer st1 = new StringTokenizer(s,",");
		if (st1.hasMoreElements())
		{
			sSelected = (String) st1.nextElement();
		}
		String sSelected2 = sSelected;
		int postn1 = len;
		while (st1.hasMoreTokens())
		{
			String s2 = (String) st1.nextElement();
			// regionMatches compares the same len-character span in both tokens, case-sensitively.
			boolean selectString_flag = s2.regionMatches(postn,sSelected,postn,postn1);
			if(selectString_flag)
			{
				sSelected2 = sSelected2 + "," +s2 ;
			}
			else
			{
				sRest = sRest + s2 + ",";
			}
	   }
		 reSort = arrangeList(sSelected2,postn,postn1);
		if(!sRest.trim().equals(""))
		{
			String newString  = sRest.substring(0,sRest.length()-1);
			sFinal1 = sFinal1 + "," + reSort;
			// One recursion level per distinct key; the rest's result is appended after this
			// group.
			sRest = sortList(newString,sFinal1,postn,postn1);
			sRest = reSort + ","+ sRest;
		}
		else
		{
			sRest = reSort;
		}

		return sRest;

	}

}
