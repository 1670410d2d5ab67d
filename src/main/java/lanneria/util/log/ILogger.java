package lanneria.util.log;

/**
 * This interface sets the minimum contract for logging functionality between
 * the logger and the objects wanting to be logged.<br>
 * <br>
 * Use <code>ILogger</code> instead of <code>Logger</code> to obtain improved
 * flexibility.
 */

public interface ILogger
{
    /**
     * These are aliases for the LogType levels. An implementation prints a message when its level
     * number is at least the option's: with option INFO (3), ERROR (5) passes and DEBUG (-1) is
     * dropped.
     */
    public static final LogType DEBUG = LogType.DEBUG;
    public static final LogType LOG = LogType.LOG;
    public static final LogType INFO = LogType.INFO;
    public static final LogType ERROR = LogType.ERROR;

    /**
     * Gets the logging option.
     * 
     * @return : the logging option.
     */
    public abstract LogType getLoggingOption();

    /**
     * Writes message if the given log type is not below the logging option.
     * 
     * @param msg : message.
     * @param logType : LogType.
     */
    public abstract void print(
        String msg,
        LogType logType);

    /**
     * Writes throwable trace if the given log type is not below the logging
     * option.
     * 
     * @param throwable : throwable.
     * @param logType : LogType.
     */
    public abstract void printStackTrace(
        Throwable throwable,
        LogType logType);

    /**
     * Writes message and throwable trace on a separated line if the given log
     * type is not below the logging option.
     * 
     * @param msg : message.
     * @param throwable : throwable.
     * @param logType : LogType.
     */
    public abstract void printThrowable(
        String msg,
        Throwable throwable,
        LogType logType);

    /**
     * Writes message on a new line if the given log type is not below the
     * logging option.
     * 
     * @param msg : message.
     * @param logType : LogType.
     */
    public abstract void println(
        String msg,
        LogType logType);

    /**
     * Sets the logging option.
     * 
     * @param loggingOption : logging option.
     */
    public abstract void setLoggingOption(LogType loggingOption);

    /**
     * Ends the logging facility; Logger stops its printer thread here.
     */
    public void stopLogging();
}
