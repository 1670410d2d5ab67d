/*
 * Turns a collection of string IDs into one formatted string in which runs of consecutive IDs
 * collapse into ranges. getFormattedString sorts and de-duplicates the IDs, arrangeList groups
 * them into OrderedList runs using the prefix, numeric ID and length that IDData.parse yields, and
 * getFormattedStringForSeparatedList writes them out. Subclasses supply the actual text through
 * beginProcess, appendSingleValue, appendRange, getSeparator and endProcess, which are called in
 * that order around the entries.
 */
package lanneria.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

/**
 * This class is the default implementation of IListFormatter.
 */
public abstract class DefaultListFormatter implements IListFormatter {
	protected abstract void appendRange(StringBuffer output, String strStartID, String strEndID);
	protected abstract void appendSingleValue(StringBuffer output, String strID);
	/**
	 * Relies on its input already being sorted, since only each ID and the one before it are
	 * compared. For example, IDs with the same prefix and length whose numeric IDs are 1, 2, 3 and
	 * 5 give two runs, 1 to 3 and 5 to 5.
	 */
	private Collection arrangeList(Collection colIDs) {
		Collection colNewList = new ArrayList();
		Collection colIDData = getPrefixAndValueList(colIDs);
		Iterator iter = colIDData.iterator();
		if (iter.hasNext()) {
			IDData idData, prevIDData = null;
			OrderedList orderedList = null;
			while (iter.hasNext()) {
				idData = (IDData) iter.next();
				if (orderedList == null) {
					orderedList = new OrderedList(idData.getOriginalID());
					colNewList.add(orderedList);
				} else {
					// prevIDData is never null here, because it is set at the end of every pass
					// and this branch runs only from the second ID on. Matching the length as well
					// as the prefix keeps IDs of different widths from joining one range.
					if (prevIDData.getLength() == idData.getLength() && prevIDData.getPrefix().equals(idData.getPrefix()) && prevIDData.getID() == idData.getID() - 1) {
						// sequential -- continue to build current range
						orderedList.setLastValue(idData.getOriginalID());
					} else {
						// not sequential -- needs to start a new range
						orderedList = new OrderedList(idData.getOriginalID());
						colNewList.add(orderedList);
					}
				}
				prevIDData = idData;
			}
		}
		return colNewList;
	}
	protected abstract void beginProcess(StringBuffer output);
	protected abstract void endProcess(StringBuffer output);
	/**
	 * Sorts the IDs and formats them, collapsing consecutive IDs into ranges.
	 * @param colIDs	The unformatted IDs
	 * @return String	The formatted String 
	 */
	public String getFormattedString(Collection colIDs) {
		// The TreeSet sorts the IDs in natural String order and drops duplicates, so the same ID
		// given twice appears once. The elements must be Strings, because getPrefixAndValueList
		// casts each one.
		Collection colSortedIDs = new TreeSet(colIDs);
		Collection colNewList = arrangeList(colSortedIDs);
		return getFormattedStringForSeparatedList(colNewList);
	}
	protected String getFormattedStringForSeparatedList(Collection colNewList) {
		StringBuffer appendString = new StringBuffer();
		String separator = getSeparator();
		Iterator iter = colNewList.iterator();
		beginProcess(appendString);
		// The separator goes only between entries, so an empty input yields just what beginProcess
		// and endProcess append.
		if (iter.hasNext()) {
			processEntry(appendString, iter);
		}
		while (iter.hasNext()) {
			appendString.append(separator);
			processEntry(appendString, iter);
		}
		endProcess(appendString);
		return appendString.toString();
	}
	private Collection getPrefixAndValueList(Collection colIDs) {
		Collection colIDData = new ArrayList(colIDs.size());
		Iterator iter = colIDs.iterator();
		while (iter.hasNext()) {
			colIDData.add(IDData.parse((String) iter.next()));
		}
		return colIDData;
	}
	protected abstract String getSeparator();
	private Collection makeTestList() {
		Collection col = new ArrayList();
		col.add(new OrderedList("C00001", "C00010"));
		col.add(new OrderedList("C00021", "C00025"));
		col.add(new OrderedList("C00030", "C00031"));
		col.add(new OrderedList("C00050", "C00052"));
		col.add(new OrderedList("C00090", "C00090"));
		return col;
	}
	/**
	 * Consumes exactly one element from the iterator. A run whose first and last values are equal
	 * is written as a single value; any other run is written as a range.
	 */
	protected void processEntry(StringBuffer appendString, Iterator iter) {
		OrderedList orderedList = (OrderedList) iter.next();
		String startID = orderedList.getFirstValue();
		String endID = orderedList.getLastValue();
		if (startID.equals(endID)) {
			appendSingleValue(appendString, startID);
		} else {
			appendRange(appendString, startID, endID);
		}
	}
}
