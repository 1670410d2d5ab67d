/*
 * Partitions Hoare-style around the middle element, then recurses on the two sides.
 */
package lanneria.util;

/**
 * Quick sort of an int array, ascending and in place.
 */
public class QSortAlgorithm {
	public void sort(int[] a) {
		// An empty array calls sort(a, 0, -1), which returns at once.
		sort(a, 0, a.length - 1);
	}

	private void sort(int[] a, int iLow, int iHigh) {
		if (iLow >= iHigh) {
			return;
		}
		// The unsigned shift keeps the midpoint correct even if low plus high overflows an int.
		int iPivot = a[(iLow + iHigh) >>> 1];
		int i = iLow;
		int j = iHigh;
		while (i <= j) {
			while (a[i] < iPivot) {
				i++;
			}
			while (a[j] > iPivot) {
				j--;
			}
			if (i <= j) {
				int iTemp = a[i];
				a[i] = a[j];
				a[j] = iTemp;
				i++;
				j--;
			}
		}
		sort(a, iLow, j);
		sort(a, i, iHigh);
	}
}
