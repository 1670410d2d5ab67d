package lanneria.util;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Random;
import java.util.Vector;
import java.util.zip.CRC32;

public class CDSerialid {

	private Hashtable m_hPairs;
	public Vector m_passVect,m_passVectBase,m_encryptpass;
	private Hashtable m_hashEncryptPasswd;
	public Vector m_serialNoVect; 	

/**
* This method will do the encrypted chk algo for the passed 
* a) pass parameter checks against the crc of the pass b) after 
* generating crc of that
*@param pass param to check
*@param crc crc of a password to chk with crc that will be generated for 
* a) param
*@return boolean returns true if the above condition satisfies 
* else false.
*/

public static boolean checkEncrypted(String pass,String crc){

	if(crc.equals(encryptcrc(pass)))
		
		return true;
		
		else
		
	return(false);

}



/**
* pick a crc of a password
* 
*@param pass String to crc
*@return String crc signature of pass
*/

public static String encryptcrc(String pass){


	
			CRC32 genCRC=new CRC32();
			genCRC.update(pass.getBytes());
			
			String crc_str=Long.toString(genCRC.getValue() );
			
			return(crc_str);
				

		}



/**
* generate a series of ranadom passwds, unsorted 
*@param pattern_length int pattern_length
*@param numofpasswds int numofpasswds
*@return Vector vector containing passwds
*/

public static Vector genRanSeries(int pattern_length,int numofpasswds){


Random rand=new SecureRandom();
	Vector	rand_passVect=new Vector();
char[] charset={'1', '2', '3', '4', '5', '6', '7', '8', '9',				'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K','L', 
'M','N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W','X', 'Y', 'Z'};

	int len=charset.length;
	    
		for(int i=0;i<numofpasswds;i++){
			
			StringBuffer str=new StringBuffer(pattern_length);
					
						for(int j=0;j<pattern_length;j++){
							
							int gen_ch=rand.nextInt(len);
							
							str.append(charset[gen_ch]);

							}

						rand_passVect.addElement(str.toString());
		}


	return rand_passVect;
	}




/**
* generate a series of sequential serial nos
* 
* @exception java.lang.Exception
* @param start_passwd String start_passwd
* @param numofpasswds int numofpasswds
* @param len_prefix int length of the fixed prefix
*@return Vector vector containing serialnos.
*/

public static Vector genSeqSeries(String start_passwd,int numofpasswds, int len_prefix)throws Exception{


		Vector seq_passVect=new Vector();
		
		String curr_pass=start_passwd;
		
		seq_passVect.addElement(curr_pass);

	try{
		
		curr_pass=curr_pass.substring(len_prefix);
		
			String preFixString=start_passwd.substring(0,len_prefix);
		
			for(int i=1;i<numofpasswds;i++){
			
			curr_pass=incrementStringNum(curr_pass);
			
			
			
			seq_passVect.addElement(preFixString + curr_pass);
			
			}

			return seq_passVect;
	
		}catch(Exception e){
			
			throw e;
	
		}



	}



	

/**
* Fills the serial number vector with a sequential series starting at serialNo.
*/
public void generate(int numofpasswds,int passwdLen,String serialNo,int patternLength)throws Exception{

				try{
						m_serialNoVect  = genSeqSeries(serialNo,numofpasswds,patternLength);

					}catch(Exception e){

						throw e;
					
					}



	}


	/**
	* @return Hashtable the pair table. 
	*/

	public Hashtable getPairHashTable(){


		return m_hPairs;
	}

	public Vector getSerialNoVector(){
		
		return m_serialNoVect;

	
	}

	/**
	* Increments an alphanumeric string by one, carrying over on 'Z'.
	*/
	public static String incrementString(String  str) { 

        byte[] strbyte=str.getBytes();
       
        int   i = strbyte.length-1;   

		boolean nochange=false;
   
        while(nochange==false){              

        	if (strbyte[i] == 'Z'){                       

        	strbyte[i] = '0';
           
			i--;

			if(i<0)
				return "0"+str;

			continue;
      
			}

			nochange=true;   

				
				if (strbyte[i] == '9'){                
					
        			strbyte[i] = 'A';

        			}else{    
            
					 	strbyte[i]++; 
				}
        }

   		return new String(strbyte);


	}


private static String incrementStringNum(String substring_input) throws Exception {

			String pp="";

			long lVal=0;

			lVal=Long.valueOf((substring_input.trim()));
			
			for(int i=0;i<substring_input.length();i++)
				pp+="0";

			try{

				lVal=lVal+1;
				
				DecimalFormat df = new DecimalFormat(pp);

				String lnewStr=df.format(lVal);
			
				if(lnewStr.length()>substring_input.length())
					throw new Exception();
			
					return lnewStr;
			}catch(Exception e){
				throw e;
			
			}	
	}

	

	public static void main(String args[]){


				try{

					int numofpasswds=10;
					int passwdLen=10;
					int skip=5;
						
					CDSerialid dat=new  CDSerialid();
					dat.generate(numofpasswds,passwdLen,args[0],skip);

				}catch(Exception e){

				}

	}


public static Hashtable pairvect(Vector orig_pass,Vector encr_pass){

if(orig_pass.size()!=encr_pass.size()){

return null;

}

Vector enctemp=(Vector)encr_pass.clone();

Hashtable hTemp=new Hashtable();

Random ranTemp=new SecureRandom();
			
			
int size=orig_pass.size();
	
	for(int i=0;i<size;i++){

			int rand_sel=ranTemp.nextInt(enctemp.size());
			
				hTemp.put(orig_pass.elementAt(i),enctemp.elementAt(rand_sel) );							enctemp.removeElementAt(rand_sel);

					}

			return hTemp;	
	}

}
