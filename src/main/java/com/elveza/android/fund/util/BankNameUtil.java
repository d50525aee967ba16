/*
 * Keeps a fixed table from three-digit bank codes to each bank's display name, three drawable
 * resources and a hotline text, and answers lookups against it through static methods. The table
 * is filled once, when the class creates its single instance at load time, and the shown code
 * never changes it afterwards. Every lookup reads the same static map. An unknown or null code
 * yields an empty string or 0 rather than an exception, except in the two code checks, which call
 * equals on the code itself.
 */
package com.elveza.android.fund.util;

import com.elveza.android.fund.base.R;

import java.util.HashMap;

public class BankNameUtil {

	/**
	 * This must stay declared above instance. Static fields initialize in textual order, and the
	 * instance constructor writes into this map, so swapping the two would leave banks null while
	 * initBanks runs.
	 */
	private static HashMap<String, BankInfo> banks=new HashMap<String, BankInfo>();

	/**
	 * Creating this at class load runs initBanks, so the table is full before any static lookup
	 * below can run.
	 */
	protected static BankNameUtil instance = new BankNameUtil();

	private BankNameUtil() {
		initBanks();
	}

	/**
	 * Keys are zero-padded three-digit strings, the form convertBankCode produces, and codes that
	 * fall in the gaps of the numbering simply miss the table. Each entry holds a name, a logo, an
	 * icon, a grey icon and a hotline whose number sits between parentheses, which
	 * getBankHotlineNumber depends on.
	 */
	private void initBanks() {
		banks.put("002", new BankInfo(this,
				"工商银行", R.drawable.bank_logo_gongshang, R.drawable.bank_icon_gongshang, R.drawable.bank_icon_gongshang_grey, "工商银行服务热线(95588)"));
		banks.put("003", new BankInfo(this,
				"农业银行", R.drawable.bank_logo_nonghang, R.drawable.bank_icon_nonghang, R.drawable.bank_icon_nonghang_grey, "农业银行服务热线(95599)"));
		banks.put("004", new BankInfo(this,
				"中国银行", R.drawable.bank_logo_zhonghang, R.drawable.bank_icon_zhonghang, R.drawable.bank_icon_zhonghang_grey, "中国银行服务热线(95566)"));
		banks.put("005", new BankInfo(this,
				"建设银行", R.drawable.bank_logo_jianhang, R.drawable.bank_icon_jianhang, R.drawable.bank_icon_jianhang_grey, "建设银行服务热线(95533)"));
		banks.put("006", new BankInfo(this,
				"交通银行", R.drawable.bank_logo_jiaohang, R.drawable.bank_icon_jiaohang, R.drawable.bank_icon_jiaohang_grey, "交通银行服务热线(95559)"));
		banks.put("007", new BankInfo(this,
				"招商银行", R.drawable.bank_logo_zhaohang, R.drawable.bank_icon_zhaohang, R.drawable.bank_icon_zhaohang_grey, "招商银行服务热线(95555)"));
		banks.put("008", new BankInfo(this,
				"中信银行", R.drawable.bank_logo_zhongxin, R.drawable.bank_icon_zhongxin, R.drawable.bank_icon_zhongxin_grey, "中信银行服务热线(95558)"));
		banks.put("009", new BankInfo(this,
				"浦发银行", R.drawable.bank_logo_pufa, R.drawable.bank_icon_pufa, R.drawable.bank_icon_pufa_grey, "浦发银行服务热线(95528)"));
		banks.put("011", new BankInfo(this,
				"兴业银行", R.drawable.bank_logo_xinye, R.drawable.bank_icon_xinye, R.drawable.bank_icon_xinye_grey, "兴业银行服务热线(95561)"));
		banks.put("012", new BankInfo(this,
				"光大银行", R.drawable.bank_logo_guangda, R.drawable.bank_icon_guangda, R.drawable.bank_icon_guangda_grey, "光大银行服务热线(95595)"));
		banks.put("014", new BankInfo(this,
				"民生银行", R.drawable.bank_logo_minsheng, R.drawable.bank_icon_minsheng, R.drawable.bank_icon_minsheng_grey, "民生银行服务热线(95568)"));
		banks.put("015", new BankInfo(this,
				"邮储银行", R.drawable.bank_logo_chuxu, R.drawable.bank_icon_chuxu, R.drawable.bank_icon_chuxu_grey, "邮储银行服务热线(95580)"));
		banks.put("017", new BankInfo(this,
				"华夏银行", R.drawable.bank_logo_huaxia, R.drawable.bank_icon_huaxia, R.drawable.bank_icon_huaxia, "华夏银行服务热线(95577)"));
		banks.put("018", new BankInfo(this,
				"上海银行", R.drawable.bank_logo_shanghai, R.drawable.bank_icon_shanghai, R.drawable.bank_icon_shanghai_grey, "上海银行服务热线(021-962888)"));
		banks.put("019", new BankInfo(this,
				"广发银行", R.drawable.bank_logo_guangfa, R.drawable.bank_icon_guangfa, R.drawable.bank_icon_guangfa_grey, "广发银行服务热线(400-830-8003)"));
		banks.put("020", new BankInfo(this,
				"平安银行", R.drawable.bank_logo_pingan, R.drawable.bank_icon_pingan, R.drawable.bank_icon_pingan_grey, "平安银行服务热线(95511)"));
	}

	/**
	 * Returns an empty string for a code that is not in the table.
	 */
	public static String getBankName(String _id) {
		BankInfo result = banks.get(_id);
		return (result != null) ? result.name : "";
	}

	public static int getBankLogoRes(String _id) {
		BankInfo result = banks.get(_id);
		return (result != null) ? result.logoRes : 0;
	}

	public static int getBankIconRes(String _id) {
		BankInfo result = banks.get(_id);
		return (result != null) ? result.iconRes : 0;
	}

	public static String getBankHotline(String _id) {
		BankInfo result = banks.get(_id);
		return (result != null) ? result.hotline : "";
	}
	
	/**
	 * Cuts out the text between the first '(' and the first ')' of the hotline, so "Name(12345)"
	 * gives "12345". Every entry in the table carries both parentheses, and any new entry must
	 * too, or substring fails.
	 */
	public static String getBankHotlineNumber(String _id) {
		BankInfo result = banks.get(_id);
		if(result != null){
			String tmp = result.hotline;
			return tmp.substring(tmp.indexOf("(")+1, tmp.indexOf(")"));
		}
		return "";
	}

	/**
	 * bankId must be non-null, since equals is called on it. The comparison is exact, so "2" does
	 * not match until it has been passed through convertBankCode.
	 */
	public static boolean isIcbc(String bankId) {
		return bankId.equals("002");
	}

	public static boolean isCmb(String bankId) {
		return bankId.equals("007");
	}

	/*
	 * What the card screens ask of the table besides the lookups above.
	 */

	/** The grey icon of an unavailable bank, or 0. */
	public static int getGrayBankIcon(String _id) {
		// Returns 0 for an unknown code, like the other drawable lookups; 0 is never a valid
		// Android resource id, so a miss can be told apart.
		BankInfo result = banks.get(_id);
		return (result != null) ? result.greyIconRes : 0;
	}

	/** The table's name of the bank that a full bank name contains, or the full name. */
	public static String shortenBankName(String fullName) {
		if (fullName != null) {
			// HashMap iteration order is unspecified, so the first table name found inside the
			// full name wins. If a full name contains two table names, which one is returned is
			// not fixed.
			for (BankInfo info : banks.values()) {
				if (fullName.contains(info.name)) {
					return info.name;
				}
			}
		}
		// A null name, or a name containing no table name, comes back unchanged.
		return fullName;
	}

	/** A bank code as the table keys it: three digits, "2" becoming "002". */
	public static String convertBankCode(String code) {
		// Only one- or two-digit codes are padded: "2" becomes "002" and "12" becomes "012".
		// "123", non-digit codes and null pass through as given.
		if (code != null && code.matches("[0-9]{1,2}")) {
			return (code.length() == 1 ? "00" : "0") + code;
		}
		return code;
	}

	/** Whether opening an account with this bank's card needs the bank's own signing page. */
	public static boolean requiresSigning(String bankId) {
		// True only for code "007", through isCmb, so a null bankId throws here as well.
		return isCmb(bankId);
	}
}
