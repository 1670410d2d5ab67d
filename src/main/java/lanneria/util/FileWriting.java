/*
 * Opens a text file through a PrintWriter, replacing any existing content. The one-argument
 * constructor leaves m_out open for the caller to write to and close. The two-argument form writes
 * data and closes at once. If opening fails, m_out stays null.
 */
package lanneria.util;

import java.io.FileWriter;
import java.io.PrintWriter;

public class FileWriting
{
  public PrintWriter m_out;

  public FileWriting(String doc)
  {
    try
    {
      FileWriter fw = new FileWriter(doc);
      m_out = new PrintWriter(fw);
    }
    catch (Exception e)
    {
      System.err.println("Couldn't open" + doc);
      System.err.println("   " + e);
    }
  }

  public FileWriting(String doc,
                     String data)
  {
    try
    {
      FileWriter fw = new FileWriter(doc);
      m_out = new PrintWriter(fw);
      m_out.print(data);
      m_out.close();
    }
    catch (Exception e)
    {
      System.err.println("Couldn't open" + doc);
      System.err.println("   " + e);
    }
  }

  public static void main(String args[])
  {

    FileWriting infile = new FileWriting("testfile");
    infile.m_out.println("This is test");
    infile.m_out.close();
  }
}
