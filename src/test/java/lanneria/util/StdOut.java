package lanneria.util;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: runs a piece of code and returns what it printed on System.out.
 */
public class StdOut {
	public interface Block {
		void run() throws Exception;
	}

	public static String capture(Block block) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			block.run();
		} finally {
			System.setOut(old);
		}
		return bytes.toString();
	}
}
