/*
 * Implements ICollectionInfoConverter as a pass-through that adds, removes and copies nothing.
 */
package lanneria.util;

import java.util.Collection;

public class DefaultCollectionInfoConverter implements ICollectionInfoConverter{
	/**
	 * Returns the given collection unchanged.
	 */
	public Collection getCollectionInfo(Collection anyCollection) {
		return anyCollection;
	}
	
}
