package lanneria.util.log;

import java.util.Calendar;

/**
 * One queued log entry: a type code and its content. getString and getThrowable cast without
 * checking, so the content must match the type code.
 */
public class LogQueueElement
{
    /**
     * Generated field to indicate that this element contains just a String to
     * be printed
     */
    public static final int PRINT = 0;
    /**
     * Generated field to indicate that this element contains just a String to
     * be printed with new line
     */
    public static final int PRINT_LINE = 1;
    /**
     * Generated field to indicate that this element contains a Throwable
     */
    public static final int PRINT_THROWABLE = 2;
    /**
     * The content of this particular <code>LogQueueElement</code>. Can be
     * either a <code>String</code> or a <code>Throwable</code>
     */
    private Object m_logObject;
    /**
     * The type of this particular <code>LogQueueElement</code>.
     */
    private int m_nLogType;
    /**
     * The time this <code>LogQueueElement</code> being created
     */
    private Calendar m_calendarTime;

    /**
     * Constucts a <code>LogQueueElement</code> with the specified type and
     * content
     * 
     * @param logType PRINT, PRINT_LINE, or PRINT_THROWABLE
     * @param obj <code>String</code> or <code>Throwable</code>
     */
    public LogQueueElement(int logType, Object obj)
    {
        m_nLogType = logType;
        m_logObject = obj;
        // The timestamp is taken when the element is built, so printed times reflect the logging
        // call, not the later printing.
        m_calendarTime = Calendar.getInstance();
    }

    /**
     * Constucts a <code>LogQueueElement</code> of type <code>PRINT_LINE</code>
     * 
     * @param obj <code>String</code> or <code>Throwable</code>
     */
    public LogQueueElement(Object obj)
    {
        // Defaults to PRINT_LINE, which means the content is later read through getString.
        this(PRINT_LINE, obj);
    }

    public Calendar getLogTime()
    {
        return m_calendarTime;
    }

    /**
     * Returns the content of this <code>LogQueueElement</code>
     * 
     * @return either a <code>String</code> or a <code>Throwable</code>.
     */
    public Object getObject()
    {
        return m_logObject;
    }

    /**
     * Returns the content of this <code>LogQueueElement</code>
     * 
     * @return a string
     */
    public String getString()
    {
        // Throws ClassCastException when the content is not a String, such as a Throwable.
        return (String) m_logObject;
    }

    /**
     * Returns the content of this <code>LogQueueElement</code>
     * 
     * @return a <code>Throwable</code>.
     */
    public Throwable getThrowable()
    {
        return (Throwable) m_logObject;
    }

    /**
     * Is <code>true</code> if the content is a <code>Throwable</code>
     * 
     * @return <code>true</code> if the content is a <code>Throwable</code>;
     * <code>false</code> otherwise.
     */
    public boolean isException()
    {
        // These predicates check only the type code, never the class of the content.
        return m_nLogType == PRINT_THROWABLE;
    }

    /**
     * Is <code>true</code> if the content is need to print.
     * 
     * @return <code>true</code> if the content is need to print; <code>
     * false</code> otherwise.
     */
    public boolean isPrint()
    {
        return m_nLogType == PRINT;
    }

    /**
     * Is <code>true</code> if the content is a <code>String</code> and it is
     * need to print with new line.
     * 
     * @return <code>true</code> if the <code>Object</code> is a
     * <code>String</code>; <code>false</code> otherwise.
     */
    public boolean isPrintln()
    {
        return m_nLogType == PRINT_LINE;
    }

    public String toString()
    {
        // Shows the numeric type code, not its name.
        return ("LOGTYPE: " + m_nLogType) + " OBJECT: " + m_logObject;
    }
}
