package lanneria.util.log;

import java.util.Collection;
import java.util.Vector;

/**
 * An extension of <code>Vector</code> which also implements the
 * <code>FIFO</code>. Each element in this container must be of type
 * <code>LogQueueElement</code>.
 */
public class LogQueue extends Vector
{
    public LogQueue()
    {
        super();
    }

    public LogQueue(Collection c)
    {
        super(c);
    }

    /**
     * Adds a <code>LogQueueElement</code> to the <code>LogQueue</code>.
     * 
     * @param element the <code>LogQueueElement</code> to be added.
     */
    public synchronized void addLogElement(final LogQueueElement element)
    {
        super.addElement(element);
    }

    /**
     * Returns a new <code>LogQueue</code> holding the elements of this one.
     * 
     * @return a copy of this <code>LogQueue</code>.
     */
    public synchronized Object clone()
    {
        // The copy holds the same element objects, not copies of them.
        return new LogQueue(this);
    }

    /**
     * Returns the element at the top of this <code>LogQueue</code> and remove
     * it from this container.
     * 
     * @return the first <code>LogQueueElement</code> if this container is not
     * empty, <code>null</code> otherwise
     */
    public synchronized LogQueueElement getLogElement()
    {
        LogQueueElement logQueueElement = null;
        if (!isEmpty())
        {
            // Removing index 0 gives first-in, first-out order; an empty queue yields null.
            logQueueElement = (LogQueueElement) super.remove(0);
        }
        return logQueueElement;
    }
}
