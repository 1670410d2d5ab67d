/*
 * Checks that FileWriting creates and then replaces a file in a temporary folder, and leaves a
 * null writer when the path is a directory. Icons load from images/ in the working directory:
 * IconCache hands back the same instance on repeat calls, and FileLoader builds a new one each
 * time.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.nio.file.Files;

import javax.swing.ImageIcon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** FileWriting, FileLoader and IconCache. */
public class FilesTest {
	@Rule
	public TemporaryFolder m_folder = new TemporaryFolder();

	@Test
	public void fileWritingWritesAndReplacesAFile() throws Exception {
		File file = new File(m_folder.getRoot(), "out.txt");
		// The first constructor writes "first"; the path-only one opens the file for writing anew,
		// so only the printed line remains.
		new FileWriting(file.getPath(), "first");
		FileWriting writing = new FileWriting(file.getPath());
		writing.m_out.println("This is test");
		writing.m_out.close();
		assertEquals("This is test" + System.getProperty("line.separator"), new String(Files.readAllBytes(file.toPath())));
	}

	@Test
	public void fileWritingLeavesNoWriterWhenTheFileCannotBeOpened() {
		// The folder root is a directory and cannot be opened as a file, so m_out stays null.
		assertEquals(null, new FileWriting(m_folder.getRoot().getPath()).m_out);
	}

	@Test
	public void iconsLoadFromTheWorkingDirectoryAndAreCached() {
		ImageIcon first = IconCache.loadImageIcon("images/add.gif");
		assertEquals(16, first.getIconWidth());
		ImageIcon cached = IconCache.loadImageIcon("images/add.gif");
		assertSame(cached, IconCache.loadImageIcon("images/add.gif"));
		assertNotSame(first, FileLoader.loadImage("images/add.gif"));
		// A missing image gives an ImageIcon of width -1 rather than an exception.
		assertEquals(-1, FileLoader.loadImage("images/none.gif").getIconWidth());
	}
}
