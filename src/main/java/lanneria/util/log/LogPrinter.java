package lanneria.util.log;

import java.io.PrintStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Background thread that drains a LogQueue to a PrintStream. It sleeps on the owner's monitor, so
 * the owner must call notifyAll on itself after each add.
 */
public class LogPrinter extends Thread
{
    /**
     * The owner of this <code>LogPrinter</code>
     */
    private Object m_logGenerator;
    /**
     * The <code>Vector</code> which stores the log String
     */
    private LogQueue m_logQueue;
    /**
     * Responsible to actual log printing to the destination output stream
     */
    private PrintStream m_printStream;
    /**
     * True if running, false otherwise
     */
    private boolean m_bIsRunning;
    /**
     * Time format for logging. Follows SimpleDateFormat
     */
    private String m_strLogTimeFormat;

    private static int m_iNo = 0;

    public LogPrinter(Object logGenerator, LogQueue logQueue)
    {
        super("Log Printer");
        // Non-daemon, so the JVM keeps running until stopLogging ends this thread.
        super.setDaemon(false);
        m_logGenerator = logGenerator;
        m_logQueue = logQueue;
        m_bIsRunning = true;
        m_strLogTimeFormat = null;
    }

    protected String getLogPrefix(final LogQueueElement elmt)
    {
        String strLogPrefix = "";
        if (m_strLogTimeFormat != null)
        {
            Calendar calTime = elmt.getLogTime();
            if (calTime != null)
            {
                // With format HH:mm and an element created at 14:05, the prefix is "14:05: ". If
                // no format is set, the prefix is empty.
                DateFormat df = new SimpleDateFormat(m_strLogTimeFormat);
                try
                {
                    strLogPrefix = df.format(calTime.getTime()) + ": ";
                }
                catch (Throwable t)
                {
                }
            }
        }
        return strLogPrefix;
    }

    public String getLogTimeFormat()
    {
        return m_strLogTimeFormat;
    }

    /**
     * setPrintStream must be called before the first element arrives. Elements with an unknown
     * type code print nothing.
     */
    protected void logElement(final LogQueueElement logQueueElement)
    {
        if (logQueueElement.isPrint())
        {
            m_printStream.print(getLogPrefix(logQueueElement)
                    + logQueueElement.getString());
        }
        else if (logQueueElement.isPrintln())
        {
            m_printStream.println(getLogPrefix(logQueueElement)
                    + logQueueElement.getString());
        }
        else if (logQueueElement.isException())
        {
            logQueueElement.getThrowable().printStackTrace(m_printStream);
        }
    }

    private void logQueue()
    {
        LogQueueElement logQueueElement = null;
        LogQueue newLogQueue = null;
        // The snapshot and clear happen under the queue's own lock, which addLogElement also
        // takes, so no element is lost or printed twice. Printing then runs without the lock, so
        // producers can keep adding.
        synchronized (m_logQueue)
        {
            newLogQueue = (LogQueue) m_logQueue.clone();
            m_logQueue.removeAllElements();
        }

        logQueueElement = newLogQueue.getLogElement();
        if (logQueueElement != null)
        {
            // Logging..
            while (logQueueElement != null)
            {
                logElement(logQueueElement);
                logQueueElement = newLogQueue.getLogElement();
            }
            // Flushing once per batch pushes out buffered file output, because the file stream is
            // created without autoflush.
            if (m_printStream != null)
            {
                m_printStream.flush();
            }
        }
    }

    public void run()
    {
        while (m_bIsRunning)
        {
            try
            {
                logQueue();
                if (m_bIsRunning)
                {
                    /*
                     * Wait till the log generator sends the signal.
                     */
                    synchronized (m_logGenerator)
                    {
                        // Woken by the owner's notifyAll after an add or by stopLogging. An
                        // interrupt lands in the catch below, and the loop then rechecks the flag.
                        // An element added since the drain above is printed without waiting.
                        if (m_logQueue.isEmpty())
                            m_logGenerator.wait();
                    }
                }
            }
            catch (InterruptedException ie)
            {
                /*
                 * Ignore it
                 */
            }
            catch (Exception ce)
            {
                ce.printStackTrace();
            }
        }
        // Anything queued after the last drain is printed before the thread ends.
        if (!m_logQueue.isEmpty())
        {
            // Flush out the queue
            logQueue();
        }
        /*
         * This is being used for stopLogging();
         */
        synchronized (this)
        {
            // Releases stopLogging, which waits on this thread object for the final flush.
            notifyAll();
        }
    }

    /**
     * Sets the log time format.
     * 
     * @param strLogTimeFormat if null, time information is omitted
     */
    public void setLogTimeFormat(final String strLogTimeFormat)
    {
        m_strLogTimeFormat = strLogTimeFormat;
    }

    public void setPrintStream(final PrintStream printStream)
    {
        m_printStream = printStream;
    }

    public synchronized void setRunning(boolean bIsRunning)
    {
        m_bIsRunning = bIsRunning;
    }
}
