/*
 * A Date subclass whose equals treats every ConstantDate as equal, whatever time it holds.
 */
package lanneria.util;

import java.util.Date;

public class ConstantDate extends Date {

	public static final ConstantDate DB_DATE = new ConstantDate();

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof ConstantDate) {
			return true;
		}
		return false;
	}

}
