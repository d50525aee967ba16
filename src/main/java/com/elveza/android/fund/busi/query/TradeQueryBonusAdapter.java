package com.elveza.android.fund.busi.query;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elveza.android.fund.base.ColorResources;
import com.elveza.android.fund.base.ViewIds;
import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.ui.table.SectionedTableAdapter;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.List;

/**
 * Renders the rows of the dividend query table in two parts. getPlainView fills the left part with
 * the fund name and code. getSizedView fills the right part with dividend method, dividend volume,
 * NAV and dividend amount. Both parts read the same TradeQueryFundBonusData through getItemAt and
 * colour the row by its position, so the two halves of a row match.
 */
public class TradeQueryBonusAdapter extends SectionedTableAdapter {

	private LayoutInflater inflater = null;

	public TradeQueryBonusAdapter(Context ctx, List body, List header) {
		super(body, header);
		inflater = LayoutInflater.from(ctx);
	}

	@Override
	public View getPlainView(List headerItems, int headerPosition, View view,
			ViewGroup parent) {
		// A recycled view is reused as is; the view is inflated only when none is passed in.
		if (view == null) {
			view = inflater.inflate(LayoutRes.item_list_leftpart_tradequery,
					parent, false);
		}

		// Even positions are light and odd positions are dark: 0 is light, 1 is dark, 2 is light
		// again.
		view.setBackgroundResource(headerPosition % 2 == 0 ? ColorResources.fundredemp_light
				: ColorResources.fundredemp_dark);

		TradeQueryFundBonusData object = (TradeQueryFundBonusData) getItemAt(
				headerItems, headerPosition);
		TextView nameView = (TextView) view.findViewById(ViewIds.tv_fund_name);
		TextView codeView = (TextView) view.findViewById(ViewIds.tv_fund_code);

		String code = object.getFundCode();
		String name = object.getFundName();
		// The first element of the result goes to the name view and the second to the code view.
		String[] nameAndCode = TextFormatUtil
				.splitTextEllipsis(name, code);

		DebugLogger.verbose("TradeQueryFundBonusAdapter", "name:" + name);

		nameView.setText(nameAndCode[0]);
		codeView.setText(nameAndCode[1]);

		return view;
	}

	@Override
	public View getSizedView(List headerItems, int headerPosition, View view,
			ViewGroup parent) {

		if (view == null) {
			view = inflater.inflate(LayoutRes.item_list_rightpart_tradequery,
					parent, false);
		}

		// Uses the same parity rule as the left part, so both halves of a row share one colour.
		view.setBackgroundResource(headerPosition % 2 == 0 ? ColorResources.fundredemp_light
				: ColorResources.fundredemp_dark);

		TradeQueryFundBonusData object = (TradeQueryFundBonusData) getItemAt(
				headerItems, headerPosition);

		TextView col1 = (TextView) view.findViewById(ViewIds.col1);
		col1.setText(object.getDividendMethod());
		TextView col2 = (TextView) view.findViewById(ViewIds.col2);
		col2.setText(object.getDividendVol());
		TextView col3 = (TextView) view.findViewById(ViewIds.col3);
		// The placeholder "--" is shown unchanged; any other NAV is passed to formatStringDecimals
		// with 4. getNav must be non-null because equals is called on it.
		String nav = (object.getNav().equals("--")) ? "--"
				: TextFormatUtil.formatStringDecimals(object
				.getNav(), 4);
		col3.setText(nav);
		TextView col4 = (TextView) view.findViewById(ViewIds.col4);
		col4.setText(object.getDividendAmount());

		return view;
	}
}
