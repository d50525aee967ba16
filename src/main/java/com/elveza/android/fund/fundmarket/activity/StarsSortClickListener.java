/*
 * Handles taps on the star-rating sort headers. One pass over the headers activates or flips the
 * tapped one, requests the first page in the new order and logs the choice. The same pass returns
 * every other active header to its grey, unsorted look. Arrows are hidden for headers whose sort
 * key is empty.
 */
package com.elveza.android.fund.fundmarket.activity;

import android.view.Gravity;
import android.graphics.Color;
import android.view.View;

import com.elveza.android.fund.fundmarket.DrawableResources;
import com.elveza.android.logevent.ClickEventLogger;

class StarsSortClickListener implements View.OnClickListener {
	final FundMarketStarsActivity activity;

	StarsSortClickListener(FundMarketStarsActivity fundMarketStarsActivity) {
		activity = fundMarketStarsActivity;
	}

	@Override
	public void onClick(View view) {
		// The last header is left out: the loop covers indices below length minus one and below
		// levelCodes.length, e.g. 5 headers and 6 codes handle indices 0 to 3.
		int count = activity.sortHeaderLayouts.length - 1;

		for (int index = 0; index < count && index < activity.levelCodes.length; index++) {
			if (activity.sortHeaderLayouts[index].equals(view)) {
					// A tap on an inactive header makes it the sort field with sortOrder 0,
					// autoLoad on and the down arrow.
					if (!activity.sortHeaderActive[index]) {
						activity.currentSortField = activity.levelCodes[index];
						activity.sortHeaderActive[index] = true;
						activity.sortArrowViews[index].setImageResource(DrawableResources.sortdownarrow);
						activity.setImageGravity(activity.sortArrowViews[index], Gravity.CENTER);
						activity.sortArrowViews[index].setVisibility(View.VISIBLE);
						activity.sortHeaderTexts[index].setTextColor(Color.parseColor("#ff4400"));
						activity.sortOrder = 0;
						activity.autoLoad = true;
						activity.requestData(false, activity.rankingQuery.getInitialRequestIndex());
					}else{
						// A tap on the active header flips between sortOrder 0 (down arrow,
						// autoLoad on) and 1 (up arrow, autoLoad off).
						if (activity.sortOrder == 0) {
							activity.sortOrder = 1;
							activity.autoLoad = false;
							activity.sortArrowViews[index].setImageResource(DrawableResources.sortuparrow);
							activity.setImageGravity(activity.sortArrowViews[index], Gravity.CENTER);
							activity.sortArrowViews[index].setVisibility(View.VISIBLE);
							activity.sortHeaderTexts[index].setTextColor(Color.parseColor("#ff4400"));
						} else {
							activity.sortOrder = 0;
							activity.autoLoad = true;
							activity.sortArrowViews[index].setImageResource(DrawableResources.sortdownarrow);
							activity.setImageGravity(activity.sortArrowViews[index], Gravity.CENTER);
							activity.sortArrowViews[index].setVisibility(View.VISIBLE);
							activity.sortHeaderTexts[index].setTextColor(Color.parseColor("#ff4400"));
						}
						
						// Either way the query restarts from its initial request index.
						activity.requestData(false, activity.rankingQuery.getInitialRequestIndex());
					}

					// Each logging case ends in continue, which skips the reset below so the
					// tapped header keeps its highlight; indices above 3 continue without logging.
					if (!activity.hasLoadedSecond) {
						switch (index) {
						case 0:
							if (activity.sortOrder == 0) {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.haitong.dn");
							} else {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.haitong.up");
							}
							continue;
						case 1:
							if (activity.sortOrder == 0) {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.zhaoshang.dn");
							} else {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.zhaoshang.up");
							}
							continue;
						case 2:
							if (activity.sortOrder == 0) {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.shanghai.dn");
							} else {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.shanghai.up");
							}
							continue;
						case 3:
							if (activity.sortOrder == 0) {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.jajx.dn");
							} else {
								ClickEventLogger.logEventOld(activity,
										"jjpj.zd.jajx.up");
							}
							continue;
						default:
							continue;
						}
					}
					// When hasLoadedSecond is set, nothing is logged, the flag is cleared, and the
					// pass goes on to the reset and arrow steps below for this index.
					activity.hasLoadedSecond = false;
			
			}
			
			// Any other header that was active gets the unsorted tag, grey text and bottom
			// gravity, so after a logged tap only the tapped header stays active.
			if (activity.sortHeaderActive[index]) {
				activity.sortHeaderActive[index] = false;
				activity.sortArrowViews[index].setImageResource(DrawableResources.fund_market_pai_tag);
				activity.sortArrowViews[index].setVisibility(View.VISIBLE);
				activity.setImageGravity(activity.sortArrowViews[index], Gravity.BOTTOM);
				activity.sortHeaderTexts[index]
						.setTextColor(Color.parseColor("#666666"));
			}

			// Headers with an empty sort key show no arrow.
			if (index < activity.sortKeys.length) {
				if (activity.sortKeys[index].equals("")) {
					activity.sortArrowViews[index].setVisibility(View.INVISIBLE);
				} else {
					activity.sortArrowViews[index].setVisibility(View.VISIBLE);
				}
			}
		}

	}
}
