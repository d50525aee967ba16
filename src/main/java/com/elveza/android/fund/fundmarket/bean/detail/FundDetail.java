/*
 * Holds one fund's detail record as plain fields with getters and setters, with no checks and no
 * derived state beyond isMonetary and the four-string subscription process. A record starts with
 * only its code, and every other field keeps its Java default (null, 0 or false) until a setter
 * runs. writeToParcel flattens the fields from fundCode through similarFunds in declaration order,
 * and CREATOR rebuilds a record from that stream, so the two must change together. The quote
 * strings, earnValues and the fields declared after them, saveState and the subscription process
 * are not written, so a record passed through a Parcel does not carry them.
 */
package com.elveza.android.fund.fundmarket.bean.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.elveza.android.fund.fundmarket.activity.detail.ChartStateHolder;

import java.util.List;

/**
 * <p>
 * 基金详情
 * <p>
 * Filled by FundDetailUtil's parse methods from the detail replies; the fields the detail pager
 * hands on in an Intent travel through writeToParcel, in the order FundDetailCreator reads them.
 * fundType is the page category the detail screen keys its remembered tabs by: 1 common, 2
 * monetary, 4 new product, 6 exchange-listed (isPit).
 */
public class FundDetail implements Parcelable {
	/**
	 * The codes are not contiguous, and 3 and 5 have no constant here. Inside this class only
	 * TYPE_MONETARY is compared against fundType, in isMonetary.
	 */
	public static final int TYPE_COMMON = 1;
	public static final int TYPE_MONETARY = 2;
	public static final int TYPE_NEW = 4;
	public static final int TYPE_PIT = 6;

	/**
	 * Android looks up a public static field named exactly CREATOR to unmarshal a Parcelable, so
	 * renaming or removing it breaks every Intent or Bundle that carries a FundDetail.
	 */
	public static final Parcelable.Creator<FundDetail> CREATOR = new FundDetailCreator();

	/**
	 * The only field the constructor sets, and the first value written to the parcel, because the
	 * reading side needs it before anything else to build the object.
	 */
	String fundCode;
	String backCode;
	String sgCode;
	String qdtCode;
	String fundName;
	/**
	 * Compared with the TYPE_ constants; any int is accepted, so a value with no constant simply
	 * matches none of them, and 0 stays the value until setFundType runs.
	 */
	int fundType;
	String fundTypeName;
	int riskLevel;
	int rankLevel;
	String subjectName;
	String subjectID;
	String subjectURL;
	boolean isNew;
	boolean isPit;
	boolean isHQB;
	boolean isClosed;
	boolean isQDII;
	boolean isStructured;
	boolean isDelist;
	/**
	 * value and date are kept as the text received and parcelled as strings, while increase is a
	 * double and goes through writeDouble.
	 */
	String value;
	String date;
	double increase;
	String originFee;
	String fee;
	String stateSubscribe;
	String stateRedemption;
	boolean isSale;
	boolean canSubscribe;
	boolean canThrow;
	boolean isList;
	int appointState;
	String appointUrl;
	boolean canCashBuy;
	boolean canQuickBackCash;
	boolean canTransfer;
	String minSubscribe;
	String minThrow;
	int subscribeConfirmDate;
	int redemptionConfirmDate;
	int redemptionChargeDate;
	/**
	 * Both subscription dates are longs and are parcelled with writeLong; the three confirm and
	 * charge fields above them are ints and use writeInt.
	 */
	long subscribeStartDate;
	long subscribeEndDate;
	String managers;
	String scale;
	String invest;
	String dividends;
	String structured;
	String company;
	String similarFunds;
	/**
	 * From here through discount the quote fields are strings that writeToParcel does not write,
	 * so they are null in a record rebuilt from a Parcel.
	 */
	String close;
	String open;
	String previousClose;
	String high;
	String low;
	String change;
	String changePercent;
	String updateTime;
	String volume;
	String amount;
	String raise;
	String fall;
	String discount;
	/**
	 * The setter stores the array it is given and the getter returns that same array, so a caller
	 * that edits it changes this record too; it is not parcelled.
	 */
	double[] earnValues;
	String feature;
	boolean isShowBouns;
	int tradeState;
	String companyId;
	/**
	 * Shared by reference like earnValues: setSubjects keeps the caller's list and getSubjects
	 * hands it back, so edits on either side show up in both.
	 */
	List<ChartStyle> subjects;
	String market;
	String delistDate;
	boolean isHK;
	boolean isHighEnd;

	/** 副本的状态，例如图表的范围和标签，由详情页在翻页时保存和恢复 */
	private ChartStateHolder saveState;
	/** 申购进度：起止日期、认购、封闭期、开放申购 */
	private String subscribeTime;
	/**
	 * These three, with subscribeTime, change only together through setSubscribeProcess and are
	 * read only as one array from getSubscribeProcess.
	 */
	private String subscribeRaise;
	private String subscribeClosed;
	private String subscribeOpen;

	/**
	 * No other constructor is shown, so every record needs a code up front; passing null is
	 * accepted and is written to the parcel as a null string.
	 */
	public FundDetail(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getFundCode() {
		return fundCode;
	}

	public void setFundCode(String fundCode) {
		this.fundCode = fundCode;
	}

	public String getBackCode() {
		return backCode;
	}

	public void setBackCode(String backCode) {
		this.backCode = backCode;
	}

	public String getSgCode() {
		return sgCode;
	}

	public void setSgCode(String sgCode) {
		this.sgCode = sgCode;
	}

	public String getQdtCode() {
		return qdtCode;
	}

	public void setQdtCode(String qdtCode) {
		this.qdtCode = qdtCode;
	}

	public String getFundName() {
		return fundName;
	}

	public void setFundName(String fundName) {
		this.fundName = fundName;
	}

	public int getFundType() {
		return fundType;
	}

	public void setFundType(int fundType) {
		this.fundType = fundType;
	}

	public String getFundTypeName() {
		return fundTypeName;
	}

	public void setFundTypeName(String fundTypeName) {
		this.fundTypeName = fundTypeName;
	}

	public int getRiskLevel() {
		return riskLevel;
	}

	public void setRiskLevel(int riskLevel) {
		this.riskLevel = riskLevel;
	}

	public int getRankLevel() {
		return rankLevel;
	}

	public void setRankLevel(int rankLevel) {
		this.rankLevel = rankLevel;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getSubjectID() {
		return subjectID;
	}

	public void setSubjectID(String subjectID) {
		this.subjectID = subjectID;
	}

	public String getSubjectURL() {
		return subjectURL;
	}

	public void setSubjectURL(String subjectURL) {
		this.subjectURL = subjectURL;
	}

	public boolean isNew() {
		return isNew;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public boolean isPit() {
		return isPit;
	}

	public void setIsPit(boolean isPit) {
		this.isPit = isPit;
	}

	public boolean isHQB() {
		return isHQB;
	}

	public void setIsHQB(boolean isHQB) {
		this.isHQB = isHQB;
	}

	public boolean isClosed() {
		return isClosed;
	}

	public void setIsClosed(boolean isClosed) {
		this.isClosed = isClosed;
	}

	public boolean isQDII() {
		return isQDII;
	}

	public void setIsQDII(boolean isQDII) {
		this.isQDII = isQDII;
	}

	public boolean isStructured() {
		return isStructured;
	}

	public void setIsStructured(boolean isStructured) {
		this.isStructured = isStructured;
	}

	public boolean isDelist() {
		return isDelist;
	}

	public void setIsDelist(boolean isDelist) {
		this.isDelist = isDelist;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public double getIncrease() {
		return increase;
	}

	public void setIncrease(double increase) {
		this.increase = increase;
	}

	public String getOriginFee() {
		return originFee;
	}

	public void setOriginFee(String originFee) {
		this.originFee = originFee;
	}

	public String getFee() {
		return fee;
	}

	public void setFee(String fee) {
		this.fee = fee;
	}

	public String getStateSubscribe() {
		return stateSubscribe;
	}

	public void setStateSubscribe(String stateSubscribe) {
		this.stateSubscribe = stateSubscribe;
	}

	public String getStateRedemption() {
		return stateRedemption;
	}

	public void setStateRedemption(String stateRedemption) {
		this.stateRedemption = stateRedemption;
	}

	public boolean isSale() {
		return isSale;
	}

	public void setIsSale(boolean isSale) {
		this.isSale = isSale;
	}

	public boolean canSubscribe() {
		return canSubscribe;
	}

	public void setCanSubscribe(boolean canSubscribe) {
		this.canSubscribe = canSubscribe;
	}

	public boolean canThrow() {
		return canThrow;
	}

	public void setCanThrow(boolean canThrow) {
		this.canThrow = canThrow;
	}

	public boolean isList() {
		return isList;
	}

	public void setIsList(boolean isList) {
		this.isList = isList;
	}

	public int getAppointState() {
		return appointState;
	}

	public void setAppointState(int appointState) {
		this.appointState = appointState;
	}

	public String getAppointUrl() {
		return appointUrl;
	}

	public void setAppointUrl(String appointUrl) {
		this.appointUrl = appointUrl;
	}

	public boolean canCashBuy() {
		return canCashBuy;
	}

	public void setCanCashBuy(boolean canCashBuy) {
		this.canCashBuy = canCashBuy;
	}

	public boolean canQuickBackCash() {
		return canQuickBackCash;
	}

	public void setCanQuickBackCash(boolean canQuickBackCash) {
		this.canQuickBackCash = canQuickBackCash;
	}

	public boolean canTransfer() {
		return canTransfer;
	}

	public void setCanTransfer(boolean canTransfer) {
		this.canTransfer = canTransfer;
	}

	public String getMinSubscribe() {
		return minSubscribe;
	}

	public void setMinSubscribe(String minSubscribe) {
		this.minSubscribe = minSubscribe;
	}

	public String getMinThrow() {
		return minThrow;
	}

	public void setMinThrow(String minThrow) {
		this.minThrow = minThrow;
	}

	public int getSubscribeConfirmDate() {
		return subscribeConfirmDate;
	}

	public void setSubscribeConfirmDate(int subscribeConfirmDate) {
		this.subscribeConfirmDate = subscribeConfirmDate;
	}

	public int getRedemptionConfirmDate() {
		return redemptionConfirmDate;
	}

	public void setRedemptionConfirmDate(int redemptionConfirmDate) {
		this.redemptionConfirmDate = redemptionConfirmDate;
	}

	public int getRedemptionChargeDate() {
		return redemptionChargeDate;
	}

	public void setRedemptionChargeDate(int redemptionChargeDate) {
		this.redemptionChargeDate = redemptionChargeDate;
	}

	public long getSubscribeStartDate() {
		return subscribeStartDate;
	}

	public void setSubscribeStartDate(long subscribeStartDate) {
		this.subscribeStartDate = subscribeStartDate;
	}

	public long getSubscribeEndDate() {
		return subscribeEndDate;
	}

	public void setSubscribeEndDate(long subscribeEndDate) {
		this.subscribeEndDate = subscribeEndDate;
	}

	public String getManagers() {
		return managers;
	}

	public void setManagers(String managers) {
		this.managers = managers;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getInvest() {
		return invest;
	}

	public void setInvest(String invest) {
		this.invest = invest;
	}

	public String getDividends() {
		return dividends;
	}

	public void setDividends(String dividends) {
		this.dividends = dividends;
	}

	public String getStructured() {
		return structured;
	}

	public void setStructured(String structured) {
		this.structured = structured;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getSimilarFunds() {
		return similarFunds;
	}

	public void setSimilarFunds(String similarFunds) {
		this.similarFunds = similarFunds;
	}

	public String getClose() {
		return close;
	}

	public void setClose(String close) {
		this.close = close;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getPreviousClose() {
		return previousClose;
	}

	public void setPreviousClose(String previousClose) {
		this.previousClose = previousClose;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public String getChange() {
		return change;
	}

	public void setChange(String change) {
		this.change = change;
	}

	public String getChangePercent() {
		return changePercent;
	}

	public void setChangePercent(String changePercent) {
		this.changePercent = changePercent;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getVolume() {
		return volume;
	}

	public void setVolume(String volume) {
		this.volume = volume;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getRaise() {
		return raise;
	}

	public void setRaise(String raise) {
		this.raise = raise;
	}

	public String getFall() {
		return fall;
	}

	public void setFall(String fall) {
		this.fall = fall;
	}

	public String getDiscount() {
		return discount;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public double[] getEarnValues() {
		return earnValues;
	}

	public void setEarnValues(double[] earnValues) {
		this.earnValues = earnValues;
	}

	public String getFeature() {
		return feature;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public boolean isShowBouns() {
		return isShowBouns;
	}

	public void setIsShowBouns(boolean isShowBouns) {
		this.isShowBouns = isShowBouns;
	}

	public int getTradeState() {
		return tradeState;
	}

	public void setTradeState(int tradeState) {
		this.tradeState = tradeState;
	}

	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public List<ChartStyle> getSubjects() {
		return subjects;
	}

	public void setSubjects(List<ChartStyle> subjects) {
		this.subjects = subjects;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getDelistDate() {
		return delistDate;
	}

	public void setDelistDate(String delistDate) {
		this.delistDate = delistDate;
	}

	public boolean isHK() {
		return isHK;
	}

	public void setIsHK(boolean isHK) {
		this.isHK = isHK;
	}

	public boolean isHighEnd() {
		return isHighEnd;
	}

	public void setIsHighEnd(boolean isHighEnd) {
		this.isHighEnd = isHighEnd;
	}

	/** 货币基金 */
	public boolean isMonetary() {
		// Decided only by fundType; the boolean flags such as isNew or isPit play no part, so a
		// record with fundType 2 counts as monetary whatever they say.
		return fundType == TYPE_MONETARY;
	}

	/**
	 * Set by the detail page that loaded this fund; null until then.
	 */
	public ChartStateHolder getSaveState() {
		return saveState;
	}

	public void setSaveState(ChartStateHolder saveState) {
		this.saveState = saveState;
	}

	/**
	 * 设置认购进度
	 *
	 * @param time   认购起止日期
	 * @param raise  认购期
	 * @param closed 封闭期
	 * @param open   开放申购
	 */
	public void setSubscribeProcess(String time, String raise, String closed, String open) {
		// All four parts are replaced on every call, so passing null for one clears that part;
		// there is no setter for a single part.
		this.subscribeTime = time;
		this.subscribeRaise = raise;
		this.subscribeClosed = closed;
		this.subscribeOpen = open;
	}

	public String[] getSubscribeProcess() {
		// A new array on each call, always in the order time, raise, closed, open, the same order
		// as the setter's parameters; writing into it does not change the record.
		return new String[]{subscribeTime, subscribeRaise, subscribeClosed, subscribeOpen};
	}

	@Override
	public int describeContents() {
		// 0 says the parcel holds no file descriptors, which holds because writeToParcel writes
		// only strings, ints, longs and a double.
		return 0;
	}

	/**
	 * Written in exactly the order FundDetailCreator.readFundDetail reads: the code first (it
	 * goes to the constructor), booleans as 1 or 0.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// Strings go through writeString, which also accepts null, so any of these fields may
		// still be unset when the record is parcelled.
		dest.writeString(fundCode);
		dest.writeString(backCode);
		dest.writeString(sgCode);
		dest.writeString(qdtCode);
		dest.writeString(fundName);
		// fundType travels as a raw int, so the reading side gets back exactly the code that was
		// set, including values with no TYPE_ constant.
		dest.writeInt(fundType);
		dest.writeString(fundTypeName);
		dest.writeInt(riskLevel);
		dest.writeInt(rankLevel);
		dest.writeString(subjectName);
		dest.writeString(subjectID);
		dest.writeString(subjectURL);
		// Parcel here gets each boolean as an int, 1 for true and 0 for false, so the reading side
		// must treat a non-zero int as true in this same position.
		dest.writeInt(isNew ? 1 : 0);
		dest.writeInt(isPit ? 1 : 0);
		dest.writeInt(isHQB ? 1 : 0);
		dest.writeInt(isClosed ? 1 : 0);
		dest.writeInt(isQDII ? 1 : 0);
		dest.writeInt(isStructured ? 1 : 0);
		dest.writeInt(isDelist ? 1 : 0);
		dest.writeString(value);
		dest.writeString(date);
		// increase is the only double in the stream; moving it changes the byte layout for every
		// field written after it.
		dest.writeDouble(increase);
		dest.writeString(originFee);
		dest.writeString(fee);
		dest.writeString(stateSubscribe);
		dest.writeString(stateRedemption);
		dest.writeInt(isSale ? 1 : 0);
		dest.writeInt(canSubscribe ? 1 : 0);
		dest.writeInt(canThrow ? 1 : 0);
		dest.writeInt(isList ? 1 : 0);
		// appointState goes as a plain int between the isList flag and appointUrl; inserting a
		// field here shifts everything the reader reads afterwards.
		dest.writeInt(appointState);
		dest.writeString(appointUrl);
		dest.writeInt(canCashBuy ? 1 : 0);
		dest.writeInt(canQuickBackCash ? 1 : 0);
		dest.writeInt(canTransfer ? 1 : 0);
		dest.writeString(minSubscribe);
		dest.writeString(minThrow);
		dest.writeInt(subscribeConfirmDate);
		dest.writeInt(redemptionConfirmDate);
		dest.writeInt(redemptionChargeDate);
		// Written with writeLong, eight bytes each, so the reader must use readLong here; reading
		// them as ints would misalign every field written after them.
		dest.writeLong(subscribeStartDate);
		dest.writeLong(subscribeEndDate);
		dest.writeString(managers);
		dest.writeString(scale);
		dest.writeString(invest);
		dest.writeString(dividends);
		dest.writeString(structured);
		dest.writeString(company);
		// similarFunds is the last field written; a field added to the parcel must be appended
		// here and read at the same point by the creator.
		dest.writeString(similarFunds);
	}
}
