/*
 * Describes a fixed-period fund offered for selection, keeping four annualised yields both in
 * named fields and in the annuals array. The static index, shared by every instance and advanced
 * by indexPlus, picks which yield getAnnualXD, getAnnualXDDouble and getAnnualXDDoubleSort read,
 * so changing it switches the period for all rows at once. getMinSgInvested and getUnitAcc turn
 * stored numeric text into labels, and "—" is shown where a yield or net value cannot be parsed.
 */
package com.elveza.android.fund.bean.fundtrade;

import com.elveza.android.fund.util.TextFormatUtil;

import java.io.Serializable;
import java.text.DecimalFormat;

public class FixedFundChooseData implements Serializable {

	private static final long serialVersionUID = 1L;
	public static final String CLASSNAME = "FixedFundChooseData";	
	/**
	 * Static and shared across all instances; it must stay between 0 and 3 so that annuals[index]
	 * stays inside the array.
	 */
	public static int index=0;//0是7日，1是14日，2是28日，3是35日
	private String annual14D;
	private String annual28D;
	private String annual35D;
	private String annual7D;
	/**
	 * Slots 0 to 3 are filled by the 7, 14, 28 and 35 day setters; each slot stays null until its
	 * setter runs.
	 */
	private String[] annuals=new String[4];
	private String max="0";
	private String minSgInvested="0";
	private String fundState;
	private String fundStateName;
	private String fundCode="";
	private String fundName="";
	private String unitAcc;
	private String navdate;
	private String periodType;
	private String serialNo;
	public FixedFundChooseData() {
		super();
	}
	
	public static void indexPlus() {
		// Wraps after 3, so repeated calls cycle 0, 1, 2, 3, 0.
		index++;
		if (index > 3) {
			index = 0;
		}
	}
	
	public String getAnnual14D() {
		return annual14D;
	}
	public void setAnnual14D(String annual14d) {
		annuals[1]=annual14d;
		annual14D = annual14d;
	}
	public String getAnnual28D() {
		return annual28D;
	}
	public void setAnnual28D(String annual28d) {
		annuals[2]=annual28d;
		annual28D = annual28d;
	}
	public String getAnnual35D() {
		return annual35D;
	}
	public void setAnnual35D(String annual35d) {
		annuals[3]=annual35d;
		annual35D = annual35d;
	}
	public String getFundState() {
		return fundState;
	}
	public void setFundState(String fundState) {
		this.fundState = fundState;
	}
	public static String getClassname() {
		return CLASSNAME;
	}
	public String getMax() {
		return max;
	}
	public void setMax(String max) {
		this.max = max;
	}
	public String getMinSgInvested() {	
		String minSgStr = minSgInvested;
		// Whole tens of thousands become 万, so "50000" gives "5万" and "50000.0" gives "5万" through
		// the second branch. "100.0" gives "100元", and "15000" gives "15000元" because its last
		// four characters are not all zeros.
		if (minSgInvested.length()>4&&minSgInvested.endsWith("0000")) {
			minSgStr = minSgInvested.substring(0, minSgInvested.length()-4)+"万";
		} else if (minSgInvested.length()>6&&minSgInvested.endsWith("0000.0")) {
			minSgStr = minSgInvested.substring(0, minSgInvested.length()-6)+"万";
		} else if (minSgInvested.length()>2&&minSgInvested.endsWith(".0")) {
			minSgStr = minSgInvested.substring(0, minSgInvested.length()-2)+"元";
		} else {		
			minSgStr = minSgInvested +"元";
		}
		return minSgStr;
	}
	public double getDoubleMax() {
		return Double.parseDouble(max);
	}
	public double getDoubleMinSgInvested() {
		return Double.parseDouble(minSgInvested);
	}
	public void setMinSgInvested(String minSgInvested) {
		this.minSgInvested = minSgInvested;
	}
	public String getFundStateName() {
		return fundStateName;
	}
	public void setFundStateName(String fundStateName) {
		this.fundStateName = fundStateName;
	}
	public String getFundCode() {
		return fundCode;
	}
	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}
	public String getFundName() {
		return fundName;
	}
	public void setFundName(String fundName) {
		this.fundName = fundName;
	}	
	public String getUnitAcc() {
		String unitAccstr = "—";
		try {
			// Uses four decimals, so "1.02" gives "1.0200"; non-numeric text gives "—".
			unitAccstr = formatText(Double.valueOf(unitAcc));
		} catch (NumberFormatException e) {
			e.printStackTrace();
			unitAccstr = "—";
		}
		return unitAccstr;
	}
	public void setUnitAcc(String unitAcc) {
		this.unitAcc = unitAcc;
	}
	public String getNavdate() {
		return TextFormatUtil.extractBetweenDashAndSpace(navdate);
	}
	public void setNavdate(String navdate) {
		this.navdate = navdate;
	}
	public String getAnnual7D() {
		return annual7D;
	}
	public void setAnnual7D(String annual7d) {
		annuals[0] = annual7d;
		annual7D = annual7d;
	}
	public String getPeriodType() {
		return periodType;
	}
	public void setPeriodType(String periodType) {
		this.periodType = periodType;
	}
	public String getAnnualXD() {
		String annualXDStr = "—";
		if (!TextFormatUtil.isEmptyValue(annuals[index])) {
			try {
				// The 7-day slot at index 0 gets four decimals and the others get two, so "2.5"
				// gives "2.5000%" at index 0 and "2.50%" at index 1.
				annualXDStr = formatText(Double.valueOf(annuals[index]),index)+"%";
			} catch (NumberFormatException e) {
				e.printStackTrace();
				annualXDStr = "—";
			}
		} else {
			annualXDStr = "—";
		}
		return annualXDStr;
		
	}
	
	private String formatText(double d,int i) {
		// Index 0 switches to four decimals; any other index keeps two.
		String format="#0.00";
		if(i==0){
			format="#0.0000";
		}
		DecimalFormat formatter = new DecimalFormat(format);
		return formatter.format(d);
	}
	
	private String formatText(double d) {
		DecimalFormat formatter = new DecimalFormat("#0.0000");
		return formatter.format(d);
	}
	
	public double getAnnualXDDouble() {
		double temp = 0;
		try {
			// Text that cannot be parsed reads as 0.
			temp = Double.valueOf(annuals[index]);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			temp = 0;
		}
		return temp;
	}
	
	public double getAnnualXDDoubleSort() {
		double temp = 0;
		try {
			temp = Double.valueOf(annuals[index]);
			// Names not ending in B or b get 1000 added, so "3.2" gives 1003.2 for a plain name
			// and 3.2 for a name ending in B, which puts plain names above B-suffixed ones
			// whenever yields stay under 1000. A missing or unparseable yield falls back to 1000
			// or 0 by the same name test.
			if(!this.fundName.endsWith("B")&&!this.fundName.endsWith("b")){
				temp=temp+1000;
			}
		} catch (NumberFormatException | NullPointerException e) {
			if(this.fundName.endsWith("B")||this.fundName.endsWith("b")){
				temp = 0;
			}else{
				temp=1000;
			}
		}
		return temp;
	}
	
	@Override
	public String toString() {
		return "max=" + max + ", minSgInvested=" + minSgInvested
				+ ", fundStateName" + fundStateName + ", fundCode=" + fundCode
				+ ", fundName=" + fundName + ", unitAcc=" + unitAcc
				+ ", navdate=" + navdate + ", annual14D=" + annual14D
				+ ", annual28D=" + annual28D + ", annual35D=" + annual35D
				+ ", annual7D=" + annual7D + ", fundState=" + fundState;
	}
	
}
