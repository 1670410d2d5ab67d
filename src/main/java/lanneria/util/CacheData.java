package lanneria.util;

public class CacheData  {
	private long m_lTimeStamp;
	private Object m_object;

	/**
	 * Creates a <code>CacheData</code> object with the specified parameters.
	 * @param timeStamp the time the object is created.
	 * @param object the object to be cached. 
	 */
	public CacheData(long timeStamp, Object object) {
		m_lTimeStamp = timeStamp;
		m_object = object;
	}
	
	/**
	 * Returns the cached object.
	 * @return an instance of cached object.
	 */
	public Object getObject()
	{
		return m_object;
	}
	
	/**
	 * Returns the time at object was cached.
	 * @return an <code>long</code> value which represents the time when object was cached.
	 */
	public long getTimeStamp()
	{
		return m_lTimeStamp;
	}
	
	/**
	 * Changes the object to the specified object.
	 * @param object the new object to be cached.
	 */
	public void setObject(Object object)
	{
		m_object = object;
	}

	/**
	 * Changes the time at object is cached.
	 * @param timeStamp the new time at object is cached.
	 */
	public void setTimeStamp(long timeStamp)
	{
		m_lTimeStamp = timeStamp;
	}
}
