package lanneria.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This object is simple updating of the Vector object. 
 * The only difference with pure Vector is that it implements Externalizable rather than Serializable.
 */

public class ElementVector extends Vector implements Externalizable
{
	
/**
 * @see java.io.Externalizable#readExternal(ObjectInput)
 */

/**  
 * Reads in the contents of this object from the supplied ObjectInput stream. 
 * Elements that cannot be read are skipped.
 * 
 * @param ini The ObjectInput stream from which to read data.
 * @throws IOException
 * @throws ClassNotFoundException
 */	
	public void readExternal ( ObjectInput ini ) throws IOException, ClassNotFoundException
	{
		// This is the count written by writeExternal. Each element then carries its own length
		// prefix, so reads must follow the same order.
		int nLength = ini.readInt() ;
		for ( int i = 0 ; i < nLength ; ++i )
		{
			// each element is preceded by its serialized length, and its bytes are read whole, so an
			// element that fails below is already skipped and the next one starts in place
			int nTotal = ini.readInt() ;
			byte [] bytes = new byte [ nTotal ] ;
			ini.readFully ( bytes ) ;
			try
			{
				// An element that fails to read is left out, so the result can hold fewer elements
				// than the count.
				add ( new ObjectInputStream ( new ByteArrayInputStream ( bytes )).readObject());
			}
			catch ( IOException ioe )
			{
				System.out.println("Skipping " + ioe );
			}
			catch ( ClassNotFoundException cnfe )
			{
				System.out.println("Skipping " + cnfe );
			}
			catch ( Throwable e )
			{
				System.out.println("Skipping " + e );
			}
		}
	}

/**
 * @see java.io.Externalizable#writeExternal(ObjectOutput)
 */
	public void writeExternal ( ObjectOutput out ) throws IOException
	{
		int nSize = size () ;
		out.writeInt ( nSize ) ;
		Enumeration ei = elements () ;
		while ( ei.hasMoreElements ())
		{
			Object obj = ei.nextElement () ;
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream ( baos );
			// Serializing into a separate buffer gives the length prefix, and those same bytes follow
			// it. A non-serializable element throws here, before anything for it reaches out.
			oos.writeObject ( obj );
			oos.flush () ;
			out.writeInt ( baos.size()) ;
			out.write ( baos.toByteArray ()) ;
		}
	}
}
