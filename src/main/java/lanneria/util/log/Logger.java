package lanneria.util.log;

import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;

/**
 * ILogger backed by a LogQueue and its own LogPrinter thread, started in the constructor. Logging
 * calls only queue elements; output happens later on the printer thread.
 */
public class Logger implements ILogger
{
    /**
     * Default logging type to be applied on all logging calls which does not
     * specify a logging type.
     */
    private static final LogType DEFAULT_LOG_TYPE = LogType.INFO;

    /**
     * The actual logging option.
     */
    private LogType m_logType = LogType.INFO;
    /**
     * The printstream to output the log
     */
    private transient PrintStream m_printStream;
    /**
     * The <code>Vector</code> which stores the log String
     */
    private LogQueue m_logQueue;
    /**
     * The printer which prints everything in the <code>LogQueue</code>
     */
    private transient LogPrinter m_logPrinter;

    public Logger()
    {
        super();
        // This overrides the field initializer, so a new Logger logs everything until
        // setLoggingOption is called.
        m_logType = LogType.ALL;
        
        m_logQueue = new LogQueue();

        m_printStream = System.out;

        // The printer waits on this Logger, so addLogElement and stopLogging notify on this.
        m_logPrinter = new LogPrinter(this, m_logQueue);
        m_logPrinter.setPrintStream(m_printStream);
        m_logPrinter.start();
    }

    private void addLogElement(final LogQueueElement logElement)
    {
        m_logQueue.addLogElement(logElement);
        // Wakes the printer, which waits on this Logger's monitor.
        synchronized (this)
        {
            notifyAll();
        }
    }

    protected void finalize()
    {
        stopLogging();
    }

    /**
     * Works only before stopLogging, which sets the printer to null.
     */
    public String getLogTimeFormat() {
        return m_logPrinter.getLogTimeFormat();
    }
    /**
     * Gets the logging option.
     * 
     * @return : the logging option.
     */
    public LogType getLoggingOption()
    {
        return m_logType;
    }

    public static void main(final String args[])
    {
        testLogger();
    }

    private void print(final String msg)
    {
        if (msg != null)
        {
            addLogElement(new LogQueueElement(LogQueueElement.PRINT, msg));
        }
    }

    /**
     * Writes message if given logging option is greater than or equal to the
     * actual logging option.
     * 
     * @param msg : message.
     * @param logType : LogType.
     */
    public void print(final String msg, LogType logType)
    {
        if (logType == null)
        {
            logType = DEFAULT_LOG_TYPE;
        }
        // Example: with option INFO (3), INFO (3) and ERROR (5) print, while LOG (1) and DEBUG
        // (-1) are dropped. A null type is treated as INFO.
        if (m_logType.getType() <= logType.getType())
        {
            print(msg);
        }
    }

    private void printStackTrace(final Throwable th)
    {
        if (th != null)
        {
            addLogElement(new LogQueueElement(LogQueueElement.PRINT_THROWABLE,
                    th));
        }
    }

    /**
     * Writes throwable if given logging option is greater than or equal to the
     * actual logging option.
     * 
     * @param th : throwable
     * @param logType : LogType
     */
    public void printStackTrace(final Throwable th, LogType logType)
    {
        if (logType == null)
        {
            logType = DEFAULT_LOG_TYPE;
        }

        // The message level decides whether anything prints. The current option alone decides
        // between a full stack trace and the throwable's toString.
        if (m_logType.getType() <= logType.getType())
        {
            /*
             * DebugTrace, InfoTrace, ErrorTrace or All
             */
            if (m_logType.canPrintStackTrace())
            {
                printStackTrace(th);
            }
            else
            /*
             * Only print msg and details
             */
            {
                // For a null throwable this prints the text "null", whereas the trace branch
                // prints nothing.
                println(th + "");
            }
        }
    }

    /**
     * Writes message and throwable on a new line if given logging option is
     * greater than or equal to the actual logging option.
     * 
     * @param msg : message.
     * @param th : throwable.
     * @param logType : LogType.
     */
    public void printThrowable(final String msg, final Throwable th,
            LogType logType)
    {
        // A null throwable suppresses the message as well. The message and the trace are filtered
        // separately against the same type.
        if (th != null)
        {
            if (msg != null && msg.length() != 0)
            {
                println(msg, logType);
            }
            printStackTrace(th, logType);
        }
    }

    /**
     * Writes throwable if given logging option is greater than or equal to
     * the actual logging option.
     * 
     * @param th : throwable
     * @param logType : LogType
     */
    public void printThrowable(Throwable th, LogType logType)
    {
        printStackTrace(th, logType);
    }

    private void println(final String msg)
    {
        if (msg != null)
        {
            addLogElement(new LogQueueElement(LogQueueElement.PRINT_LINE, msg));
        }
    }

    /**
     * Writes message on a new line if given logging option is greater than or
     * equal to the actual logging option.
     * 
     * @param msg : message.
     * @param logType : LogType.
     */
    public void println(final String msg, LogType logType)
    {
        if (logType == null)
        {
            logType = DEFAULT_LOG_TYPE;
        }

        if (m_logType.getType() <= logType.getType())
        {
            println(msg);
        }
    }

    public void setLogFile(
        String logFile)
    {
        // A null or blank name falls back to STDOUT, and so does a file that cannot be opened.
        PrintStream result = System.out;
        if (logFile != null)
        {
            logFile = logFile.trim();
            if (logFile.length() == 0)
            {
                logFile = null;
            }
        }
        if (logFile != null)
        {
            try
            {
                // Appends to an existing file through a 512-byte buffer without autoflush;
                // LogPrinter flushes after each batch.
                FileOutputStream fout = new FileOutputStream(logFile, true);
                BufferedOutputStream bout = new BufferedOutputStream(fout, 512);
                result = new PrintStream(bout, false);
            }
            catch (FileNotFoundException e)
            {
                System.out.println("Couldn't open the file to write log: "
                        + logFile);
                System.out.println("Error was: " + e);
                System.out.println("Using STDOUT as the output stream");
            }
        }
        setLogStream(result);
    }

    /**
     * Sets the outputStream.
     * 
     * @param ps : PrintStream used as output stream; if null, STDOUT is used.
     */
    public void setLogStream(
        final PrintStream ps)
    {
        m_printStream = ps;
        if (m_printStream == null)
        {
            m_printStream = System.out;
        }
        m_logPrinter.setPrintStream(m_printStream);
    }

    /**
     * Sets the log time format.
     * 
     * @param strLogTimeFormat if null, time information is omitted
     */
    public void setLogTimeFormat(final String strLogTimeFormat)
    {
        m_logPrinter.setLogTimeFormat(strLogTimeFormat);
    }

    /**
     * Sets the logging option.
     * 
     * @param loggingOption : logging option.
     */
    public void setLoggingOption(final LogType loggingOption)
    {
        m_logType = loggingOption;
    }

    /**
     * Stops the logging facility.
     */
    public void stopLogging()
    {
        // Stops the LogPrinter
        if (m_logPrinter != null)
        {
            // Same shutdown steps as AbstractLoggerSupport: clear the flag, interrupt, notify,
            // then wait for the printer's final notify.
            m_logPrinter.setRunning(false);
            m_logPrinter.interrupt();
            synchronized (this)
            {
                notifyAll();
            }

            try
            {
                // If the LogPrinter is busy executing the current element in
                // queue
                // let it finish printing all elements in the queue.
                synchronized (m_logPrinter)
                {
                    if (m_logPrinter.isAlive())
                    {
                        m_logPrinter.wait();
                    }
                }
            }
            catch (InterruptedException ie)
            {
                /*
                 * Ignore it
                 */
            }
            // Later calls to getLogTimeFormat, setLogStream or setLogTimeFormat use this field and
            // throw NullPointerException.
            m_logPrinter = null;
        }
    }

    /**
     * Sends one message per level through each method, so the filtering for logType can be seen on
     * STDOUT.
     */
    public static void test(Logger logger, LogType logType)
    {
        System.out.println("setting type: " + logType);
        System.out.println();
        logger.setLoggingOption(logType);
        System.out.println("--- println ---");
        logger.println(logType + " println: DEBUG", LogType.DEBUG);
        logger.println(logType + " println: LOG", LogType.LOG);
        logger.println(logType + " println: INFO", LogType.INFO);
        logger.println(logType + " println: ERROR", LogType.ERROR);
        System.out.println("--- print ---");
        logger.print(logType + " print: DEBUG \n", LogType.DEBUG);
        System.out.println();
        logger.print(logType + " print: LOG \n", LogType.LOG);
        System.out.println();
        logger.print(logType + " print: INFO \n", LogType.INFO);
        System.out.println();
        logger.print(logType + " print: ERROR \n", LogType.ERROR);
        System.out.println();
        System.out.println();
        System.out.println("--- printStackTrace ---");
        logger.printThrowable(new Exception(logType + " DEBUG"), LogType.DEBUG);
        logger.printThrowable(new Exception(logType + " LOG"), LogType.LOG);
        logger.printThrowable(new Exception(logType + " INFO"), LogType.INFO);
        logger.printThrowable(new Exception(logType + " ERROR"), LogType.ERROR);
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();
        System.out.println();

    }

    public static void test1( final String args[] ) throws Exception
    {
        Class clazz = Class.forName("registration.server.RMIServerLogger");
        Method method = clazz.getMethod("init", new Class[] { String.class });
        System.out.println("Method: "+method);
        method.invoke(null, new Object[]{ "JISPAppServer" });
        method = clazz.getMethod("getLoggingOption", new Class[0]);
        System.out.println("Method: "+method);
        Object returnValue = method.invoke(null, new Object[0]);
        System.out.println("return value: "+returnValue);
        
    }
    
    /**
     * Runs test at every level, then stops the non-daemon printer so the JVM can exit.
     */
    public static void testLogger()
    {
        Logger logger = new Logger();
        logger.setLogTimeFormat( "dd/MM/yyyy HH:mm:ss" );
        test(logger, LogType.DEBUG_TRACE);
        test(logger, LogType.DEBUG);
        test(logger, LogType.ALL);

        test(logger, LogType.LOG);
        
        test(logger, LogType.INFO_TRACE);
        test(logger, LogType.INFO);
        
        test(logger, LogType.ERROR_TRACE);
        test(logger, LogType.ERROR);
        
        test(logger, LogType.NONE);
        logger.stopLogging();
        System.out.println("finished");
    }
}
