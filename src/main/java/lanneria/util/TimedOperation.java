package lanneria.util;

/**
 * An operation that TimedWorker runs with a time limit.
 */
public interface TimedOperation {
	public void action();

	public void abort();
}
