package lanneria.util.log;

import java.util.Hashtable;

/**
 * A fixed set of log levels, ordered by m_nType from DEBUG_TRACE (-2) to NONE (6).
 */
public class LogType
{
    /**
     * This field has no initializer. The constants below register themselves while the class
     * initializes, and an initializer placed after them would discard those entries.
     */
    private static Hashtable m_hashTable;
    /**
     * Fine-grained informational events, along with their stack traces.
     */
    public static final LogType DEBUG_TRACE = new LogType(-2, "DEBUG_TRACE");

    /**
     * Fine-grained informational events.
     */
    public static final LogType DEBUG = new LogType(-1, "DEBUG");

    /**
     * Everything, including stack traces.
     */
    public static final LogType ALL = new LogType(0, "ALL");

    /**
     * To be used for general purpose logging
     */
    public static final LogType LOG = new LogType(1, "LOG");

    /**
     * Informational messages that highlight the progress of the application at
     * a coarse-grained level, along with their stack traces.
     */
    public static final LogType INFO_TRACE = new LogType(2, "INFO_TRACE");

    /**
     * Informational messages that highlight the progress of the application at
     * a coarse-grained level.
     */
    public static final LogType INFO = new LogType(3, "INFO");

    /**
     * General error events along with their stack traces. Might still allow the
     * application to continue running.
     */
    public static final LogType ERROR_TRACE = new LogType(4, "ERROR_TRACE");

    /**
     * General error events. Might still allow the application to continue
     * running.
     */
    public static final LogType ERROR = new LogType(5, "ERROR");

    /**
     * No logging
     */
    public static final LogType NONE = new LogType(6, "NONE");

    private int m_nType;

    private String m_strId;

    private LogType(int type, String id)
    {
        m_nType = type;
        m_strId = id.trim().toUpperCase();
        if (m_hashTable == null)
        {
            m_hashTable = new Hashtable();
        }
        // Ids are stored trimmed and upper-cased, so parseLogType(" error ") finds ERROR.
        m_hashTable.put(m_strId, this);
    }

    /**
     * True for the three *_TRACE levels and for ALL.
     */
    public boolean canPrintStackTrace()
    {
        return (ALL.equals(this) || DEBUG_TRACE.equals(this)
                || ERROR_TRACE.equals(this) || INFO_TRACE.equals(this));
    }

    /**
     * Equality depends on the level number only.
     */
    public boolean equals(Object obj)
    {
        boolean bIsEqual = false;
        if (obj != null && obj instanceof LogType)
        {
            LogType logTypeObj = (LogType) obj;
            if (m_nType == logTypeObj.m_nType)
            {
                bIsEqual = true;
            }
        }
        return bIsEqual;
    }

    public String getId()
    {
        return m_strId;
    }

    public int getType()
    {
        return m_nType;
    }

    /**
     * Returns null for a null id or an unknown id.
     */
    public static LogType parseLogType(String id)
    {
        LogType logType = null;
        if (id != null)
        {
            String strId = id.trim().toUpperCase();
            logType = (LogType) m_hashTable.get(strId);
        }
        return logType;
    }

    public String toString()
    {
        return "LOGTYPE: " + m_strId + " ";
    }
}
