package com.elveza.android.fund.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic for fees and rates.
 */
public class DecimalUtil {

	/** a / b, exact where it can be, else to ten decimals rounded half up. */
	public static BigDecimal divide(BigDecimal a, BigDecimal b) {
		try {
			return a.divide(b);
		} catch (ArithmeticException e) {
			return a.divide(b, 10, RoundingMode.HALF_UP);
		}
	}

	/** a * b rounded half up to places decimals, as text. */
	public static String multiply(BigDecimal a, BigDecimal b, int places) {
		return a.multiply(b).setScale(places, RoundingMode.HALF_UP).toPlainString();
	}
}
