/*
 * Models a quoted security by its prefixed code, its name, a market type, a watchlist flag and
 * display strings for price and change. The market type is either passed in or derived by
 * checkType from the code's prefix. The watchlist flag is either passed in or found in
 * WatchlistManager's code list. Static predicates sort codes by prefix into A or B shares, funds,
 * bonds, warrants, indices and sectors, and the checkHasFunc methods combine them to decide which
 * quote features a code supports. Many predicates call substring at fixed positions, so they
 * assume codes of at least two to five characters.
 */
package com.elveza.android.fund.bean;

import com.elveza.android.fund.util.account.WatchlistManager;

import java.io.Serializable;

/**
 * 股票实体类
 */
public class Stock implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Values of marketType; checkType can produce each of these six.
	 */
	public   final static byte STOCKTYPE_GEGU = 0;//个股
	public   final static byte STOCKTYPE_DPZS = 1;//大盘指数
	public   final static byte STOCKTYPE_GZQH = 2;//国债期货
	public   final static byte STOCKTYPE_QQZS = 3;//全球指数
	public	  final  static  byte  STOCKTYPE_BKZS = 4;// 板块指数
	public	final  static  byte  STOCKTYPE_GG=5;//港股
	
	private String stockNum = "";//股票代码
	private String stockName = "";//股票名字
	private int marketType = 0;//股票类型，0=个股；1=大盘指数；2=国债期货；3=全球指数；4=板块指数；5=港股
	private boolean isAdd = false;//是否添加到自选
	
	private String  mCurrentPrice = "";
	private String  mDeltaPrice = "";
	private String  mDeltaRate = "";
	private int mPriceColor = 0; 

	
	public String getCurrentPrice() {
		return mCurrentPrice;
	}

	public void setCurrentPrice(String mCurrentPrice) {
		this.mCurrentPrice = mCurrentPrice;
	}

	public String getDeltaPrice() {
		return mDeltaPrice;
	}

	public void setDeltaPrice(String mDeltaPrice) {
		this.mDeltaPrice = mDeltaPrice;
	}

	public String getDeltaRate() {
		return mDeltaRate;
	}

	public void setDeltaRate(String mDeltaRate) {
		this.mDeltaRate = mDeltaRate;
	}

	public int getPriceColor() {
		return mPriceColor;
	}

	public void setPriceColor(int mPriceColor) {
		this.mPriceColor = mPriceColor;
	}



	/**
	 * Empty code and name, individual-stock type, and not in the watchlist.
	 */
	public Stock() {
		setStockNum("");
		setStockName("");
		setmarketType(0);
		setIsAdd(false);
	}
	/**
	 * Derives both the type and watchlist membership from the code. The code must be non-null, and
	 * it must be at least two characters long for checkType's prefix tests.
	 */
	public Stock(String stockNum, String stockName) {
		setStockNum(stockNum);
		setStockName(stockName);
		setmarketType(checkType(stockNum));
		setIsAdd(checkIsAdd(stockNum));
	}
	public Stock(String stockNum, String stockName, int marketType, boolean add) {
		setStockNum(stockNum);
		setStockName(stockName);
		setmarketType(marketType);
		setIsAdd(add);
	}

	public Stock(String stockNum, String stockName, boolean add) {
		setStockNum(stockNum);
		setStockName(stockName);
		setmarketType(checkType(stockNum));
		setIsAdd(add);
	}
	public Stock(String stockNum, String stockName,String price,String deltaPrice,String deltaRate,int priceColor) {
		// Chains to the two-argument constructor, so the type and watchlist flag are derived
		// before the quote fields are set.
		this(stockNum,stockName);
		this.mCurrentPrice = price;
		this.mDeltaPrice = deltaPrice;
		this.mDeltaRate = deltaRate;
		this.mPriceColor = priceColor;
	}
	public int checkType(String stockNum){
		// Tests run in order and the first match wins, falling back to an individual stock. For
		// example, "HK00700" fails the index, "SF", "IX" and "BI" tests and becomes STOCKTYPE_GG.
		int type = Stock.STOCKTYPE_GEGU;
		if(isDaPan(stockNum)){
			type = Stock.STOCKTYPE_DPZS;
		}else if(isGZQH(stockNum)){
			type = Stock.STOCKTYPE_GZQH;
		}else if(isGlobal(stockNum)){
			type = Stock.STOCKTYPE_QQZS;
		}else if(isBanKuai(stockNum)){
			type = Stock.STOCKTYPE_BKZS;
		}else if(isGGHQ(stockNum)){
			type= Stock.STOCKTYPE_GG;
		}
		return type;
	}

	public boolean checkIsAdd(String stockNum) {
		// Tests containment in the string form of the code list, so it matches whenever stockNum
		// appears anywhere in that text.
		final String codeList = String.valueOf(WatchlistManager.getInstance().getCodeList());
		return codeList.contains(stockNum);
	}
	
	public static boolean isDaPan(String stockNum) {
		return stockNum.startsWith("SH000") || stockNum.startsWith("SZ399");
	}
	
	public static boolean isGZQH(String stockNum) {
		// Throws StringIndexOutOfBoundsException for codes shorter than two characters. isQZ below
		// makes the identical "SF" test.
		String tmp = stockNum.substring(0, 2);
		return tmp.equals("SF");
	}
	
	private static boolean isQZ(String stockNum) {
		String tmp = stockNum.substring(0, 2);
		return tmp.equals("SF");
	}
	
	private boolean isGGHQ(String stockNum) {
		String prefix = stockNum.substring(0, 2);
		return prefix.equals("HK");
	}
	
	private boolean isGlobal(String stockNum){
		String prefix = stockNum.substring(0, 2);
		return prefix.equals("IX");
	}
	
	public static boolean isBanKuai(String stockNum) {
		String tmp = stockNum.substring(0, 2);
		return tmp.equals("BI");
	}
	
	public String getStockNum() {
		return stockNum;
	}
	public void setStockNum(String stockNum) {
		this.stockNum = stockNum;
	}
	public String getStockName() {
		return stockName;
	}
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
	public int getMarketType() {
		return marketType;
	}
	public void setmarketType(int marketType) {
		this.marketType = marketType;
	}
	public boolean getIsAdd() {
		return isAdd;
	}
	public void setIsAdd(boolean add) {
		this.isAdd = add;
	}
	/**
	 * A股
	 */
	public boolean isAShare() {
		return isAShare(stockNum);
	}
	
	public static boolean isAShare(String code) {
		String typeStr = null;
		boolean result = false;
		// Codes shorter than eight characters are never A shares. Shenzhen codes are matched by
		// five-character prefix, and Shanghai codes by "SH6" or "SH780". For example, "SZ300123"
		// matches "SZ300" and "SH600123" matches "SH6".
		if (code.length() >= 8) {
			typeStr = code.substring(0, 5);
			if (typeStr.equals("SZ000") || typeStr.equals("SZ002")
					|| typeStr.equals("SZ300") || typeStr.equals("SZ001")) {
				result = true;
			} else {
				typeStr = code.substring(0, 3);
				result = (code.startsWith("SH780")
						|| typeStr.equals("SH6") ? true : false);
			}
		}
		return result;
	}
	
	/**
	 * B股
	 */
	public boolean isBShare() {
		return isBShare(stockNum);
	}
	
	public static boolean isBShare(String code) {
		String typeStr = null;
		boolean result = false;
		if (code.length() >= 8) {
			typeStr = code.substring(0, 5);
			if (typeStr.equals("SH900") || typeStr.equals("SZ200")) {
				result = true;
			}
		}
		return result;
	}
	/**
	 * 沪市B股
	 * @param code
	 * @return
	 */
	public static boolean isSHBShare(String code) {
		// Checks the "SH" prefix and then the B-share test, so only "SH900" codes of eight or more
		// characters pass.
		return 	code.startsWith("SH") && isBShare(code);
	}
	
	/**
	 * 深市B股
	 * @param code
	 * @return
	 */
	public static boolean isSZBShare(String code) {
		// Unlike the other predicates, this one accepts null and short codes and returns false for
		// them.
		return 	code==null || code.length() < 8 ? false:code.substring(0, 5).equals("SZ200");
	}
	/**
	 * 是否有地雷功能
	 * @return
	 */
	public boolean checkHasFuncLandMine(){
		String tmp = null;

		// Checked in order. A shares, sectors, B shares and warrants pass outright. A code of
		// market type 1 passes only for the three listed numbers after its two-letter prefix. Any
		// other SH or SZ code passes when its third and fourth characters form one of the listed
		// pairs; for example, "SZ150123" passes through "15".
		if (isAShare() || getStockNum().substring(0, 2).equals("BI")
				|| isBShare() ||  isQuanZhen()) {
			return true;
		} else if (getMarketType() == 1) {
			tmp = getStockNum().substring(2);
			return tmp.equals("399001") || tmp.equals("000001")
					|| tmp.equals("000300");
		} else if (getStockNum().substring(0, 2).equals("SH")
				|| getStockNum().substring(0, 2).equals("SZ")) {
			tmp = getStockNum().substring(2, 4);
			return tmp.equals("01")
					|| tmp.equals("10")
					|| tmp.equals("11")
					|| tmp.equals("12")
					|| tmp.equals("15")
					|| tmp.equals("16")
					|| tmp.equals("18")		// 深圳基金
					|| tmp.equals("50")		// 上海基金
					|| tmp.equals("51")		// 上海基金
					|| tmp.equals("52")		// 上海基金
					;
		} 
		return false;
	}
	
	/**
	 * @return 是否有F10信息
	 */
	public boolean checkHasFuncF10(){
		return  isBShare(stockNum) || isAShare(stockNum);
	}
	
	public boolean isQuanZhen() {
		return isQuanZhen(stockNum);
	}
	
	/**
	 * @param code：股票代码
	 * @return
	 */
	public static boolean isQuanZhen(String code) {
		// Needs at least four characters; shorter codes throw StringIndexOutOfBoundsException.
		String sub = code.substring(0, 4);
		return sub.equals("SH58") || sub.equals("SZ03");
	}
	
	/**
	 * 基金
	 */
	public boolean isJiJin() {
	    return isJiJin(stockNum);
	}
	
	/**
	 * 判断是否是基金
	 * @param code：股票代码
	 * @return
	 */
	public static boolean isJiJin(String code) {
		return code.startsWith("SH50") || code.startsWith("SH51")
				|| code.startsWith("SH52") || code.startsWith("SZ15")
				|| code.startsWith("SZ16") || code.startsWith("SZ18");
	}

    /**
     * 是否是债券
     * @return
     */
    public boolean isZhaiQuan(){
        return isZhaiQuan(stockNum);
    }

	/**
	 * 是否是债券：代码的市场前缀与按债券代码推断出的市场一致
	 * @param code
	 * @return
	 */
	public static boolean isZhaiQuan(final String code) {
	    // Splits the code into its two-letter market prefix and the rest, then requires the market
	    // inferred from the rest to equal that prefix. "SH010123" infers "SH" from the "01" prefix
	    // and matches. A remainder with no known prefix infers null, and the test fails.
	    if(code.substring(0, 2).equals(getZhaiQuanMarket(code.substring(2,code.length()))))
	        return true;
	    return false;
	}
	
	/**
	 * 按代码前缀判断债券属于上海还是深圳，未匹配时返回null
	 * @param code
	 * @return
	 */
	public static String getZhaiQuanMarket(final String code) {
        String[] codePrefixSh = new String[]{"01", "02", "104", "105",
                "106", "107", "110", "113", "120", "121", "122", "1260", "130", "201", "202", "203", "204"};
        String[] codePrefixSz = new String[]{"100", "101", "108", "109", "111", "112", "115", "119", "125", "1267", "129", "131"};
		// Returns on the first prefix the code starts with. Prefixes run from two to four digits,
		// so "126012" maps to "SH" through "1260" while "126712" maps to "SZ" through "1267".
		for (int i = 0; i < codePrefixSh.length; i ++) {
			if (code.startsWith(codePrefixSh[i])) {
				return "SH";
			}
		}
		for (int i = 0; i < codePrefixSz.length; i ++) {			
			if (code.startsWith(codePrefixSz[i])) {
				return "SZ";
			}
		}
		return null;
    }
	

	/**
	 * @return 是否有L2功能
	 */
	public boolean checkHasFuncLevel2() {
		return checkHasFuncLevel2(stockNum);
	}
	
	/**
	 * @return 是否有L2功能
	 */
	public static boolean checkHasFuncLevel2(String code) {
		// Stops at the first class test that is true. A code shorter than four characters that
		// fails the earlier tests throws in isQuanZhen.
		return isAShare(code)
				|| isBShare(code)
				|| isJiJin(code)
				|| isQuanZhen(code)
        		|| isZhaiQuan(code);
	}
	
	public boolean checkHasFuncDK() {
		return checkHasFuncDK(stockNum);
	}
	
	/**
	 * @return 是否有K线功能
	 */
	public static boolean checkHasFuncDK(String code) {
		// isQZ makes the same "SF" test as isGZQH, so those codes also count here.
		return isAShare(code) 
				|| isBShare(code)
				|| isDaPan(code)
				|| isBanKuai(code)
				|| isJiJin(code)
				|| isQuanZhen(code)
				|| isQZ(code);
	}
	public boolean checkHasFuncMoneyFlow() {
		return checkHasFuncMoneyFlow(stockNum);
	}
	/**
	 * @return 是否有资金流向功能（包含A,B,沪深上证300和板块）
	 */
	public static boolean checkHasFuncMoneyFlow(String code) {
		// Only the three named index codes qualify, by exact match; other indices do not.
		return isAShare(code)
				|| isBShare(code)
				|| code.equals("SH000001")
				|| code.equals("SZ399001")
				|| code.equals("SH000300")
				|| isBanKuai(code);
	}
	
	public boolean checkHasFuncGuba() {
		return isJiJin() || isZhaiQuan()||isAShare() || isBShare()
				|| isQuanZhen() ||isDaPanExtr(stockNum);
	}
	/**
	 * Exact-match list of index codes accepted by checkHasFuncGuba in addition to its class tests.
	 */
	private boolean isDaPanExtr(String code){
		return code.equals("SH000001")
				|| code.equals("SZ399001")
				|| code.equals("SH000002")
				|| code.equals("SH000003")
				|| code.equals("SH000016")
				|| code.equals("SH000010")
				|| code.equals("SH000300")
				|| code.equals("SH000011")
				|| code.equals("SH000015")
				|| code.equals("SZ399002")
				|| code.equals("SZ399003")
				|| code.equals("SZ399004")
				|| code.equals("SZ399005")
				|| code.equals("SZ399006")
				|| code.equals("SH000009");
	}
	/**
	 * 检查股吧状态
	 * @return 1、0 或 -1
	 */
	public byte checkGubaStatus(){
		byte result = 0;
		// Returns 1 for A and B shares and for five index numbers matched after the two-letter
		// prefix. Returns 0 for sectors and for other SZ399 or SH000 codes, and -1 otherwise. Once
		// the first branch fails, the substring(0,5) calls need codes of at least five characters.
		String tmp = stockNum.substring(2);
		if (isAShare() || isBShare()||tmp.equals("000001")||tmp.equals("399001")
				|| tmp.equals("399005")|| tmp.equals("399006")
				|| tmp.equals("000300")) {
			result = 1;
		} else {
			if(isBanKuai(stockNum) ||(stockNum.substring(0,5).equals("SZ399"))
					||(stockNum.substring(0,5).equals("SH000")))
				result = 0;
			else
				result = -1;
		}
		return result;
	}
	public static boolean isSZMain(String code) {
		return code.startsWith("SZ000") || code.startsWith("SZ001");
	}
	public static boolean isSHMain(String code) {
		return code.startsWith("SH60");
	}
	
	/**
	 * 中小板
	 * @param code
	 * @return
	 */
	public static boolean isZX(String code) {
		// Looks past the first two characters, so any prefix works; "SZ002123" and "SH002123" both
		// count.
		return code.substring(2).startsWith("002");
	}
	/**
	 * 创业板
	 * @param code
	 * @return
	 */
	public static boolean isCY(String code) {
		return code.substring(2).startsWith("300");
	}

	public static boolean isTradeable(final String code) {
		if(isAShare(code) || isBShare(code) || isJiJin(code) || isZhaiQuan(code))
			return true;
		return false;
	}
	
	public static boolean HasBelongBanKuai(String code) {
		return isAShare(code);
	}

	public static boolean checkHasLandLineInfo(final String stockNum){
		boolean result = false;
		// Needs at least five characters. The rules follow isAShare and isBShare but without their
		// length check or the "SZ001" and "SH780" prefixes. Next come the fund pairs used by
		// checkHasFuncLandMine, then "BI" or "BK" in any letter case.
		String tmp = stockNum.substring(0, 5);
		//判断A股
		if (tmp.equals("SZ000") || tmp.equals("SZ002")
				|| tmp.equals("SZ300") || stockNum.substring(0, 3).equals("SH6")) {
			result = true;
		}
		//判断沪深B股
		else if (tmp.equals("SH900") || tmp.equals("SZ200")) {
			result = true;
		}
		//判断基金
		else if (stockNum.substring(0, 2).equals("SH") || stockNum.substring(0, 2).equals("SZ")) {
			tmp = stockNum.substring(2, 4);
			result =  (tmp.equals("01")
					|| tmp.equals("10")
					|| tmp.equals("11")
					|| tmp.equals("12")
					|| tmp.equals("15")
					|| tmp.equals("16")
					|| tmp.equals("18")		// 深圳基金
					|| tmp.equals("50")		// 上海基金
					|| tmp.equals("51")		// 上海基金
					|| tmp.equals("52")		// 上海基金
					);
		}
		//判断指数
		else if (stockNum.substring(0, 2).equalsIgnoreCase("BI")
				|| stockNum.substring(0, 2).equalsIgnoreCase("BK")) {
			result = true;
		}
		return result;
	}

	public static boolean hasPrefix(String stockNum) {
		// Case-insensitive, unlike the classifiers, which compare uppercase prefixes exactly.
		String s=stockNum.toUpperCase();
		if(s.startsWith("SF") || s.startsWith("HK") || s.startsWith("IX")
			|| s.startsWith("BI") || s.startsWith("SZ") || s.startsWith("SH"))
			return true;
		return false;
	}

	public boolean hasPrefix() {
		return hasPrefix(getStockNum());
	}

	@Override
	public String toString() {
		return "STOCK[StockName: " + stockName + ", StockNum: " + stockNum + ", MarketType: "
				+ marketType + ", IsAdded"+ isAdd+"]";
	}
	
	
}
