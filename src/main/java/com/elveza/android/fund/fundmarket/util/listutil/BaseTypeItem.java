/*
 * Abstract base for fund list rows. It builds paged HTTP requests for the fund list and parses the
 * JSON reply into FundNetWorth rows appended to a FundNetWorthList. It also draws the fixed left
 * column of each row, while subclasses supply headers, sort arrows, column width and the
 * right-hand cells. The left layout is chosen by a static viewType shared by all instances, so
 * setViewType affects every list at once. In net-worth mode each row's star area gets an
 * AddClickListener that calls back into toggleStar, which either updates the adapter directly or
 * goes through a lazily created StockSyncManager with AddStockCallback or DelStockCallback.
 */
package com.elveza.android.fund.fundmarket.util.listutil;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundNetWorth;
import com.elveza.android.fund.fundmarket.AnimResIds;
import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.adapter.FundPickTableAdapter;
import com.elveza.android.fund.fundmarket.adapter.RowRenderer;
import com.elveza.android.fund.fundmarket.bean.FundNetWorthList;
import com.elveza.android.fund.fundmarket.util.FundMarketApi;
import com.elveza.android.fund.util.StockSyncManager;
import com.elveza.android.fund.util.StockSyncManager.SyncOP;
import com.elveza.android.fund.util.account.WatchlistManager;
import com.elveza.android.fund.util.url.ResponseCodec;
import com.elveza.android.network.request.HttpRequest;
import com.elveza.android.network.request.NetworkResponse;
import com.elveza.android.network.request.StringResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 基本type，实现RowRenderer
 *
 */
public abstract class BaseTypeItem implements RowRenderer {



	/** 设定显示的类型,默认为净值型 */
	protected static FundListType viewType = FundListType.TYPE_NETWORTH;
	/** 缩放的倍数 */
	public static double scale = 2.0;

	/** 刷新类型 */
	protected String category;

	/** 排序的key */
	protected String[] sortKeys;
	/** 筛选的key */
	protected String[] filterKeys;
	/** 数据list,items[0]为主键code */
	protected Vector<String[]> items;

	/** 排序的类型 */
	protected String sortField = "";

	/** 上下文 */
	private Context context;
	
	/**
	 * Null until the first synced toggle, then created once and reused for every later add or
	 * remove on this item.
	 */
	private StockSyncManager syncManager;
	/** 基金列表加载动画 */
	public Animation alphaInAnimation;
	//导入自选,基金代码过滤
	private String codesFilter="";
	//导入自选标志
	private byte flag=0;
	/**
	 * Loads the fade-in animation once; bindSelfFundView replays it on rows whose estimate changed
	 * since the previous load.
	 */
	public BaseTypeItem(Context context) {
		this.context = context;
		alphaInAnimation = AnimationUtils.loadAnimation(context, AnimResIds.alpha_in);
	}

	/**
	 * 设定显示的类型,默认为净值型
	 * @param viewType
	 */
	public static void setViewType(FundListType viewType) {
		
		// Static, so this changes left-column rendering and click logging for all BaseTypeItem
		// instances, including lists already shown once their rows are rebound.
		BaseTypeItem.viewType = viewType;
	}

	/**
	 * 请求基金列表
	 * @param context
	 * @param sortState 排序方式
	 * @param sortField 排序列
	 * @param pageIndex 当前请求的页码
	 * @param pageSize 每一页的条数
	 * @return 请求
	 */
	public HttpRequest requestFundList(Context context,String sortField,int sortState,int pageIndex,int pageSize) {
		// Two different sort values are passed on: this.sortField, set by setSortField, and the
		// sortField argument. A sortState of 0 maps to "desc" and any other value to "asc".
		return FundMarketApi.getFundNetListRequest(context,this.sortField, sortField, sortState == 0 ? "desc" : "asc",
			pageIndex, pageSize);
	}
	
	/**
	 * Same as requestFundList but limited to the codes in items, joined by joinFundCodes; with
	 * null or empty items an empty code string is sent.
	 */
	public HttpRequest requestFundListWithCodes(Context context,String sortField,int sortState, int pageIndex, int pageSize) {
		return FundMarketApi.getFavorInformationRequest(context, joinFundCodes(), this.sortField, sortField, sortState == 0 ? "desc" : "asc",
			pageIndex, pageSize);
	}
	

	public String getCodesFilter() {
		return codesFilter;
	}

	public void setCodesFilter(String codesFilter) {
		this.codesFilter = codesFilter;
	}

	public byte getFlag() {
		return flag;
	}

	public void setFlag(byte flag) {
		this.flag = flag;
	}

	/**
	 * 设置刷新的fundType
	 * @param category
	 */
	public void setCategory(String category) {
		this.category = category;
	}


	/**
	 * 获得排序key
	 * @return
	 */
	public String[] getSortKeys() {
		return sortKeys;
	}

	/**
	 * 设置排序key
	 * @param sortKeys
	 */
	public void setSortKeys(String[] sortKeys) {
		this.sortKeys = sortKeys;
	}

	/**
	 * 获得筛选的key
	 * @return
	 */
	public String[] getFilterKeys() {
		return filterKeys;
	}

	/**
	 * 设置筛选的key
	 * @param filterKeys
	 */
	public void setFilterKeys(String[] filterKeys) {
		this.filterKeys = filterKeys;
	}

	/**
	 * 获得Items列表
	 * @return
	 */
	public Vector<String[]> getItems() {
		return items;
	}

	/**
	 * 设置Items列表
	 * @param items
	 */
	public void setItems(Vector<String[]> items) {
		// joinFundCodes reads index 0 of each element as the fund code, so every array stored here
		// needs at least one entry.
		this.items = items;
	}
	

	/**
	 * 设置排序方式
	 * @param sortState
	 */
	public void setSortField(String sortState) {
		// The stored value is sent as the first sort argument of both request builders, ahead of
		// the per-call sortField.
		this.sortField = sortState;
	}

	 

	/**
	 * 拼接items中的基金代码
	 */
	protected String joinFundCodes(){
		// Builds a comma-separated code list, e.g. rows with codes 000001 and 110022 give
		// "000001,110022".
		String codes = "";
		if (items==null||items.size() == 0) {
			codes = "";
		}else{
			for (int i = 0; i < items.size(); i++) {
				codes+=items.get(i)[0]+",";
			}
			// Cuts the one trailing comma left by the loop; this runs only when at least one code
			// was appended, so the length is at least 1.
			codes = codes.substring(0,codes.length()-1);
		}
		return codes;
	}
	
	/**
	 * 绘制ListView中的itemView
	 */
	@Override
	public View renderLeftView(List list, int position, View convertView,
			ViewGroup parent, Context context, LayoutInflater inflater,
			FundPickTableAdapter listAdapter) {
		// Only the self-fund and net-worth types have a left layout here; for any other viewType
		// the convertView passed in is returned unchanged, which may be null.
		if (viewType == FundListType.TYPE_SELFFUND) {
			convertView = bindSelfFundView(list, position, convertView, parent, context, inflater, listAdapter);
		} else if (viewType == FundListType.TYPE_NETWORTH) {
			convertView = bindNetWorthView(list, position, convertView, parent, context, inflater, listAdapter);
		}
		return convertView;
	}
	
	/**
	 * 绑定自选基金情况下的convertView
	 * @param list
	 * @param position
	 * @param convertView
	 * @param parent
	 * @param context
	 * @param inflater
	 * @param listAdapter
	 * @return
	 */
	private View bindSelfFundView(List list, int position, View convertView,
			ViewGroup parent, Context context, LayoutInflater inflater,
			FundPickTableAdapter listAdapter){
		int backgroundc = 0;
		// A recycled view is reused as it is, so every field below is set again for each row.
		if (convertView == null) {
			convertView = inflater.inflate(LayoutResIds.item_list_leftpart_type_other, parent,
					false);
		}
		// getItemAt's result is cast, so the adapter's list must hold FundNetWorth objects.
		FundNetWorth fundNetWorth = (FundNetWorth) listAdapter.getItemAt(list,position);
		convertView.setBackgroundResource(DrawableResources.bg_item_click_grey);
		View animCover = convertView.findViewById(FundMarketIds.anim_cover);
		if (position % 2 == 0) {
			backgroundc=DrawableResources.row_first_left;
		} else {
			backgroundc=DrawableResources.row_second_left;
		}

		// State 1 means the estimate rose since the previous load and flashes a red cover, while
		// state 2 means it fell and flashes a green one. Any other state makes the cover fully
		// transparent, so a recycled view drops an earlier highlight.
		if (fundNetWorth.getValueChangeState() == 1) {
			animCover.setBackgroundResource(DrawableResources.fund_auto_refresh_red_bg);
			animCover.startAnimation(alphaInAnimation);
		} else if (fundNetWorth.getValueChangeState() == 2) {
			animCover.setBackgroundResource(DrawableResources.fund_auto_refresh_green_bg);
			animCover.startAnimation(alphaInAnimation);
		} else {
			animCover.setBackgroundColor(Color.parseColor("#00ffffff"));
		}

		TextView ftext = (TextView) convertView.findViewById(FundMarketIds.tv_fund_name);
		TextView stext = (TextView) convertView.findViewById(FundMarketIds.tv_fund_code);
		String fundcode = fundNetWorth.getmFundCode();
		String fundname = fundNetWorth.getmFundName();
		ftext.setText(fundname);

		stext.setText(fundcode);

		return convertView;
	}
	
	/**
	 * 绑定净值型的的convertView
	 * @param list
	 * @param position
	 * @param convertView
	 * @param parent
	 * @param context
	 * @param inflater
	 * @param listAdapter
	 * @return
	 */
	private View bindNetWorthView(List list, int position, View convertView,
			ViewGroup parent, Context context, LayoutInflater inflater,
			FundPickTableAdapter listAdapter){
		if (convertView == null) {
			convertView = inflater.inflate(LayoutResIds.item_list_leftpart_type_self, parent,
					false);
		}
		int backgroundc = 0;
		if (position % 2 == 0) {
			backgroundc=DrawableResources.row_first_left;
		} else {
			backgroundc=DrawableResources.row_second_left;
		}

		FundNetWorth fundNetWorth = (FundNetWorth) listAdapter.getItemAt(list,position);
		// In this mode the change state colors the whole row background, red for 1 and green for
		// 2, instead of an animated cover.
		convertView.setBackgroundResource(fundNetWorth.getValueChangeState() == 1 ? DrawableResources.bg_item_red
				: (fundNetWorth.getValueChangeState() == 2 ? DrawableResources.bg_item_green
						: DrawableResources.bg_item_click_grey));


		TextView ftext = (TextView) convertView.findViewById(FundMarketIds.tv_fund_name);
		TextView stext = (TextView) convertView.findViewById(FundMarketIds.tv_fund_code);
		final ImageView select = (ImageView) convertView.findViewById(FundMarketIds.btn_add);
		LinearLayout btnlayout=(LinearLayout) convertView.findViewById(FundMarketIds.left_part_layout);
		
		TextView current_numbtn=(TextView) convertView.findViewById(FundMarketIds.current_num);
		String fundcode = fundNetWorth.getmFundCode();
		String fundname = fundNetWorth.getmFundName();
		ftext.setTextColor(context.getResources().getColor(ColorResIds.black));
		ftext.setText(fundname);
		// Positions of four or more digits are shown as they are; shorter ones get two spaces on
		// each side, e.g. 7 becomes "  7  ".
		if((""+fundNetWorth.getCurrentPos()).length()>3){
			current_numbtn.setText(""+fundNetWorth.getCurrentPos());
		}else{
			current_numbtn.setText("  "+fundNetWorth.getCurrentPos()+"  ");
		}

		stext.setText(fundcode);
		//初始化是否已添加的星标
		if(fundNetWorth.isAdded){
			select.setImageResource(DrawableResources.star);
		}else{
			select.setImageResource(DrawableResources.gray_star);
		}

		// A new listener is made on each bind so it captures this row's fund and star image, not
		// those of the view's previous row.
		btnlayout.setOnClickListener(new AddClickListener(this, context, fundNetWorth, select, listAdapter, fundcode, fundname));

		return convertView;
	}

	
	/**
	 * Changes the star image at once, then checks the pass flag from WatchlistManager. If the flag
	 * is false, the adapter and isAdded are updated locally right away. Otherwise the change goes
	 * through a sync request, and its callback either commits the change or puts the image back.
	 * While a sync is pending isAdded is unchanged, so another tap takes the same branch again.
	 */
	final void toggleStar(FundNetWorth fundNetWorth,ImageView select,FundPickTableAdapter listAdapter,String fundcode,String fundname ,final Context context){
		//添加自选
		if (!fundNetWorth.isAdded) {
			//获取当前类型(股票型/债券型/混合型)
			select.setImageResource(DrawableResources.star);
			if(!WatchlistManager.getInstance().loadPassFlag()){

				// Local path: the adapter and isAdded change together, so the next tap takes the
				// remove branch.
				listAdapter.addStock(fundcode, fundname, fundNetWorth.getmType(context));

				fundNetWorth.isAdded = true;

			}else{
				//有syncManager则不再生成
				if(syncManager==null){
					// Built with the context of the first synced toggle and kept for the item's
					// lifetime.
					syncManager = new StockSyncManager(context);
				}
				syncManager.performSyncWithCallback(new AddStockCallback(this,listAdapter, fundcode, fundname, fundNetWorth, context,select),
						SyncOP.ADDSTOCKSIMPLE, fundcode);
			}

		} else {
			// Remove path: the gray star shows before removal is confirmed, and DelStockCallback
			// restores the filled star if the sync reports a message.
			select.setImageResource(DrawableResources.gray_star);
			if(!WatchlistManager.getInstance().loadPassFlag()){
				listAdapter.removeStock(fundcode);
				fundNetWorth.isAdded = false;
			}else{
				if(syncManager==null){
					syncManager = new StockSyncManager(context);
				}
				syncManager.performSyncWithCallback( new DelStockCallback(this,listAdapter,fundcode,select,fundNetWorth,context),
						SyncOP.DELSTOCKSIMPLE, fundcode);
			}
		}
	}
	/**
	 * 解析基金列表
	 * @param response 请求返回的结果
	 * @param fundNetWorthList 基金列表
	 * @param fundNetWorthTmpListCache 上一次的基金列表
	 * @throws JSONException
	 */
	public void parseNetWorthResponse(NetworkResponse response,FundNetWorthList fundNetWorthList,List<FundNetWorth> fundNetWorthTmpListCache) throws JSONException{
		// A null response or null content returns without error and leaves fundNetWorthList
		// unchanged.
		if ((response != null)) {
			int statusCode = ((StringResponse) response).statusCode;
			String content = ((StringResponse)response).content;
			if (content != null) {
				try{
					List<FundNetWorth> listitem = new ArrayList<FundNetWorth>();
					// The content is decoded before JSON parsing. It must have a Datas array and a
					// numeric TotalCount; a missing key or non-numeric count throws, and the
					// exception is printed and rethrown.
					content = ResponseCodec.decode(content);
					JSONObject json=new JSONObject(content);
					JSONArray jsa=json.getJSONArray("Datas");
					int totalCount = Integer.parseInt(json.getString("TotalCount")) ;
					int pageIndex =fundNetWorthList.getRequestIndex();
					int pageSize = fundNetWorthList.getRequestCount();
					// When isUpLoad is true the requested page index is lowered by one before row
					// positions are computed from it.
					if(fundNetWorthList.isUpLoad()){
						pageIndex--;
					}
					fundNetWorthList.setTotalCount(totalCount);
					// optString gives an empty string for missing fields, and price and value
					// fields have thousands separators removed, e.g. "1,234.5" becomes "1234.5".
					for(int i=0;i<jsa.length();i++){
						FundNetWorth childList = new FundNetWorth();
						// 基金代码
						childList.setmFundCode(jsa.getJSONObject(i).optString("FCODE"));
						
						//基金简称
						childList.setmFundName(jsa.getJSONObject(i).optString("SHORTNAME"));
						//当天
						childList.setToday(jsa.getJSONObject(i).optString("FSRQ"));
						//市价
						childList.setMarketPrice(jsa.getJSONObject(i).optString("GPSJ").replace(",", ""));
						//折价率
						childList.setPriceDiscountRate(jsa.getJSONObject(i).optString("ZJL").replace(",", ""));
						
						//下一开放日
						childList.setDataNextDayOpen(jsa.getJSONObject(i).optString("OPENDATE"));
						//承诺收益
						childList.setArrgedYearEarningRate(jsa.getJSONObject(i).optString("TARGETYIELD"));
						
						//单位净值
						childList.setmUnitNetValue(jsa.getJSONObject(i).optString("DWJZ").replace(",", ""));
						//累计净值
						childList.setmTotalNetValue(jsa.getJSONObject(i).optString("LJJZ").replace(",", ""));
						//日涨幅
						childList.setmLimitUp(jsa.getJSONObject(i).optString("RZDF").replace(",", ""));
						//封闭期
						childList.setClosedPeriod(jsa.getJSONObject(i).optString("CYCLE1"));
						//ISBUY 是否显示"认购"按钮
						childList.setmIsBuy(jsa.getJSONObject(i).optString("ISBUY"));
						childList.setmBugType(jsa.getJSONObject(i).optString("BAGTYPE"));
						
						//申购状态
						childList.setmApplyStatus(jsa.getJSONObject(i).optString("SGZT"));
						//是否可购买
						childList.setmBuyStatus(jsa.getJSONObject(i).optString("BUY"));
						
						//估算时间
						childList.setmEstimateTime(jsa.getJSONObject(i).optString("GZTIME"));
						//估算涨幅
						childList.setmEstimateChange(jsa.getJSONObject(i).optString("GSZZL"));
						//估算值
						childList.setmEstimateValue(jsa.getJSONObject(i).optString("GSZ"));
						//====================自选基金字段================
						//净值日期
						childList.setmSelfFundJZRQ(jsa.getJSONObject(i).optString("JZRQ"));
						//下个开放日
						childList.setmSelfFundNKFR(jsa.getJSONObject(i).optString("NKFR"));
						//日增长率
						childList.setmSelfFundRZZL(jsa.getJSONObject(i).optString("RZZL"));
						//最新价
						childList.setmSelfFundZXJ(jsa.getJSONObject(i).optString("ZXJ"));
						//成交额
						childList.setmSelfFundCJE(jsa.getJSONObject(i).optString("CJE"));
						//成交量
						childList.setmSelfFundCJL(jsa.getJSONObject(i).optString("CJL"));
						//涨速
						childList.setmSelfFundZS(jsa.getJSONObject(i).optString("ZS"));
						
						// One-based position across pages, e.g. page 3 with page size 20 numbers
						// its first row 41.
						childList.setCurrentPos((pageIndex-1)*pageSize+i+1);
						//设置基金净值变化
						childList.setValueChangeState(0);
						// Change detection runs only on page one and only when a non-empty
						// previous list is given; each new row is compared with every cached row
						// that has the same code.
						if (pageIndex==1&&fundNetWorthTmpListCache!=null&&fundNetWorthTmpListCache.size()>0) {
							int length = fundNetWorthTmpListCache.size();
							for (int b=0; b<length; b++) {
								FundNetWorth tmpFundNetWorth = fundNetWorthTmpListCache.get(b);
								if (tmpFundNetWorth.getmFundCode().equals(childList.getmFundCode())) {
									String value = tmpFundNetWorth.getmEstimateValue();
									try {
										// A higher old estimate gives state 2 and a lower one
										// gives state 1, e.g. old 1.20 and new 1.25 gives 1. A
										// non-numeric estimate, such as an empty string, lands in
										// the catch and resets the state to 0.
										if (Double.parseDouble(value) > Double.parseDouble(childList.getmEstimateValue())) {
											childList.setValueChangeState(2);
										} else if (Double.parseDouble(value) < Double.parseDouble(childList.getmEstimateValue())) {
											childList.setValueChangeState(1);
										} else {
											childList.setValueChangeState(0);
										}
									} catch(Exception e) {
										childList.setValueChangeState(0);
									}
								}
							}
						}
						listitem.add(childList);
					}
					// Rows are appended only after the whole array has parsed, so a failure
					// partway through adds nothing from this page.
					fundNetWorthList.AddItems(listitem);
				}catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
			}
		}
	}
	/**
	 * 返回布局资源文件中header布局的id
	 * @return
	 */
	public abstract int getHeaderLayoutId();

	/**
	 * 获取header数组
	 * @return
	 */
	public abstract int[] getHeaderLayoutIds();
	
	/**
	 * 返回header显示内容的id
	 * @return
	 */
	public abstract int[] getHeaderViewIds();

	/**
	 * 设置箭头显示的id
	 * @return
	 */
	public abstract int[] getSortArrowIds();

	/**
	 * 返回每一行的宽度
	 * @param headerWidth 每一列的宽度
	 * @return
	 */
	public abstract int getColumnWidth(int headerWidth);
	
	
	/**
	 * Within BaseTypeItem only TYPE_SELFFUND and TYPE_NETWORTH pick a left layout; TYPE_NETWORTH
	 * also enables click logging in AddClickListener.
	 */
	public static enum FundListType {
		// 自选类型
		TYPE_SELFFUND,
		// 净值型
		TYPE_NETWORTH,
		// 估值型
		TYPE_ESTIMATE,
		// 排行
		TYPE_RANKING,
		// star 评级
		TYPE_STAR,
		//基金抛售
		TYPE_FUNDTHROW;
	}
}
