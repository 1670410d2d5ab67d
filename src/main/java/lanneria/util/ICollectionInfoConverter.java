/*
 * A contract that turns one Collection into another Collection.
 */
package lanneria.util;

import java.util.Collection;

public interface ICollectionInfoConverter
{
  public Collection getCollectionInfo(Collection myCol);

}
