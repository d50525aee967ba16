/*
 * Adapter for the owner fragment's option list: each row shows one option string, and the row
 * whose index matches the owner's selection for the current menuMode gets the selected icon and
 * red text. Mode 0 uses typeIndex, mode 1 cardIndex and mode 2 sortIndex, all read from the owner
 * on every getView, so changing them and calling notifyDataSetChanged repaints the highlight. Rows
 * are recycled through an OptionViewHolder kept in each row's tag.
 */
package com.elveza.android.fund.fundtrade.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elveza.android.fund.fundtrade.ColorResources;
import com.elveza.android.fund.fundtrade.FundTradeLayout;
import com.elveza.android.fund.util.log.DebugLogger;

/**
 * 选项列表适配器，按当前菜单模式高亮已选中的选项
 */
public class OptionListAdapter extends BaseAdapter {

	LayoutInflater inflater;
	String[] options;
	final FundProductListFragment owner;

	public OptionListAdapter(FundProductListFragment owner, String[] options) {
		super();
		this.owner = owner;
		inflater = LayoutInflater.from(owner.getActivity());
		// The array is copied, so later changes to the caller's array do not reach the list.
		this.options = options.clone();
	}

	// 刷新
	public void setOptions(String[] options) {
		// A null array is ignored and the previous options stay shown.
		if (options != null) {
			this.options = options.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return options.length;
	}

	@Override
	public Object getItem(int position) {
		return options[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View root = null;
		OptionViewHolder holder = null;
		// A row is inflated only when none is recycled; a recycled row reuses the holder stored in
		// its tag.
		if (convertView == null) {
			root = inflater.inflate(FundTradeLayout.f_item_fund_products_option, parent, false);
			holder = new OptionViewHolder(owner, root);
			root.setTag(holder);
		} else {
			root = convertView;
			holder = (OptionViewHolder) root.getTag();
		}
		// For a menuMode other than 0, 1 or 2 only the option text is set below, so icon, colour
		// and tip keep whatever the recycled row last had.
		if (owner.menuMode == 0) {
			DebugLogger.info("TTT", "position:" + position + " selectPosition_type:" +owner. typeIndex);
			// In mode 0 only the first row carries the tip text.
			if (position == 0) {
				holder.tipText.setVisibility(View.VISIBLE);
				holder.tipText.setText("(不含活期宝)");
			} else {
				holder.tipText.setVisibility(View.GONE);
			}
			if (position == owner.typeIndex) {
				DebugLogger.info("TTT", "VISIBLE");
				holder.selectedIcon.setVisibility(View.VISIBLE);
				holder.optionText.setTextColor(owner.getResources().getColor(ColorResources.red_ff4400));
			} else {
				DebugLogger.info("TTT", "GONE");
				holder.optionText.setTextColor(owner.getResources().getColor(ColorResources.grey_666666));
				holder.selectedIcon.setVisibility(View.GONE);
			}
		} else if (owner.menuMode == 1) {
			holder.tipText.setVisibility(View.GONE);
			if (position == owner.cardIndex) {
				holder.selectedIcon.setVisibility(View.VISIBLE);
				holder.optionText.setTextColor(owner.getResources().getColor(ColorResources.red_ff4400));
			} else {
				holder.selectedIcon.setVisibility(View.GONE);
				holder.optionText.setTextColor(owner.getResources().getColor(ColorResources.grey_666666));
			}
			// The size check stops positions past the end of the static cardList from being read;
			// such rows, and cards failing isValidCardNumber, keep the tip hidden.
			if (FundProductListFragment.cardList.size() > position && FundProductListFragment.cardList.get(position).isValidCardNumber()) {
				holder.tipText.setVisibility(View.VISIBLE);
				holder.tipText.setText("(三方)");
			} else {
				holder.tipText.setVisibility(View.GONE);
			}
		} else if (owner.menuMode == 2) {
			holder.tipText.setVisibility(View.GONE);
			if (position == owner.sortIndex) {
				holder.selectedIcon.setVisibility(View.VISIBLE);
				holder.optionText.setTextColor(owner.getResources().getColor(ColorResources.red_ff4400));
			} else {
				holder.selectedIcon.setVisibility(View.GONE);
				holder.optionText.setTextColor(owner.getResources().getColor(ColorResources.grey_666666));
			}
		}
		holder.optionText.setText(options[position]);
		return root;
	}
}
