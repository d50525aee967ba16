package com.elveza.android.fund.util;

/**
 * The fund kinds of the watchlist. A kind is what WatchlistManager.classifyCode makes of a fund
 * type code (money market, wealth management, closed-end, otherwise open-end). A watchlist entry
 * stores its kind as a one-character prefix before the fund name (openCode ... etfCode), which
 * is how the saved list keeps it.
 */
public class FundType {

	/** Kinds, as classifyCode returns them. */
	public static final String openEndType = "open";
	public static final String moneyMarketType = "money";
	public static final String wealthType = "wealth";
	public static final String closedType = "closed";

	/** Prefixes of a watchlist entry's name field: type one to four. */
	public static final String openCode = "1";
	public static final String closedCode = "2";
	public static final String fofCode = "3";
	public static final String etfCode = "4";

	/** The type code of a QDII fund (type Q in the second field of the code). */
	public static final String defaultCode = "F_Q_";
}
