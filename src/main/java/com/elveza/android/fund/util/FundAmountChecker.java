/*
 * Checks a share amount typed for transferring out, selling or redeeming a fund. Each method
 * returns an empty string when the amount passes, or else the first rule it breaks as a Chinese
 * message with the limit wrapped in orange font markup. Inputs are parsed with Double.parseDouble,
 * so a non-numeric value throws NumberFormatException instead of giving a message. Checks run in a
 * fixed order and stop at the first failure, so a later rule is reported only once the earlier
 * ones hold.
 */
package com.elveza.android.fund.util;

public class FundAmountChecker {
	/**
	 * 转出
	 * 
	 * @param originalAmount
	 *            输入的份额
	 * @param validAmount
	 *            可用份额
	 * @param partialSell
	 *            部分转出最低份额
	 * @param minBalance
	 *            最低保留份额
	 * @param fundCodeMinR
	 *            最低转出份额
	 * @param fundCodeCountMax
	 *            最高转出份额
	 */
	public static String validateTransferOut(String originalAmount,
			String validAmount, String partialSell, String minBalance,
			String fundCodeMinR, String fundCodeCountMax) {
		// The maximum and minimum limits first go through TextFormatUtil.formatStringDecimals with
		// two places; the other inputs are parsed as given.
		double transferOutBalance = Double.parseDouble(originalAmount);
		double validFund = Double.parseDouble(validAmount);
		double minBal = Double.parseDouble(minBalance);
		double partialMinSell = Double.parseDouble(partialSell);
		double maxBalance = Double.parseDouble(TextFormatUtil
				.formatStringDecimals(fundCodeCountMax, 2));
		double minRBalance = Double.parseDouble(TextFormatUtil
				.formatStringDecimals(fundCodeMinR, 2));

		// 必须大于0
		if (transferOutBalance <= 0) {
			return "转出份额必须大于 0";
		}

		// 可用份额判定
		if (transferOutBalance > validFund) {
			return "超过可用份额 <font color=#ff4400>"
					+ TextFormatUtil.formatDecimalOrDash(validFund, 2)
					+ "</font> 份";
		} else if (transferOutBalance == validFund) {// 全部转出
			if (transferOutBalance < minRBalance) {
				return "转出份额不能低于 <font color=#ff4400>"
						+ TextFormatUtil
								.formatDecimalOrDash(minRBalance, 2)
						+ "</font> 份";
			}
			// The cap is the smaller of the holding and the per-trade maximum, so it only bites
			// when that maximum is below the holding: with validFund 100 and maxBalance 50,
			// selling all 100 fails and quotes 50.
			if (transferOutBalance > Math.min(validFund, maxBalance)) {
				return "转出份额不能大于 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(
								Math.min(validFund, maxBalance), 2)
						+ "</font> 份";
			}
		} else {// 部分转出
				// 部分最低转出份额判定
			if (transferOutBalance < Math.max(partialMinSell, minRBalance)) {
				// When the partial minimum is the larger limit and the holding reaches the base
				// minimum, the partial minimum is quoted; otherwise the base minimum is quoted.
				// With partialSell 10, fundCodeMinR 5 and input 3 out of 100, the message cites
				// 10.
				if (partialMinSell > minRBalance) {
					if (validFund >= minRBalance)
						return "部分转出时，转出份额不能低于 <font color=#ff4400>"
								+ TextFormatUtil.formatDecimalOrDash(
										partialMinSell, 2) + "</font> 份";
					else
						return "转出份额不能低于 <font color=#ff4400>"
								+ TextFormatUtil.formatDecimalOrDash(
										minRBalance, 2) + "</font> 份";
				} else {
					return "转出份额不能低于 <font color=#ff4400>"
							+ TextFormatUtil.formatDecimalOrDash(minRBalance,
									2) + "</font> 份";
				}
			}
			// 最高转出份额判定
			if (transferOutBalance > Math.min(validFund, maxBalance)) {
				// Example: validFund 100 and maxBalance 50 with input 60 passes the minimum checks
				// and is rejected here, quoting 50.
				return "转出份额不能大于 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(
								Math.min(validFund, maxBalance), 2)
						+ "</font> 份";
			}
			// 如果最后余额不为0，要考虑最低保留份额
			if (validFund - transferOutBalance < minBal) {
				// This applies only to a partial amount: with validFund 100, minBalance 20 and
				// input 90, the remainder 10 is below 20, so both numbers are quoted.
				return "剩余 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(validFund
								- transferOutBalance, 2)
						+ "</font> 份，最低保留份额为 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(minBal, 2)
						+ "</font> 份";
			}

		}
		// An empty string means every rule that applies has passed.
		return "";
	}

	/**
	 * 卖出
	 * 
	 * @param originalAmount
	 *            输入的卖出份额
	 * @param validAmount
	 *            基金的可用份额
	 * @param partialSell
	 *            部分卖出最低份额
	 * @param minBalance
	 *            最低保留份额
	 * @param fundCodeMinR
	 *            最低卖出份额
	 * @param fundCodeCountMax
	 *            最高卖出份额
	 */
	public static String validateSellOut(String originalAmount,
			String validAmount, String partialSell, String minBalance,
			String fundCodeMinR, String fundCodeCountMax) {
		// The rules and their order match validateTransferOut; only the wording changes from
		// transfer to sell.
		double transferOutBalance = Double.parseDouble(originalAmount);
		double validFund = Double.parseDouble(validAmount);
		double minBal = Double.parseDouble(minBalance);
		double partialMinSell = Double.parseDouble(partialSell);
		double maxBalance = Double.parseDouble(TextFormatUtil
				.formatStringDecimals(fundCodeCountMax, 2));
		double minRBalance = Double.parseDouble(TextFormatUtil
				.formatStringDecimals(fundCodeMinR, 2));

		// 必须大于0
		if (transferOutBalance <= 0) {
			return "卖出份额必须大于 0";
		}

		// 判定可用份额
		if (transferOutBalance > validFund) {
			return "超过可用份额 <font color=#ff4400>"
					+ TextFormatUtil
							.formatDecimalOrDash(validFund, 2)
					+ "</font> 份";
		} else if (transferOutBalance == validFund) {
			if (transferOutBalance < minRBalance) {
				return "卖出份额不能低于 <font color=#ff4400>"
						+ TextFormatUtil
								.formatDecimalOrDash(minRBalance, 2)
						+ "</font> 份";
			}
			if (transferOutBalance > Math.min(validFund, maxBalance)) {
				return "卖出份额不能大于 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(
								Math.min(validFund, maxBalance), 2)
						+ "</font> 份";
			}
		} else {
			// 部分最低卖出份额判定
			if (transferOutBalance < Math.max(partialMinSell, minRBalance)) {
				if (partialMinSell > minRBalance) {
					if (validFund >= minRBalance)
						return "部分卖出时，卖出份额不能低于 <font color=#ff4400>"
								+ TextFormatUtil.formatDecimalOrDash(
										partialMinSell, 2) + "</font> 份";
					else
						return "卖出份额不能低于 <font color=#ff4400>"
								+ TextFormatUtil.formatDecimalOrDash(
										minRBalance, 2) + "</font> 份";
				} else {
					return "卖出份额不能低于 <font color=#ff4400>"
							+ TextFormatUtil.formatDecimalOrDash(minRBalance,
									2) + "</font> 份";
				}
			}

			// 最高卖出份额判定
			if (transferOutBalance > Math.min(validFund, maxBalance)) {
				return "卖出份额不能大于 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(
								Math.min(validFund, maxBalance), 2)
						+ "</font> 份";
			}
			
			// 如果最后余额不为0，要考虑最低保留份额
			if (validFund - transferOutBalance < minBal) {
				return "剩余 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(validFund
								- transferOutBalance, 2)
						+ "</font> 份，最低保留份额为 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(minBal, 2)
						+ "</font> 份";
			}
		}
		return "";
	}

	/**
	 * 基金赎回
	 * 
	 * @param originalAmount
	 *            输入的赎回份额
	 * @param validAmount
	 *            可用份额
	 * @param minValue
	 *            部分赎回的最低份额
	 * @param minBalance
	 *            最低保留份额
	 */
	public static String validateSellAmount(String originalAmount,
			String validAmount, double minValue, double minBalance) {
		// The limits arrive here as doubles, and there is no per-trade maximum or base minimum.
		double transferOutBalance = Double.parseDouble(originalAmount);
		double validFund = Double.parseDouble(validAmount);

		// 校验规则
		// 必须大于0
		if (transferOutBalance <= 0) {
			return "卖出份额必须大于 0";
		}

		// 判定可用份额
		if (transferOutBalance < validFund) {
			// 部分最低赎回份额判定
			if (transferOutBalance < minValue) {
				// A partial sale below minValue is rejected first, for example minValue 10 with
				// input 5 out of 100.
				return "部分卖出时，卖出份额不能低于 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(
								minValue, 2) + "</font> 份";
			}
			// 如果最后余额不为0，要考虑最低保有份额
			if (validFund - transferOutBalance < minBalance) {
				// With validFund 100 and minBalance 20, input 85 leaves 15 and is rejected; only
				// the minimum is quoted, not the remainder.
				return "剩余份额不能低于 <font color=#ff4400>"
						+ TextFormatUtil.formatDecimalOrDash(
								minBalance, 2) + "</font> 份";
			}
		} else if (transferOutBalance > validFund) {
			return "超过可用份额 <font color=#ff4400>"
					+ TextFormatUtil.formatDecimalOrDash(
							validFund, 2) + "</font> 份";
		}
		// An amount exactly equal to the holding reaches here without any further checks.
		return "";
	}
}
