package lanneria.util.log;

import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.WeakHashMap;

/**
 * Caches one Logger per properties base name.
 */
public class LoggerProvider
{
    /**
     * The keys are weak, so an entry can vanish once nothing else references the key string. After
     * that, the next call builds and configures a new Logger.
     */
    private static WeakHashMap m_map = new WeakHashMap();

    /**
     * Returns a <code>Logger</code> with properties specified in the
     * <code>".properties"</code> file specified by <code>baseName</code>
     * parameter.
     * 
     * @param baseName the base name of the appropriate
     * <code>".properties"</code> file.
     * @return a <code>Logger</code> whose properties is specified by the
     * <code>".properties"</code> file specified by the <code>baseName</code>
     * parameter.
     */
    public static synchronized Logger getLoggerFromProperty(String baseName)
    {
        Logger logger = null;
        if (m_map.containsKey(baseName))
        {
            logger = (Logger) m_map.get(baseName);
        }
        else
        {
            logger = new Logger();
            initLoggerFromProperty(logger, baseName);
            // The Logger is cached even if configuration failed, in which case it keeps the
            // constructor defaults: level ALL and STDOUT.
            m_map.put(baseName, logger);
        }
        return logger;
    }

    /**
     * A missing key yields defaultValue and a note on stderr.
     */
    private static String getProperty(String baseName, ResourceBundle r, String key, String defaultValue)
    {
        String property = defaultValue;
        try
        {
            property = r.getString(key);
        }
        catch (MissingResourceException mre)
        {
            System.err.println("Cannot find the property "+key+" in "+baseName+".properties, setting default to: "+defaultValue);    
        }
        return property;
    }
    
    /**
     * Logger has a log file, a log type and a log time format
     * 
     * @param logger
     * @param baseName
     */
    public static void initLoggerFromProperty(Logger logger, String baseName )
    {
        try
        {
            // Get the resource bundle
            ResourceBundle r = ResourceBundle.getBundle(baseName);
            
            // Get the LogType from the bundle
            String defaultLogTypeId = LogType.INFO.getId();
            // A missing key gives INFO, but an unrecognised value gives INFO_TRACE. The value is
            // trimmed and upper-cased before lookup, so "error" means ERROR.
            String logTypeId = getProperty(baseName, r, "Connection.Log.Type", defaultLogTypeId);
            LogType logType = LogType.parseLogType(logTypeId);
            if (logType == null)
            {
                logType = LogType.INFO_TRACE;
                System.out.println("Invalid log type: " + logTypeId
                        + " setting to default: "
                        + logType.getId());
            }
            logger.setLoggingOption(logType);
            
            // Get the Logfile from the bundle
            String logFile = getProperty(baseName, r, "Connection.Log.File", null);
            if (logFile == null)
            {
                System.out.println("No log file specified, redirecting all output to STDOUT.");
                logger.setLogStream(System.out);
            }
            else
            {
                logger.setLogFile(logFile);
            }

            // get the time format from the bundle.
            String logTimeFormat = getProperty(baseName, r, "Connection.Log.TimeFormat", null); 
            // Without a format in the bundle, the logger's current format is left unchanged.
            if (logTimeFormat != null)
            {
                logger.setLogTimeFormat(logTimeFormat);
            }
        }
        catch (MissingResourceException e)
        {
            // A missing bundle leaves the logger as it was.
            System.out.println(e);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }

}
