package common.format;

import com.elveza.android.fund.util.TextFormatUtil;

/**
 * Amounts for the fixed-term sell screens, with thousands separators and the given decimals.
 */
public class ChangeCardHintDialog {
	public static String formatAmount(String amount, int places) {
		return TextFormatUtil.formatAmount(amount, places);
	}
}
