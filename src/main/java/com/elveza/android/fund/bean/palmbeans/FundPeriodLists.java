/*
 * Splits a fund list into three period groups by fund type code while keeping the full list.
 * setAllFunds rebuilds the groups from a new list. getFundsByPeriod then returns one group for a
 * period string. clearLists empties every list.
 */
package com.elveza.android.fund.bean.palmbeans;

import java.util.ArrayList;

public class FundPeriodLists
{
	// 分类存储
	private ArrayList<FundIndexPalmPurchaseBean> allFunds = new ArrayList<FundIndexPalmPurchaseBean>();
	private ArrayList<FundIndexPalmPurchaseBean> period7Funds = new ArrayList<FundIndexPalmPurchaseBean>();
	private ArrayList<FundIndexPalmPurchaseBean> period14Funds = new ArrayList<FundIndexPalmPurchaseBean>();
	private ArrayList<FundIndexPalmPurchaseBean> period30Funds = new ArrayList<FundIndexPalmPurchaseBean>();

	/**
	 * Accepts "-1", "7", "14" or "30". Any other string, like "-1", returns the full list.
	 */
	public ArrayList<FundIndexPalmPurchaseBean> getFundsByPeriod(String periodType)
	{
		if (periodType.equals("-1"))
			return allFunds;
		else if (periodType.equals("7"))
			return period7Funds;
		else if (periodType.equals("14"))
			return period14Funds;
		else if (periodType.equals("30"))
			return period30Funds;
		return allFunds;
	}

	// 分类存储
	public void setAllFunds(ArrayList<FundIndexPalmPurchaseBean> funds)
	{
		period7Funds.clear();
		period14Funds.clear();
		period30Funds.clear();
		// Keeps a reference to the caller's list rather than a copy, so clearLists also empties
		// that list.
		this.allFunds = funds;
		for (int i = 0; i < funds.size(); i++)
		{
			// Fund type 203 goes to the 7-day group, 201 to the 14-day group and 202 to the 30-day
			// group. Funds with other codes appear only in the full list.
			if (funds.get(i).getFundTypeEx().equals("203"))
				period7Funds.add(funds.get(i));
			else if (funds.get(i).getFundTypeEx().equals("201"))
				period14Funds.add(funds.get(i));
			else if (funds.get(i).getFundTypeEx().equals("202"))
				period30Funds.add(funds.get(i));
		}
	}

	public void clearLists()
	{
		allFunds.clear();
		period7Funds.clear();
		period14Funds.clear();
		period30Funds.clear();
	}
}
