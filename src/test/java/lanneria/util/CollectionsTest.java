/*
 * Covers four helpers. ObjectCloner.deepCopy copies a graph through serialization and rejects what
 * cannot be serialized. ElementVector survives a serialization round trip and drops elements that
 * fail to read. LoweredHashtable trims and lowercases String keys on put, get, containsKey and
 * remove, and MultiEnumeration runs through several enumerations in turn. write and read do the
 * round trips with standard object streams.
 */
package lanneria.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/** ObjectCloner, ElementVector, LoweredHashtable and MultiEnumeration. */
public class CollectionsTest {
	/** Fails to read back, as an element whose class the reader lacks does. */
	static class Unreadable implements Serializable {
		/**
		 * Throwing here makes reading this element fail just as a missing class would, while the
		 * class is still available.
		 */
		private void readObject(ObjectInputStream in) throws ClassNotFoundException {
			throw new ClassNotFoundException(getClass().getName());
		}
	}

	/**
	 * Closing the stream flushes it before the bytes are taken.
	 */
	private static byte[] write(Object obj) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(obj);
		out.close();
		return bytes.toByteArray();
	}

	private static Object read(byte[] bytes) throws Exception {
		return new ObjectInputStream(new ByteArrayInputStream(bytes)).readObject();
	}

	@Test
	public void deepCopyCopiesTheWholeGraph() throws Exception {
		Hashtable inner = new Hashtable();
		inner.put("k", new Vector());
		Vector original = new Vector();
		original.add(inner);
		Vector copy = (Vector) ObjectCloner.deepCopy(original);
		assertEquals(original, copy);
		// The nested Hashtable and Vector are new objects, not the originals.
		assertNotSame(inner, copy.get(0));
		assertNotSame(inner.get("k"), ((Hashtable) copy.get(0)).get("k"));
		// A null input gives null back.
		assertNull(ObjectCloner.deepCopy(null));
	}

	@Test(expected = NotSerializableException.class)
	public void deepCopyRefusesWhatCannotBeSerialized() throws Exception {
		Vector v = new Vector();
		// A plain Object is not Serializable, so copying must fail.
		v.add(new Object());
		ObjectCloner.deepCopy(v);
	}

	@Test
	public void elementVectorRoundTripsAndSkipsWhatCannotBeRead() throws Exception {
		ElementVector v = new ElementVector();
		v.add("one");
		v.add(Integer.valueOf(2));
		assertEquals(v, read(write(v)));

		// An element that cannot be read is left out, and the elements after it still read.
		v.add(1, new Unreadable());
		v.add("three");
		// The Unreadable element at index 1 is dropped, and the others keep their order.
		assertEquals("[one, 2, three]", read(write(v)).toString());
	}

	@Test
	public void loweredHashtableTrimsAndLowersStringKeys() {
		LoweredHashtable table = new LoweredHashtable();
		// The key " UserName " is stored as "username"; the Integer key is stored unchanged.
		table.put(" UserName ", "alice");
		table.put(Integer.valueOf(5), "five");
		assertEquals("alice", table.get("username"));
		// Upper case and trailing spaces in a lookup are normalized the same way.
		assertTrue(table.containsKey("USERNAME  "));
		assertEquals("five", table.get(Integer.valueOf(5)));
		assertEquals("alice", table.remove("UserName"));
		assertFalse(table.containsKey("username"));
	}

	@Test
	public void multiEnumerationRunsThroughEachInTurn() {
		Vector a = new Vector();
		a.add("a1");
		a.add("a2");
		Vector b = new Vector();
		b.add("b1");
		// The empty middle enumeration is skipped, and after the last element nextElement gives
		// null instead of throwing.
		Enumeration e = new MultiEnumeration(new Enumeration[] {a.elements(), new Vector().elements(), b.elements()});
		Vector all = new Vector();
		while (e.hasMoreElements()) {
			all.add(e.nextElement());
		}
		assertEquals("[a1, a2, b1]", all.toString());
		assertNull(e.nextElement());
	}

	@Test
	public void multiEnumerationStopsAtANullEntry() {
		Vector b = new Vector();
		b.add("b1");
		// A null entry ends the enumeration even though a later one has elements, and a null array
		// gives no elements at all.
		assertFalse(new MultiEnumeration(new Enumeration[] {null, b.elements()}).hasMoreElements());
		assertFalse(new MultiEnumeration(null).hasMoreElements());
	}
}
