/*
 * Builds and checks licence keys that pack a client id, licence number, customer limit, licence
 * and expiry dates and an IPv4 address into 30 hex digits. makeLicenceKey writes the fields as
 * fixed-width hex, swaps some digit pairs, maps each digit through a reversible substitution,
 * appends a six-digit checksum and groups the result into six-character blocks joined by dashes.
 * getLicenceData reverses those steps. validateLicence accepts a key only if re-encoding its
 * decoded data reproduces the key exactly, the customer limit covers the requested count and the
 * expiry date has not passed.
 */
package lanneria.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

public class LicenceManager{
	private String m_strLicenceKey;
	private String binaryToString(long binary){
		String ipStr = "";
		for(int i=0;i<4;i++){
			long last_number = binary % 256;
			ipStr = last_number + ipStr;
			if(i<3){
				ipStr = "." + ipStr;
			}
			binary = binary / 256;
		}
		return ipStr;
	}
	/**
	 * Undoes encodeCharacters digit by digit; characters other than 0-9 and A-F are treated as 0.
	 */
	public StringBuffer decodeCharacters(StringBuffer key){
		for(int i = 0;i< key.length();i++){
			char value;
			char ch = key.charAt(i);
			int charType = 0;
			int number = 0;
			if(ch >= '0' && ch <= '9'){
				charType = 0; //number
				number = ch - '0';
			}else if(ch >= 'A' && ch <= 'F'){
				charType = 1; //alfa
				number = ch - 'A' + 10;
			}
			// Inverse of n -> 15 - (3n mod 16): for example 'C' (12) gives (13 * 5) mod 16 = 1,
			// the digit that encodes to 'C'.
			number = ((number+1)%16)*(5)%16;
			if(number < 10){
				value = (char)('0' + number);
			}else{
				value = (char)('A' + number - 10);
			}
			key.setCharAt(i,value);
		}
		return key;
	}
	/**
	 * Strips the dashes first, then reverses the substitution, then repeats the pair swaps, which
	 * undo themselves; the key needs at least 30 digits or charAt throws.
	 */
	public StringBuffer decodeLicenceKey(StringBuffer key){
		key = undistributeCharacters(key,6);
		key = decodeCharacters(key);
		key = shuffleBuffer(key);
		return key;
	}
	/**
	 * Inserts a dash after every sixth character but not after the last, so 36 characters become
	 * six groups and 41 characters.
	 */
	private StringBuffer distributeCharacters(StringBuffer str,int distance){
		StringBuffer newStr = new StringBuffer();
		for(int i = 0;i< str.length();i++){
			newStr.append(str.charAt(i));
			if(i % distance ==distance -1 && i < str.length() -1){
				newStr.append('-');
			}
		}
		return newStr;
	}
	private StringBuffer encodeCharacters(StringBuffer key){
		for(int i = 0;i< key.length();i++){
			char ch = key.charAt(i);
			char value;
			int charType = 0;
			int number = 0;
			if(ch >= '0' && ch <= '9'){
				charType = 0; //number
				number = ch - '0';
			}else if(ch >= 'A' && ch <= 'F'){
				charType = 1; //alfa
				number = ch - 'A' + 10;
			}
			// Because 3 is invertible modulo 16, each of the 16 digits maps to a distinct digit,
			// for example '0' -> 'F' and '1' -> 'C'.
			number = 15 - (number * 3)%16;
			if(number < 10){
				value = (char)('0' + number);
			}else{
				value = (char)('A' + number - 10);
			}
			key.setCharAt(i,value);
		}
		return key;
	}
	/**
	 * The checksum is taken over the swapped and substituted digits and appended unchanged, so
	 * decoding later runs it through the substitution too.
	 */
	private String encodeKey(String str){
		StringBuffer key = new StringBuffer(str);
		key = shuffleBuffer(key);
		key = encodeCharacters(key);
		String signature = getHash(key);
		key.append(signature);
		key = distributeCharacters(key,6);
		return new String(key);
	}
	/**
	 * Treats the first 30 characters as five rows of six; digit pos sums one character code per
	 * row along a wrapping diagonal (pos 4 uses indices 4, 11, 12, 19, 26), XORs the sum with a
	 * fixed constant and keeps the result modulo 16.
	 */
	private String getHash(StringBuffer key){
		StringBuffer hash = new StringBuffer();
		for(int pos = 0;pos<6;pos++){
			int total = 0;
			int base = pos;
			for(int col = 0;col<5;col++){
				total = total + (int)key.charAt(6*col+base);
				base++;
				if(base >= 6) base = 0;
			}
			total = (total ^ 0xD2)%16;

			hash.append(makeHEXString(total,1));
		}
		return new String(hash);
	}
    /**
     * Decodes only; no checksum, limit or date check happens here, which is the job of
     * validateLicence.
     */
    public LicenceData getLicenceData(String key){
		StringBuffer buffer = new StringBuffer(key);
		buffer = decodeLicenceKey(buffer);
		return makeLicenceData(buffer);

	}
    /**
     * Builds a demo key for client 10, licence 10 and 10000 customers, using today for both dates,
     * and decodes it; given two arguments, it validates args[0] for the customer count in args[1].
     */
    public static void main(String[] args) {
		LicenceManager sec = new LicenceManager();
		System.out.println("generating licence for 203.0.113.203, 10000 customers");
		String licenceKey = sec.makeLicenceKey(10,10,10000,Calendar.getInstance() , Calendar.getInstance(),"203.0.113.62");
		System.out.println("Key: " + licenceKey);
        System.out.println();
		System.out.println("Now Decoding the key");
		LicenceData data = sec.getLicenceData(licenceKey);
		System.out.println("decoded licenceData: "+data);
		if(args.length >= 2){
			int customers = Integer.parseInt(args[1]);
			System.out.println("Validating Key "+ args[0]+" for "+customers+" customers: ");
		 	if(sec.validateLicence(args[0],customers) != null){
				System.out.println("Licence is valid");
			}
		}
    }
	/**
	 * Returns -1 when the address does not have four dot-separated parts, any part is longer than
	 * three characters or a part is above 255; a non-numeric part makes parseInt throw
	 * NumberFormatException.
	 */
	public long makeBinaryIP(String IP){
		StringTokenizer st = new StringTokenizer(IP,".");
		String part1 = "";
		String part2 = "";
		String part3 = "";
		String part4 = "";
		if(st.countTokens() != 4){
			return -1;
		}else {
			part1 = st.nextToken();
			part2 = st.nextToken();
			part3 = st.nextToken();
			part4 = st.nextToken();
		}
		if(part1.length() > 3 || part2.length() > 3 || part3.length() > 3 || part4.length() > 3){
			return -1;
		}
		int p1 = Integer.parseInt(part1);
		int p2 = Integer.parseInt(part2);
		int p3 = Integer.parseInt(part3);
		int p4 = Integer.parseInt(part4);
		if(p1 > 255 || p2 > 255 || p3 > 255 || p4 > 255){
			return -1;
		}
		long IPno = 256*(256*(256*p1+p2)+p3)+p4;
		if(IPno < 0) IPno = IPno + 4294967296L;
		return IPno;
	}

	/**
	 * Reads 2 hex digits of day, 1 of zero-based month and 3 of year; the other calendar fields
	 * keep the current time, because GregorianCalendar starts at now.
	 */
	private Calendar makeDate(String str){
		int date = (int) makeInt(str.substring(0,2));
		int month = (int) makeInt(str.substring(2,3));
		int year = (int) makeInt(str.substring(3));
		Calendar calendar = new GregorianCalendar();
		calendar.set(Calendar.DATE,date);
		calendar.set(Calendar.MONTH,month);
		calendar.set(Calendar.YEAR,year);
		return calendar;
	}
	/**
	 * Produces six hex digits, for example day 5, month 0, year 2024 gives "05", "0" and "7E8",
	 * that is "0507E8"; a year above 4095 loses its high digit.
	 */
	public String makeDateToString(Calendar calendar){
		StringBuffer buffer = new StringBuffer();
		buffer.append(makeHEXString(calendar.get(Calendar.DATE),2));
		buffer.append(makeHEXString(calendar.get(Calendar.MONTH),1));
		buffer.append(makeHEXString(calendar.get(Calendar.YEAR),3));
		return new String(buffer);
	}
	/**
	 * Fixed width, keeping the low-order digits: (255, 3) gives "0FF" and (255, 1) gives just "F".
	 */
	public String makeHEXString(long number,int length){
		StringBuffer buffer = new StringBuffer();
		for(int i=0;i<length;i++){
			long last_number = number % 16;
			char ch = (char)('0'+last_number);
			if(last_number >= 10){
				ch = (char)('A'+last_number-10);
			}
			buffer.append(ch);
			number = number / 16;
		}
		buffer = buffer.reverse();

		return new String(buffer);
	}
	private String makeIPAddress(String str){
		long latent_IP = makeInt(str);
		return binaryToString(latent_IP);
	}
	/**
	 * Gives eight hex digits, or null for an invalid address; makeLicenceKey turns the null into
	 * IllegalArgumentException.
	 */
	public String makeIPToString(String IP){
		long binary_IP = makeBinaryIP(IP);
		String strIP = null;
		if(binary_IP >= 0){
			strIP = makeHEXString(binary_IP,8);
		}
		return strIP;
	}
	/**
	 * Parses upper-case hex; any other character still shifts the result but adds 0.
	 */
	private long makeInt(String str){
		long result=0;
		for(int i = 0;i < str.length();i++){
			result *= 16;
			char ch = str.charAt(i);
			if(ch >= '0' && ch <= '9'){
				result += ch - '0';
			}else if(ch >= 'A' && ch <= 'F'){
				result += ch - 'A' + 10;
			}
		}
		return result;
	}
	/**
	 * Offsets follow makeLicenceKey: 0-3 client, 3-7 licence, 7-10 customer hundreds, 10-16 and
	 * 16-22 dates, 22-30 IP, the rest the decoded checksum.
	 */
	private LicenceData makeLicenceData(StringBuffer key){
		LicenceData data = new LicenceData();
		String str = new String(key);
		data.clientId = (int) makeInt(str.substring(0,3));
		data.licenceNo = (int) makeInt(str.substring(3,7));
		data.customerLimit = (int) makeInt(str.substring(7,10));
		// The limit is stored in hundreds, so 10050 round-trips as 10000, and three hex digits cap
		// it at 4095 hundreds.
		data.customerLimit *= 100;
		data.licenceDate = makeDate(str.substring(10,16));
		data.expireDate = makeDate(str.substring(16,22));
		data.ipAddress = makeIPAddress(str.substring(22,30));
		data.hash = str.substring(30);
		return data;
	}
	public String makeLicenceKey(int clientId,int licenceid,int customerLimit,Calendar licDate,Calendar expDate,String IP){
		LicenceData data = new LicenceData(clientId,licenceid,customerLimit,licDate,expDate,IP);
		return makeLicenceKey(data);
	}
	/**
	 * Concatenates 3 + 4 + 3 + 6 + 6 + 8 = 30 hex digits; a field too large for its width keeps
	 * only its low digits.
	 */
	public String makeLicenceKey(LicenceData data){
		String cId = makeHEXString(data.clientId,3);
		String licenceid = makeHEXString(data.licenceNo,4);
		String customer = makeHEXString(data.customerLimit/100,3);
		String licDate = makeDateToString(data.licenceDate);
		String expDate = makeDateToString(data.expireDate);
		String IP = makeIPToString(data.ipAddress);
		if(IP == null){
			throw new IllegalArgumentException("Illegal IP Address");
		}
		String key = cId + licenceid + customer + licDate + expDate + IP;
		String enc_key = encodeKey(key);
		return enc_key;
	}
	/**
	 * Swaps positions 3<->5, 9<->11, 15<->17, 21<->23 and 27<->29, so applying it twice restores
	 * the buffer; indices from 30 onward are untouched.
	 */
	private StringBuffer shuffleBuffer(StringBuffer key){
		for(int i=3;i < 30;i = i+6){
			char ch = key.charAt(i);
			key.setCharAt(i,key.charAt(i+2));
			key.setCharAt(i+2,ch);
		}
		return key;
	}
	/**
	 * Drops each character at an index where i mod 7 is 6 (indices 6, 13, 20, ...), which are the
	 * dash positions distributeCharacters used; an empty string throws.
	 */
	private StringBuffer undistributeCharacters(StringBuffer str,int distance){
		StringBuffer newStr = new StringBuffer();
		int i = 0;
		newStr.append(str.charAt(i++));
		while(i < str.length()){
			if(i % (distance + 1) != distance){
				newStr.append(str.charAt(i));
			}
			i++;
		}
		return newStr;
	}
	/**
	 * Returns the decoded data only when all checks pass, otherwise prints the reason and returns
	 * null; the comparison covers dashes and checksum, so only the exact canonical form passes,
	 * and a limit equal to noOfCustomers is enough.
	 */
	public LicenceData validateLicence(String key,int noOfCustomers){
		boolean result = false;
		LicenceData data = getLicenceData(key);
		String newKey = makeLicenceKey(data);
		if(!newKey.equals(key)){
			System.out.println("Invalid Licence Key");
		}else{
			if(data.customerLimit < noOfCustomers){
				System.out.println("Customer Limit exceeded");
			}else{
				Calendar cal = Calendar.getInstance();
				if(data.expireDate.before(cal)){
					System.out.println("Licence has been expired");
				}else{
					result = true;
				}
			}
		}
		if(!result) data = null;

		return data;
	}
	/**
	 * An inner, non-static class, so creating one needs a LicenceManager instance; makeLicenceData
	 * fills its public fields directly.
	 */
	public class LicenceData{
		public int clientId;
		public int licenceNo;
		public int customerLimit;
		public Calendar licenceDate;
		public Calendar expireDate;
		public String ipAddress;
		public String hash;

		public LicenceData(){
		}

		public LicenceData(int clientId,int licenceNo,int customerLimit,Calendar licDate,Calendar expDate, String IP){
			this.clientId = clientId;
			this.licenceNo = licenceNo;
			this.customerLimit = customerLimit;
			licenceDate = licDate;
			expireDate = expDate;
			ipAddress = IP;
		}
		private String makeCalToString(Calendar cal){
			StringBuffer buffer = new StringBuffer();
			buffer.append(cal.get(Calendar.DATE));
			buffer.append("/");
			buffer.append("");
			// Calendar months are zero-based, so 1 is added for display.
			buffer.append(cal.get(Calendar.MONTH) + 1);
			buffer.append("/");
			buffer.append("");
			buffer.append(cal.get(Calendar.YEAR));
			return buffer.toString();
		}
		/**
		 * Puts each field on its own line, every line after the first starting with ", ".
		 */
		public String toString(){
			StringBuffer buffer = new StringBuffer();
			buffer.append("CLIENT=");
			buffer.append(clientId);
			buffer.append("\n");

			buffer.append(", LICENCE=");
			buffer.append(licenceNo);
			buffer.append("\n");

			buffer.append(", CUSTOMERLIMIT=");
			buffer.append(customerLimit);
			buffer.append("\n");

			buffer.append(", LICENCEDATE=");
			buffer.append(makeCalToString(licenceDate));
			buffer.append("\n");

			buffer.append(", EXPIREDATE=");
			buffer.append(makeCalToString(expireDate));
			buffer.append("\n");

			buffer.append(", IPADDRESS=");
			buffer.append(ipAddress);
			buffer.append("\n");

			buffer.append(", HASH=");
			buffer.append(hash);

			return buffer.toString();
		}
	}
}
