/*
 * A contract that renders a Collection as one formatted String.
 */
package lanneria.util;

import java.util.Collection;

public interface  IListFormatter
{
    public String getFormattedString(Collection alist);
}
