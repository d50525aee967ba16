/*
 * Turns fund type codes, which are strings of underscore-separated segments, into display names or
 * into yes/no answers about which letters appear in which segment. A single instance is built
 * eagerly and fills three letter-to-name tables once in its constructor. parseTypeNames turns the
 * first and second segments into labels. The check methods test the whole code against full-match
 * regular expressions, so a letter counts only where the pattern places it relative to the
 * underscores. Several checks are static and need no instance.
 */
package com.elveza.android.fund.util;

import android.content.Context;

import com.elveza.android.fund.bean.Fund;
import com.elveza.android.fund.util.stock.StockQueryHelper;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.regex.Pattern;

/**
 * @description 所有关于基金类型的判定Util 
 */
public class FundTypeUtil {

	/**
	 * Created when the class loads, so initMaps has filled every table before getInstance can
	 * return the instance.
	 */
	private static FundTypeUtil instance = new FundTypeUtil();

	private Hashtable<String, String> fundTypeNames; // 基金类型对应名称
	private Hashtable<String, String> productNames; // 产品类型对应名称
	private Hashtable<String, String> fundCategoryNames; // 基金分类字段对应名称

	private FundTypeUtil() {
		fundTypeNames = new Hashtable<String, String>();
		productNames = new Hashtable<String, String>();
		fundCategoryNames = new Hashtable<String, String>();
		initMaps();
	}

	public static FundTypeUtil getInstance() {
		return instance;
	}

	private void initMaps() {

		fundTypeNames.put("L", "联接基金");
		fundTypeNames.put("Q", "QDII");
		fundTypeNames.put("D", "债券指数");
		fundTypeNames.put("B", "债券型");
		fundTypeNames.put("C", "货币型");
		fundTypeNames.put("I", "ETF-场内");
		fundTypeNames.put("N", "其他创新");
		fundTypeNames.put("G", "保本型");
		fundTypeNames.put("F", "理财型");
		fundTypeNames.put("E", "QDII-ETF");
		fundTypeNames.put("R", "定开债券");
		fundTypeNames.put("H", "混合型");
		fundTypeNames.put("P", "封闭式");
		fundTypeNames.put("T", "QDII-指数");
		fundTypeNames.put("M", "债券创新-场内");
		fundTypeNames.put("X", "股票指数");
		fundTypeNames.put("S", "股票型");
		fundTypeNames.put("A", "固定收益");
		fundTypeNames.put("J", "分级杠杆");
		fundTypeNames.put("V", "浮动收益");
		fundTypeNames.put("O", "定息基金");

		productNames.put("H", "活期宝");
		productNames.put("D", "定期宝");
		productNames.put("Z", "指数宝");
		productNames.put("P", "私募宝");
		productNames.put("N", "新发产品");
		productNames.put("E", "场内基金");
		productNames.put("F", "分级基金");

		fundCategoryNames.put("F", "基金");
		fundCategoryNames.put("G", "高端理财");
		fundCategoryNames.put("H", "香港基金");
		fundCategoryNames.put("I", "保险产品");

	}

	/**
	 * 根据类型代码解析基金的类型名称数组
	 * @param types
	 * @return
	 */
	public String[] parseTypeNames(String types) {

		// The result order is fixed: "HK" comes first when the first segment contains H, then one
		// name for each comma-separated code in the second segment; any third segment is ignored.
		// Example: "H_B,C_X" gives ["HK", "债券型", "货币型"].
		ArrayList<String> result = new ArrayList<String>();

		// split drops trailing empty strings, so "H__" yields one element and no type names are
		// added; a null types throws NullPointerException here.
		String[] typeArray = types.split("_");
		int typeArrayLen = typeArray.length;

		StringBuilder sb = new StringBuilder();
		for (String t : typeArray) {
			sb.append(t).append("|");
		}
		// 处理通用类型 H|G|F
		if (typeArrayLen >= 1 && typeArray[0] != null && typeArray[0].contains("H")) {
			result.add("HK");
		}

		// 处理普通基金标签
		if (typeArrayLen >= 2 && typeArray[1] != null && typeArray[1].length() > 0) {
			// A code that is missing from fundTypeNames adds a null entry to the array, because
			// Hashtable.get returns null. An empty piece, as in "B,,C", is also looked up and
			// likewise gives null.
			String[] comFunds = typeArray[1].split(",");
			for (String com : comFunds) {
				result.add(fundTypeNames.get(com));
			}
		}

		return result.toArray(new String[result.size()]);
	}

	/**
	 * 类型代码第一字段是否含 G
	 * @param fund
	 * @return
	 */
	public boolean isGuaranteedFund(Fund fund) {
		// Pattern.matches needs the whole string to match, so G must be followed by at least two
		// more underscores: "G_B_" matches, but "B_G_X" does not, because only one underscore
		// follows the G.
		return fund.getmFundTypeCode() != null && Pattern.matches(".*G.*_.*_.*", fund.getmFundTypeCode());
	}

	/**
	 * 类型代码第一字段是否含 G,静态
	 * @param code
	 * @return
	 */
	public static boolean isGuaranteedCode(String code) {
		// There is no null check here; a null code makes the matcher throw NullPointerException,
		// so callers must pass a non-null code.
		return Pattern.matches(".*G.*_.*_.*", code);
	}

	/**
	 * 类型代码第一字段是否含 H（香港基金）
	 * @param fund
	 * @return
	 */
	public boolean isHongKongFund(Fund fund) {
		return fund.getmFundTypeCode() != null && Pattern.matches(".*H.*_.*_.*", fund.getmFundTypeCode());
	}

	/**
	 * 按基金代码查出类型代码，判断是否为香港基金
	 * @param fundCode
	 * @return
	 */
	public boolean isHongKongFundCode(Context context, String fundCode) {
		// Looks up the stored type code for fundCode and wraps it in a throwaway Fund so that the
		// instance check can run. If the lookup returns null, the answer is false.
		StockQueryHelper stockQuer = StockQueryHelper.getInstance(context);
		Fund fund = new Fund();
		fund.setmFundTypeCode(stockQuer.getFundTypeCode(fundCode));
		return FundTypeUtil.getInstance().isHongKongFund(fund);
	}

	/**
	 * 是否为香港基金,静态
	 */
	public static boolean isHongKongCode(String code) {
		return Pattern.matches(".*H.*_.*_.*", code);
	}

	/**
	 * 类型代码第二字段是否含 F（理财型）
	 * @param code
	 * @return
	 */
	public boolean isFundClassCode(String code) {
		// F must sit after one underscore and before a later one; with three segments that is the
		// middle one. For example, "H_F_" matches, while "F__" does not.
		return code != null && Pattern.matches(".*_.*F.*_.*", code);
	}

	/**
	 * 类型代码第二字段是否含 P（封闭式）
	 * @param code
	 * @return
	 */
	public boolean isPrivateFundCode(String code) {
		return code != null && Pattern.matches(".*_.*P.*_.*", code);
	}

	/**
	 * 类型代码第二字段是否含 C（货币型）
	 * @param code
	 * @return
	 */
	public boolean isCurrencyCode(String code) {
		return code != null && Pattern.matches(".*_.*C.*_.*", code);
	}

	/**
	 * 基金类型代码第三字段是否含 H
	 * @param typeCodes
	 * @return
	 */
	public static boolean isHongKongSegment(String typeCodes) {
		// H must come after two underscores, so "H_B_H" matches, while "H_B_" does not, because
		// its third segment is empty.
		return typeCodes != null && Pattern.matches(".*_.*_.*H.*", typeCodes);
	}

	/**
	 * 基金类型代码第三字段是否含 N（新发）
	 * @param typeCodes
	 * @return
	 */
	public static boolean isNewProductSegment(String typeCodes) {
		return typeCodes != null && Pattern.matches(".*_.*_.*N.*", typeCodes);
	}

	/**
	 * 基金类型代码第三字段是否含 E
	 * @param typeCodes
	 * @return
	 */
	public static boolean isQdiiEtfSegment(String typeCodes) {
		return typeCodes != null && Pattern.matches(".*_.*_.*E.*", typeCodes);
	}

	/**
	 * 基金类型代码第二字段是否含 P（封闭式）,静态
	 * @param typeCodes
	 * @return
	 */
	public static boolean isPrivateSegment(String typeCodes) {
		// Uses the same pattern as the instance method isPrivateFundCode, but can be called
		// without an instance.
		return typeCodes != null && Pattern.matches(".*_.*P.*_.*", typeCodes);
	}

	/**
	 * 基金类型代码第三字段是否含 F（分级基金）
	 * @param typeCodes
	 * @return
	 */
	public static boolean isFundSegment(String typeCodes) {
		return typeCodes != null && Pattern.matches(".*_.*_.*F.*", typeCodes);
	}

	/**
	 * 是否为QDII（QDII、QDII-ETF、QDII-指数）
	 * @param type
	 * @return
	 */
	public static boolean isQdiiCode(String type) {
		// True when the middle segment holds Q, E or T. For example, "_E_" is true, while "E__" is
		// false because that E has no underscore before it.
		return (type != null)
				&& (Pattern.matches(".*_.*Q.*_.*", type) || Pattern.matches(".*_.*E.*_.*", type) || Pattern.matches(
						".*_.*T.*_.*", type));
	}

}
