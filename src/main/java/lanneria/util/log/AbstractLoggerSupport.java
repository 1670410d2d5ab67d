package lanneria.util.log;

/**
 * This class wraps the LogQueue, LogPrinter facility to easily provide
 * logging support.
 */
public abstract class AbstractLoggerSupport
{
    /**
     * The <code>LogQueue</code>
     */
    private LogQueue m_logQueue;
    /**
     * The printer which prints everything in the <code>LogQueue</code>
     */
    private LogPrinter m_logPrinter;

    /**
     * Contructor
     */
    protected AbstractLoggerSupport()
    {
        super();
    }

    /**
     * Adds the specified object to the <code>LogQueue</code>.
     * 
     * @param object the <code>Object</code> to be added
     */
    protected void addToLogQueue(final Object object)
    {
        // initLogger must run first; until then every element is rejected with
        // IllegalStateException.
        if (m_logQueue != null)
        {
            m_logQueue.addLogElement(new LogQueueElement(object));
            // initLogger passes this object as the printer's owner, and the printer waits on the
            // owner's monitor, so notifyAll here wakes it to drain the queue.
            synchronized (this)
            {
                notifyAll();
            }
        }
        else
        {
            throw new IllegalStateException("Logger is not initialized.");
        }
    }

    protected void finalize()
    {
        stopLogging();
    }

    /**
     * Returns a new <code>LogPrinter</code> each time it is called.
     * 
     * @param obj the owner of the returned <code>LogPrinter</code>
     * @param queue the <code>LogQueue</code> to be watched by the returned
     * <code>LogPrinter</code>.
     * @return a new <code>LogPrinter</code>.
     */
    protected LogPrinter getNewLogPrinter(
        final Object obj,
        final LogQueue queue)
    {
        return new LogPrinter(obj, queue);
    }

    /**
     * Returns a <code>LogQueue</code> each time it is called.
     * 
     * @return A new <code>LogQueue</code>.
     */
    protected LogQueue getNewLogQueue()
    {
        return new LogQueue();
    }

    /**
     * Initiates the logging facility
     */
    protected void initLogger()
    {
        // The queue is created before the printer, which is bound to it. Subclasses may override
        // the two factory methods to supply their own queue or printer.
        m_logQueue = getNewLogQueue();
        m_logPrinter = getNewLogPrinter(this, m_logQueue);
        // Starts the LogPrinter thread
        m_logPrinter.start();
    }

    /**
     * Stops the logging facility.
     */
    public void stopLogging()
    {
        System.out.println("Logging Stopped.");
        // Stops the LogPrinter
        if (m_logPrinter != null)
        {
            m_logPrinter.setRunning(false);
            // Clearing the flag alone would leave the printer blocked in wait. The interrupt and
            // the notifyAll on this release it, so it sees the flag, flushes what is left and
            // notifies on itself.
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
            // After this, addToLogQueue still queues elements, but no thread prints them.
            m_logPrinter = null;
        }
    }

}
