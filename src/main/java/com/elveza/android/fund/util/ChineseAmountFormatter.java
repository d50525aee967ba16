/*
 * Turns a plain decimal amount string into uppercase Chinese numerals. formatAmount walks the
 * integer digits from left to right. For each digit it asks digitToChinese for the numeral and
 * positionUnit for the 拾/佰/仟 or 万/亿 unit, and it collapses runs of zeros. It then appends the
 * tail, followed either by the fractional digits after 点 (for the 份 tail) or by digits with 角/分
 * units, adding 整 when the fraction is all zeros.
 */
package com.elveza.android.fund.util;

/**
 * 把金额转换为中文大写
 * 
 */
public class ChineseAmountFormatter {
	/**
	 * Group units indexed by digit position divided by four: position 0 has none, 4 is 万 and 8 is
	 * 亿. isChineseUnit checks the last written character against this array.
	 */
	private final static String[] chineseUnits = new String[] { "", // 个
			"万",
			"亿", };

	/**
	 * 将金额小写格式转换为中文大小写金额的转换（金额转换）
	 * 
	 * @param amount
	 * @param tail
	 * @return
	 */
	public static String formatAmount(String amount, String tail) {
		// An empty amount returns an empty string, without the tail.
		if (amount.length() == 0) {
			return "";
		}
		StringBuilder result = new StringBuilder();
		// With no decimal point the whole string is the integer part.
		int indexOfDecimal = amount.contains(".") ? amount.indexOf(".") : amount.length();
		String integerPart = amount.substring(0, indexOfDecimal);// 小数点左边为整数部分
		int integerLength = integerPart.length();

		for (int i = 0; i < integerLength; i++) {
			String subNumber = integerPart.substring(i, i + 1);
			// j is the digit's power of ten; for "10005" the leading 1 has j = 4.
			int j = integerLength - i - 1;
			String chineseNumber = digitToChinese(subNumber);
			String unitOfNumber = positionUnit(j);
			// A zero is written only when the result does not already end in 零, so a run of zeros
			// collapses to one.
			if (subNumber.equals("0") && result.toString().endsWith("零") && result.length() != 0) {
				// 判断重复的零和不在末尾的零
			} else {
				result.append(chineseNumber);
			}
			if (j != 0) { // 非个位数
				// At a 万 or 亿 position a pending zero must come after the unit. For "100000", the
				// zero at j = 4 turns 壹拾 into 壹拾零, and the character before 零 is 拾, not a group
				// unit. So 万 is inserted before the zero, giving 壹拾万零. The later zeros are skipped
				// and the trailing 零 is dropped, leaving 壹拾万.
				if (j % 4 == 0) { // 万位单位或者亿位单位
					int lengthOfResult = result.length();
					if (lengthOfResult > 1 && result.toString().endsWith("零")
							&& !isChineseUnit(result.substring(lengthOfResult - 2, lengthOfResult - 1))) {/*
																										 * 末位为零且倒数第二位不是单位
																										 */
						result.insert(result.length() - 1, unitOfNumber);
					} else if (!subNumber.equals("0")
							&& !isChineseUnit(result.substring(lengthOfResult - 1, lengthOfResult))) {
						// A nonzero digit at a group position takes its unit directly, so the 1 of
						// "10005" becomes 壹万.
						result.append(positionUnit(j)); // 当前位不为零且倒数第一位不是单位
					}
				} else {
					// Zeros get no 拾/佰/仟 unit.
					if (!subNumber.equals("0")) {
						result.append(unitOfNumber);
					}
				}
			}

		}
		// The trailing 零 is removed only when something precedes it, so "0" still yields 零.
		if (result.toString().endsWith("零") && result.length() > 1) {// 去掉末尾的零
			result.deleteCharAt(result.length() - 1);
		}

		// 处理小数部分,将小数位转换成中文大小写
		if (tail.equals("份")) {
			// Share amounts read every fractional digit, zeros included: "12.50" with 份 gives
			// 壹拾贰点伍零份.
			if (!isInteger(amount)) {
				int p = amount.indexOf(".");
				result.append("点");
				for (int i = p + 1; i < amount.length(); i++) {
					String numberString = amount.substring(i, i + 1);
					result.append(digitToChinese(numberString));
				}
			}
			result.append(tail);
		} else {
			result.append(tail);
			// A missing fraction, a trailing point or an all-zero fraction counts as whole, so
			// "12.00" with tail 元 ends in 元整.
			if (isInteger(amount)) {
				result.append("整");
			} else {
				int p = amount.indexOf(".");
				for (int i = p + 1; i < amount.length(); i++) {
					String numberString = amount.substring(i, i + 1);
					if (!numberString.equals("0")) {
						result.append(digitToChinese(numberString));
						// p - i is -1 for the first fractional digit and -2 for the second. For
						// example, "10005.30" with 元 gives 壹万零伍元叁角, since the zero in the second
						// place is skipped.
						result.append(positionUnit(p - i)); // 处理分、角小数位
					}
				}
			}
		}
		return result.toString();

	}

	/**
	 * 按位置取数位单位，负数位置对应角、分
	 * 
	 * @param j
	 * @return
	 */
	private static String positionUnit(int j) {
		String unitOfNumber = "";
		// Java's remainder keeps the sign of the dividend, so negative positions reach the -1 and
		// -2 cases.
		switch (j % 4) {
		case 1:
			unitOfNumber = "拾";
			break;
		case 2:
			unitOfNumber = "佰";
			break;
		case 3:
			unitOfNumber = "仟";
			break;
		case -1:
			unitOfNumber = "角";
			break;
		case -2:
			unitOfNumber = "分";
			break;
		case 0:
			int chineseUnitIndex = j / 4;
			// Group indexes past 亿 return a fixed text instead of reading past the array.
			if (chineseUnitIndex < chineseUnits.length) {
				unitOfNumber = chineseUnits[j / 4];
			} else {
				unitOfNumber = "<你好有钱啊>";
			}
			break;
		default:
			unitOfNumber = "";
			break;
		}
		return unitOfNumber;
	}

	/**
	 * 将一个数字的字段串转换成中文大写
	 * 
	 * @param numberString
	 * @return
	 */
	private static String digitToChinese(String numberString) {
		String chineseNumber = "";
		try {
			// A character that is not a digit makes parseInt throw, and the catch leaves the
			// result empty.
			switch (Integer.parseInt(numberString)) {
			case 0:
				chineseNumber = "零";
				break;
			case 1:
				chineseNumber = "壹";
				break;
			case 2:
				chineseNumber = "贰";
				break;
			case 3:
				chineseNumber = "叁";
				break;
			case 4:
				chineseNumber = "肆";
				break;
			case 5:
				chineseNumber = "伍";
				break;
			case 6:
				chineseNumber = "陆";
				break;
			case 7:
				chineseNumber = "柒";
				break;
			case 8:
				chineseNumber = "捌";
				break;
			case 9:
				chineseNumber = "玖";
				break;
			}
		} catch (Exception e) {

		}
		return chineseNumber;
	}

	private static boolean isInteger(String number) {
		// With a point followed by digits, the loop scans back from the end to the point and finds
		// any nonzero digit.
		if (!number.contains(".") || number.endsWith(".")) {
			return true;
		}
		int point = number.indexOf(".");
		for (int i = number.length() - 1; i > point; i--) {
			if (number.charAt(i) != '0') {
				return false;
			}
		}
		return true;
	}

	private static boolean isChineseUnit(String s) {
		boolean yes = false;
		// The empty entry for position 0 is compared too.
		for (String u : chineseUnits) {
			if (u.equals(s)) {
				yes = true;
				break;
			}
		}
		return yes;
	}

}
