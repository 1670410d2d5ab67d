package lanneria.util;

/**
 * Runs an operation with a time limit.
 */
public class TimedWorker {
	/**
	 * Used for debugging -- true makes it always print trace statements. false is normal.
	 */
	private static final boolean DEBUG = false;
	private TimedOperation m_timedOperation;
	private int m_nTimeLimit;
	private Thread m_thread;
	private Thread m_waitingThread;
	
	/**
	 * nTimeLimit is in milliseconds, because it is passed directly to Thread.sleep.
	 */
	public TimedWorker(TimedOperation timedOperation, int nTimeLimit){
		m_timedOperation = timedOperation;
		m_nTimeLimit = nTimeLimit;		
	}
	
	/**
	 * Start the timed operation.
	 */
	public void doOperation(){
		boolean bConnected = false;		
		m_waitingThread = Thread.currentThread();

		/** The new thread that executes the operation. When the operation
		 *  finishes, it interrupts the waiting thread to stop the timer.
		 */
		m_thread = new Thread(new Runnable(){
			public void run(){
				m_timedOperation.action();
				// Once doOperation has returned, m_waitingThread is null, so a late end leaves the
				// caller alone.
				synchronized (TimedWorker.this){
					if (m_waitingThread != null && m_waitingThread.isAlive()){
						// Send Interrupted signal to Timer thread, to stop operations.
						m_waitingThread.interrupt();
					}
				}
				
			}
		});
			
		// The operation thread is not a daemon thread.
		m_thread.setDaemon(false);
		// Start the threads
		trace("Starting threads");
		// The thread is non-daemon, so the JVM keeps running until action() returns, even after a
		// timeout.
		m_thread.start();
		
		// The waiting time is the time limit.
		long nWaitTime = m_nTimeLimit;
									
		// This blocks the caller for up to the time limit. The operation thread interrupts this
		// sleep when action() returns, and that interrupt counts as success.
		try{
			// Put the current thread to sleep, awaking automatically after the set seconds,
			Thread.currentThread().sleep(nWaitTime);
			
			// Time ran out; abort the operation if it is still running.
			bConnected = false;				
			// On timeout the operation thread is interrupted and abort() is called so the
			// operation can stop.
			if (m_thread != null && m_thread.isAlive()){
				trace("Interrupting connection thread");
				m_thread.interrupt();
				m_timedOperation.abort();
			}			
		}
		catch (InterruptedException e){
			trace("connected, interrupted the timer");
			
			// The operation finished in time.
			bConnected = true;				
		}
		trace("Connected: " + bConnected);
		synchronized (this){
			m_waitingThread = null;
			// An operation that ended just after the time limit may have interrupted this thread.
			Thread.interrupted();
		}
	}	
	private void trace(String text){
		if (DEBUG){
			System.out.println("TimedWorker:: " + text);
			System.out.flush();
		}
	}
}
