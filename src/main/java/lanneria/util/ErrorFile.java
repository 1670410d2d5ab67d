package lanneria.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * WriteError: called whenever the error has to be logged into the log file
 * WriteLog: called whenever a log info has to be filled into the log file
 *
 * The file name os error is created each time the program is run
 *
 */


public class ErrorFile
{

  // class data

  /** directory and file name prefixes */
  public static final String DIR_PREFIX = "errorLog";

  /** file prefix */
  public static final String FILE_PREFIX = DIR_PREFIX + File.separator + "ISPBilling";

  /** error file appendix */
  public static final String ERROR_SUFFIX = ".err";

  /** log file appendix */
  public static final String LOG_SUFFIX = ".log";

  /** Name of the error file */
  public static String ERROR_FILE = "";

  /** Name of the log file */
  public static String LOG_FILE = "";

  /** error file */
  public static FileWriter errorFile;

  /** log file */
  public static FileWriter logFile;

  /** Maximum size of the file in bytes */
  public static final int MAX_WRITE_SIZE = 200000;

  /** line separator */
  public static final String lineSeparator = System.getProperty(
      "line.separator");

  /** time used in filenames */
  public static SimpleDateFormat formatter = new SimpleDateFormat(
      "MMM dd yyyy hh_mm_ss_a_SS");


  // class methods

  /**
   * Checks if the size of the file reaches a maximum size
   *
   * If yes, renames the old file
   *
   * @param ErrorFileName String file name
   */

  public static synchronized void checkFileSize(String ErrorFileName,
                                                FileWriter errWriter)
  {
    // Once the file passes MAX_WRITE_SIZE bytes, it is closed and renamed, and its static writer
    // is cleared so the next getter opens a fresh file under the original name.
    File errFile = new File(ErrorFileName);
    // check file size
    if (errFile.length() > MAX_WRITE_SIZE)
    {
      trace("file length" + errFile.length());

      // renames the old file
      Date myDate = new Date();
      // The rename target carries the current time down to milliseconds, so each rolled-over file
      // gets a distinct name.
      String ext = formatter.format(myDate);
      trace("ext" + ext);
      // renames the old file
      // to filename(date of renaming).ext
      int dot = ErrorFileName.lastIndexOf('.');
      // The suffix keeps the dot, e.g. ".err" or ".log", so a rolled file ends as FILE_PREFIX +
      // time + ".err".
      String temp = ErrorFileName.substring(dot);
      // The target always starts with FILE_PREFIX, whatever base name was passed in.
      File renameFile = new File(FILE_PREFIX + ext + temp);
      try
      {
        // The writer is closed before renaming so buffered text reaches the file and its handle is
        // released.
        errWriter.close();
      }
      catch (Exception e)
      {
        System.out.println("error in closing file");
      }

      // renaming
      if (!errFile.renameTo(renameFile))
      {
        System.out.println("renaming failed");
      }

      // write to nullfile
      if (errWriter == logFile)
      {
        logFile = null;
      }
      else
      {
        errorFile = null;
      }
    }
  }

  /**
   * Creates the error file
   *
   *
   */
  public static synchronized void createErrorFile()
  {
    // The name is relative to the working directory: errorLog/ISPBilling.err.
    ERROR_FILE = FILE_PREFIX + ERROR_SUFFIX;
    errorFile = createFile(ERROR_FILE);
  }

  /**
   * Creates the filewriter object associated with the file
   *
   *
   */
  private static synchronized FileWriter createFile(String fileName)
  {
    FileWriter myFile = null;

    // create the directory
    try
    {
      // If the directory can't be made, this is only reported; the FileWriter below then fails and
      // null is returned.
      File dir = new File(DIR_PREFIX);

      if (!dir.exists())
      {

        System.err.println("creating directory: " + DIR_PREFIX);
        if (!dir.mkdir())
        {
          System.err.println("Can't create the directory: " + DIR_PREFIX);
        }
      }
    }
    catch (Exception e)
    {

    }

    try
    {
      // Append mode keeps earlier entries across restarts; the date line marks each time the file
      // is opened.
      myFile = new FileWriter(fileName, true);
      myFile.write(new Date() + lineSeparator);
    }
    catch (IOException e)
    {
      System.out.println("Error Creating File :" + fileName);
    }

    // Null when the file couldn't be opened; writeToFile then swallows the resulting exception.
    return myFile;
  }

  /**
   * Creates the log file
   *
   *
   */
  public static synchronized void createLogFile()
  {
    // The name is relative to the working directory: errorLog/ISPBilling.log.
    LOG_FILE = FILE_PREFIX + LOG_SUFFIX;
    logFile = createFile(LOG_FILE);
    trace("log file " + LOG_FILE);
  }

  /**
   * Closes the file object
   *
   */
  public void finalize()
  {
    // This is an instance method, yet it closes the shared static writers.
    try
    {
      errorFile.close();
      logFile.close();
    }
    catch (Exception e)
    {
    }
  }

  /**
   * Gets the error file object
   *
   */
  public static FileWriter getErrorFile()
  {
    // Lazily opens the file on first use and again after checkFileSize cleared it.
    if (errorFile == null)
    {
      createErrorFile();
    }
    return errorFile;
  }

  /**
   * Gets the log file object
   *
   */
  public static FileWriter getLogFile()
  {
    if (logFile == null)
    {
      createLogFile();
    }
    return logFile;
  }

  /**
   * trace method
   *
   */
  public static void trace(String message)
  {
    // Global.DEBUG switches console echo of all traced and written messages.
    if (Global.DEBUG)
    {
      System.out.println(message);
    }
  }

  /**
   * Writes the error into the file
   *
   * Checks the previous file size and creates the new file if necesary
   *
   * @param message String error message
   */
  public static synchronized void writeError(String message)
  {
    // check the file size for error write
    checkFileSize(ERROR_FILE, getErrorFile());
    // write to error file
    writeToFile(getErrorFile(), message);
  } // end of writeError()

  /**
   * Writes the log info into the file
   *
   * Checks the previous file size and creates the new file if necesary
   *
   * @param message String logging info message
   */
  public static synchronized void writeLog(String message)
  {
    //check the file size
    checkFileSize(LOG_FILE, getLogFile());
    // write to the file
    writeToFile(getLogFile(), message);
  } // end of writeLog()

  /**
   * Writes the security into the file
   *
   * Checks the previous file size and creates the new file if necesary
   *
   * @param message String security info message
   */
  public static synchronized void writeSecurity(String message)
  {
    //check the file size
    checkFileSize(LOG_FILE, getLogFile());
    // write to the file
    writeToFile(getLogFile(), "SECURITY LOG: " + message);
  } // end of writeSecurity()

  /**
   * Writes the information into the file
   *
   * @param myFile FileWriter file Object into which the string has to be wrote
   * @param message String message
   */
  public static synchronized void writeToFile(FileWriter myFile, String message)
  {
    try
    {
      // Each entry is time, tab, message and line separator, flushed at once. Any failure,
      // including a null writer, drops the entry silently.
      myFile.write(formatter.format(new Date()));
      myFile.write("\t");
      myFile.write(message);
      myFile.write(lineSeparator);
      myFile.flush();
      trace(message);
    }
    catch (Exception e)
    {
    }
  }

} // end of class
