/*
 * Deep-copies an object by writing it into an in-memory Java serialization stream and reading a
 * new, independent object graph back from those bytes.
 */
package lanneria.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCloner {

	private ObjectCloner() {
	}

	static public Object deepCopy(Object oldObj) throws Exception {
		ObjectOutputStream oos = null;
		ObjectInputStream ois = null;
		try {
			// Serialize the object into memory and read it back as a new copy.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			oos = new ObjectOutputStream(bos);
			oos.writeObject(oldObj);
			oos.flush();
			ByteArrayInputStream bin = new ByteArrayInputStream(bos.toByteArray());
			ois = new ObjectInputStream(bin);
			return ois.readObject();
		} catch (Exception e) {
			// Any failure, such as a non-serializable object in the graph, is printed and rethrown
			// unchanged, while the finally block still closes whichever streams were opened.
			System.out.println("Exception in ObjectCloner = " + e);
			throw (e);
		} finally {
			if (oos != null) {
				oos.close();
			}
			if (ois != null) {
				ois.close();
			}
		}
	}
}
