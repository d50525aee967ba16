package com.elveza.android.fund.util;

/**
 * Keys, values and shared state of the bank card screens. The card list is opened with an
 * "open type" extra: to add a card, or to show the banks that are supported (a view-only list);
 * every key the callers put it under is that one extra, so FundBankCardListActivity reads it.
 */
public class CardConstants {

	/** The open-type extra of the card list. */
	public static final String EXTRA_OPEN_TYPE = "openType";

	/** Open types; the card list view takes the same values as its optype. */
	public static final int OPEN_TYPE_ADD_CARD = 1;
	public static final int OPEN_TYPE_SUPPORTED_BANKS = 2;
	public static final int OPTYPE_OPEN_ACCOUNT = 3;

	/** Opened from the new-card choice of a card change: a card is added. */
	public static final int FROM_SELECT_NEW_BANK_CARD = OPEN_TYPE_ADD_CARD;

	/** Opened from the open-account steps: the supported banks are shown. */
	public static final int sourceOpenAccount = OPEN_TYPE_SUPPORTED_BANKS;

	/** Boolean extra: the verification page was reached from a bank's own page. */
	public static final String EXTRA_FROM_BANK = "fromBank";

	/** The card picked on the SMS verification step, kept for the card management screen. */
	public static String selectedBankCard;

	/** The number of the card just added. */
	public static String newBankCardNo;

	/** The card to mark as chosen, and the card to select, in the new-card list. */
	public static String currentBankCardNo;
	public static String defaultBankCardNo;

	/** The card list last loaded by the card management screen; cleared to load it again. */
	public static String cachedData;

	/** The bank chosen on an investment plan's bank list, until the plan screen takes it. */
	public static com.elveza.android.fund.bean.fundtrade.BankInfo pendingBankInfo;
}
