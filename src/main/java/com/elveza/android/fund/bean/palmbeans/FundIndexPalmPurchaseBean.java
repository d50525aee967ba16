/*
 * Holds one fund row for a purchase list, with its net value, subscription limits, fees and six
 * period changes. Each period setter also stores its value in a shared six-slot array: 0 day, 1
 * week, 2 month, 3 season, 4 year, 5 half-year. A static index, common to every instance, picks
 * which slot the getAnnualXD methods read, sort and colour. Moving that index with indexPlus or
 * setIndex therefore switches the displayed period for all beans at once.
 */
package com.elveza.android.fund.bean.palmbeans;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

public class FundIndexPalmPurchaseBean implements Serializable
{
	private static final long serialVersionUID = 83478374837489L;

	public static final String KEY = FundIndexPalmPurchaseBean.class.getName();

	/** true=可定投 false=不可定投 */
	private boolean enableDt;

	/** 周期类型 */
	private String periodType;

	/**
	 * Static, so one value is shared by every bean. It must stay within 0 to 5, because it indexes
	 * annuals directly.
	 */
	public static int index = 0;

	/**
	 * Slots stay null until their setter runs. Readers catch the resulting exceptions where they
	 * parse the value.
	 */
	private String[] annuals = new String[6];

	private String fundCode = "";

	private String fundName = "";

	private boolean isCanIn = false;

	private String fundState;
	private String fundStateName = "";

	private String weekFloat = "";
	private String dayFloat = "";
	private String monthFloat = "";
	private String seasonFloat = "";
	private String semiyearFloat = "";

	private String yearFloat = "";

	private String navDate = "";

	private String nav = "";

	/** 起投金额 最大 */
	private String max = "0";

	private String min = "0";

	private String fee = "";

	private String discountFee = "";

	/**
	 * Steps through the six periods and wraps around. For example, 5 goes to 6, is reset, and
	 * becomes 0.
	 */
	public static void indexPlus()
	{
		index++;
		if (index > 5)
			index = 0;
	};

	/**
	 * No range check is made here, so the caller must pass a value from 0 to 5.
	 */
	public static void setIndex(int position)
	{
		index = position;
	}

	public boolean isEnableDt()
	{
		return enableDt;
	}

	public void setEnableDt(boolean enableDt)
	{
		this.enableDt = enableDt;
	}

	public String getFee()
	{
		return fee;
	}

	public void setFee(String fee)
	{
		this.fee = fee;
	}

	public String getDiscountFee()
	{
		return discountFee;
	}

	public void setDiscountFee(String discountFee)
	{
		this.discountFee = discountFee;
	}

	public String getFundState()
	{
		return fundState;
	}

	public void setFundState(String fundState)
	{
		this.fundState = fundState;
	}

	public static String getClassKeyName()
	{
		return KEY;
	}

	public String getMax()
	{
		return max;
	}

	public void setMax(String max)
	{
		this.max = max;
	}

	/**
	 * Formats the minimum for display. "10000" ends in four zeros and becomes "1万"; "500" becomes
	 * "500元".
	 */
	public String getMin()
	{
		if (min.endsWith("0000"))
		{
			return min.substring(0, min.length() - 4) + "万";
		}
		else
		{
			return min + "元";
		}
	}

	/**
	 * Parses the raw text, so a non-numeric max throws NumberFormatException to the caller.
	 */
	public double getDoubleMax()
	{
		return Double.parseDouble(max);
	}

	public double getDoubleMin()
	{
		return Double.parseDouble(min);
	}

	/**
	 * Stores whole numbers without decimals so getMin can detect the trailing zeros. For example,
	 * "100.00" is stored as "100", and "12.5" stays "12.5". Text that cannot be parsed is stored
	 * unchanged.
	 */
	public void setMin(String min)
	{
		try
		{
			double dMin = Double.parseDouble(min);
			if (dMin % 1 == 0)
			{
				this.min = (int) dMin + "";
			}
			else
			{
				this.min = min;
			}
		}
		catch (Exception ex)
		{
			this.min = min;
		}
	}

	public String getFundStateName()
	{
		return fundStateName;
	}

	public void setFundStateName(String fundStateName)
	{
		this.fundStateName = fundStateName;
	}

	public String getFundCode()
	{
		return fundCode;
	}

	public void setFundCode(String fundCode)
	{
		this.fundCode = fundCode;
	}

	public String getFundName()
	{
		return fundName;
	}

	public void setFundName(String fundName)
	{
		this.fundName = fundName;
	}

	/**
	 * Shows the net value with four decimals, for example "1.2" becomes "1.2000". Non-numeric text
	 * gives "—".
	 */
	public String getNav()
	{
		try
		{
			return formatText(Double.valueOf(nav));
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		return "—";
	}

	public void setNav(String nav)
	{
		this.nav = nav;
	}

	/**
	 * Returns only the part of the stored date text that TextFormatUtil.extractBetweenDashAndSpace
	 * extracts.
	 */
	public String getNavDate()
	{

		return TextFormatUtil.extractBetweenDashAndSpace(navDate);
	}

	public void setNavDate(String navDate)
	{
		this.navDate = navDate;
	}

	public String getPeriodType()
	{
		return periodType;
	}

	public void setPeriodType(String periodType)
	{
		this.periodType = periodType;
	}

	/**
	 * Reads the period slot chosen by the static index, shows it with two decimals and "%", and
	 * shows "—" when it is not numeric.
	 */
	public String getAnnualXD()
	{
		try
		{
			return TextFormatUtil.formatTwoDecimals(annuals[index]) + "%";
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		return "—";
	}

	/**
	 * Positive values are red, zero is black, and negative values are green. Any parse failure,
	 * including an unset slot, falls back to black.
	 */
	public int getAnnualXDColor()
	{
		int color;
		try
		{
			double temp = Double.valueOf(annuals[index]);
			if (temp > 0)
				color = ColorResources.datecolor_red;
			else if (temp == 0)
				color = ColorResources.black;
			else
				color = ColorResources.datecolor_green;
		}
		catch (Exception ex)
		{
			color = ColorResources.black;
		}
		return color;
	}

	// 格式化
	private String formatText(double value, int depth)
	{
		// A depth of 0 selects four decimals; any other depth selects two.
		String temp = "#0.00";
		if (depth == 0)
			temp = "#0.0000";
		DecimalFormat df = new DecimalFormat(temp);
		return df.format(value);
	}

	/**
	 * Always uses four decimals; getNav relies on this.
	 */
	private String formatText(double value)
	{
		String temp = "#0.0000";
		DecimalFormat df = new DecimalFormat(temp);
		return df.format(value);
	}

	public double getAnnualXDDouble()
	{
		try
		{
			return Double.valueOf(annuals[index]);
		}
		catch (NumberFormatException e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Builds a sort key that places non-B funds above B funds when sorted in descending order. For
	 * example, 3.5 becomes 1003.5 for a non-B fund and stays 3.5 for a B fund.
	 */
	public double getAnnualXDDoubleSort()
	{
		double ret;
		try
		{
			ret = Double.valueOf(annuals[index]);
			// 非B类基金排在前面
			if (!fundName.endsWith("B") && !fundName.endsWith("b"))
			{
				ret = ret + 1000;
			}
		}
		catch (NumberFormatException | NullPointerException e)
		{
			// Unparseable or unset values sink below all numeric ones: -1000 for non-B funds and
			// -2000 for B funds.
			if (!fundName.endsWith("B") && !fundName.endsWith("b"))
			{
				ret = -1000;
			}
			else
			{
				ret = -2000;
			}
		}

		return ret;
	}

	public boolean isCanIn()
	{
		return isCanIn;
	}

	public void setCanIn(boolean isCanIn)
	{
		this.isCanIn = isCanIn;
	}

	public String getDayFloat()
	{
		return dayFloat;
	}

	public void setDayFloat(String dayFloat)
	{
		// Each period setter writes its fixed slot in annuals as well as its own field, so both
		// views stay in step.
		annuals[0] = dayFloat;
		this.dayFloat = dayFloat;
	}

	public String getWeekFloat()
	{
		return weekFloat;
	}

	public void setWeekFloat(String weekFloat)
	{
		annuals[1] = weekFloat;
		this.weekFloat = weekFloat;
	}

	public String getMonthFloat()
	{
		return monthFloat;
	}

	public void setMonthFloat(String monthFloat)
	{
		annuals[2] = monthFloat;
		this.monthFloat = monthFloat;
	}

	public String getSeasonFloat()
	{
		return seasonFloat;
	}

	public void setSeasonFloat(String seasonFloat)
	{
		annuals[3] = seasonFloat;
		this.seasonFloat = seasonFloat;
	}

	private String fundTypeEx;

	public String getFundTypeEx()
	{
		return fundTypeEx;
	}

	public void setFundTypeEx(String fundTypeEx)
	{
		this.fundTypeEx = fundTypeEx;
	}

	public String getSemiyearFloat()
	{
		return semiyearFloat;
	}

	public void setSemiyearFloat(String semiyearFloat)
	{
		// Half-year uses slot 5 and year uses slot 4, matching the field numbering documented on
		// getTimeTypeValue.
		annuals[5] = semiyearFloat;
		this.semiyearFloat = semiyearFloat;
	}

	public String getYearFloat()
	{
		return yearFloat;
	}

	public void setYearFloat(String yearFloat)
	{
		annuals[4] = yearFloat;
		this.yearFloat = yearFloat;
	}

	private String unitAcc; // 单位累计净值

	/**
	 * 获取涨幅值
	 * @param field 0：日；1：周；2：月；3：季；4：年；5：半年
	 * @return 涨幅值，为异常时返回-10000
	 */
	public double getTimeTypeValue(int field)
	{
		// Reads the slot given by field, not the static index. The -10000 fallback keeps bad
		// values at the bottom of an ascending comparison.
		double dtypeValue;
		try
		{
			dtypeValue = Double.valueOf(annuals[field]);
		}
		catch (NumberFormatException e)
		{
			dtypeValue = -10000;
		}
		return dtypeValue;
	}

	/**
	 * 获取涨幅值
	 * @param field 0：日；1：周；2：月；3：季；4：年；5：半年
	 * @return 涨幅值，值为"null"时返回"-"
	 */
	public String getTimeTypeValueString(int field)
	{
		// Compares the text "null", as sent in the data, and shows "-" in its place. The slot must
		// be set, or the call throws.
		return annuals[field].equals("null") ? "-" : annuals[field];
	}

	/**
	 * 获取涨幅值显示颜色
	 * @param field 0：日；1：周；2：月；3：季；4：年；5：半年
	 * @return 颜色值
	 */
	public int getValueColor(int field)
	{
		// Uses the same colour rules as getAnnualXDColor, but for an explicitly chosen period.
		int color;
		try
		{
			double temp = Double.valueOf(annuals[field]);
			if (temp > 0)
				color = ColorResources.datecolor_red;
			else if (temp == 0)
				color = ColorResources.black;
			else
				color = ColorResources.datecolor_green;
		}
		catch (Exception ex)
		{
			color = ColorResources.black;
		}
		return color;
	}

}
