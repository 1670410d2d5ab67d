/*
 * Checks TimedWorker, which runs a TimedOperation under a time limit. The stub Operation sleeps
 * for the given milliseconds and records its thread, whether it finished and whether it was
 * aborted. It counts down a latch when action ends either way. The tests check that a quick
 * operation completes unaborted, and that a slow one is aborted, has its sleep interrupted, and
 * leaves the calling thread without a pending interrupt.
 */
package lanneria.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class TimedWorkerTest {
	static class Operation implements TimedOperation {
		final long m_lWork;
		volatile boolean m_bDone;
		volatile boolean m_bAborted;
		/**
		 * Lets a test wait until action has really ended after an interrupt.
		 */
		final CountDownLatch m_ended = new CountDownLatch(1);
		volatile Thread m_thread;

		Operation(long lWork) {
			m_lWork = lWork;
		}

		public void action() {
			m_thread = Thread.currentThread();
			try {
				// An interrupt during the sleep skips m_bDone but still reaches the countdown.
				Thread.sleep(m_lWork);
				m_bDone = true;
			} catch (InterruptedException e) {
			}
			m_ended.countDown();
		}

		public void abort() {
			m_bAborted = true;
		}
	}

	@Test
	public void anOperationThatFinishesInTimeEndsTheWait() {
		Operation op = new Operation(10);
		long start = System.currentTimeMillis();
		new TimedWorker(op, 5000).doOperation();
		// Ends long before the 5000 ms limit.
		assertTrue(System.currentTimeMillis() - start < 4000);
		assertTrue(op.m_bDone);
		assertFalse(op.m_bAborted);
	}

	@Test
	public void anOperationPastItsLimitIsInterruptedAndAborted() throws Exception {
		// Sixty seconds of work, so only the 200 ms limit can end it.
		final Operation op = new Operation(60000);
		final boolean[] interrupted = new boolean[1];
		// The caller is a thread of its own, which goes on after the limit while the operation ends.
		Thread caller = new Thread(() -> {
			new TimedWorker(op, 200).doOperation();
			try {
				op.m_ended.await();
				op.m_thread.join();
				// Thread.interrupted reads and clears the caller's flag; it should not be left set
				// once the limit has passed.
				interrupted[0] = Thread.interrupted();
			} catch (InterruptedException e) {
				interrupted[0] = true;
			}
		});
		caller.start();
		caller.join(5000);
		assertFalse(caller.isAlive());
		assertFalse(interrupted[0]);
		assertTrue(op.m_bAborted);
		// The aborted operation's sleep was interrupted, so the latch counts down without m_bDone
		// being set.
		assertTrue(op.m_ended.await(5, TimeUnit.SECONDS));
		assertFalse(op.m_bDone);
	}
}
