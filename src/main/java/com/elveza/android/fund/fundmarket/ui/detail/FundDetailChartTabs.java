/*
 * Shows a row of radio-button tabs above a fund's chart, with a sliding strip under the checked
 * tab. setDetail picks a tab set from the fund's kind and passes it to setTabs, which rebuilds the
 * row only when the set changes. setTabs reuses pooled buttons whose view ids are the tab type
 * constants. Checking a tab, by touch or through checkTab, reaches onCheckedChanged, which
 * forwards to the outside listener and slides the strip to that tab's index. notifyListener and
 * animate are shared flags that checkTab and setTabs switch off for one step and then set back to
 * true.
 */
package com.elveza.android.fund.fundmarket.ui.detail;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elveza.android.fund.fundmarket.ColorResIds;
import com.elveza.android.fund.fundmarket.FundMarketIds;
import com.elveza.android.fund.fundmarket.LayoutResIds;
import com.elveza.android.fund.fundmarket.bean.detail.FundDetail;
import com.elveza.android.fund.ui.FundPagerStrip;
import com.elveza.android.fund.util.FundDetailLauncher;

import java.util.ArrayList;
import java.util.List;

public class FundDetailChartTabs extends FrameLayout implements RadioGroup.OnCheckedChangeListener {

    private RadioGroup tabGroup;
    private FundPagerStrip pagerStrip;
    /**
     * Pool of tab buttons, reused by index across rebuilds; it only grows, so it can hold more
     * buttons than the row shows.
     */
    private List<RadioButton> buttons;

    private FundDetail detail;
    /**
     * Tab types currently shown, in order; null until the first setTabs call.
     */
    private int[] tabTypes;

    /**
     * Read by onCheckedChanged: animate decides whether the strip slide animates, and
     * notifyListener whether the outside listener hears the change.
     */
    private boolean animate;
    private boolean notifyListener = true;
    private RadioGroup.OnCheckedChangeListener checkedListener;

    public FundDetailChartTabs(Context context) {
        this(context, null);
    }

    public FundDetailChartTabs(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    private void initViews(Context context) {

        inflate(context, LayoutResIds.f_view_fund_detail_chart_tabs, this);

        this.tabGroup = (RadioGroup) findViewById(FundMarketIds.f_detail_chart_tabs);
        this.tabGroup.setOnCheckedChangeListener(this);

        this.pagerStrip = (FundPagerStrip) findViewById(FundMarketIds.f_detail_chart_tabs_strip);
        buttons = new ArrayList<RadioButton>();
    }

    /**
     * Compares the requested types with the current ones element by element and leaves the views
     * alone when they match, so repeated setDetail calls for the same fund kind keep the checked
     * tab.
     */
    private void setTabs(int... types) {
        boolean update = false;

        if (tabTypes == null || tabTypes.length != types.length) {
            update = true;
        } else {
            for (int i = 0; i < tabTypes.length; i++) {
                if (tabTypes[i] != types[i]) {
                    update = true;
                    break;
                }
            }
        }

        if (update) {
            tabTypes = types;
            tabGroup.removeAllViews();

            // Grows the pool by the shortfall only; for example, 3 pooled buttons and 5 requested
            // types create 2 new buttons.
            if (types.length > buttons.size()) {
                int count = types.length - buttons.size();
                for (int i = 0; i < count; i++) {
                    RadioButton button = new RadioButton(getContext());
                    button.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
                    button.setBackgroundResource(ColorResIds.transparent);
                    button.setGravity(Gravity.CENTER);
                    button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                    button.setTextColor(getResources().getColorStateList(ColorResIds.text_tab));
                    buttons.add(button);
                }

            }

            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();

            // Each tab gets an equal share of the screen width; for example, 1080 px over 4 tabs
            // gives a 270 px strip.
            pagerStrip.setWidth(width / types.length);

            for (int i = 0; i < types.length; i++) {
                RadioButton button = buttons.get(i);

                String text = null;

                if (types[i] == FundDetailLauncher.tabAccumulatedYield) {
                    text = "累计收益";
                } else if (types[i] == FundDetailLauncher.tabUnitNav) {
                    text = "单位净值";
                } else if (types[i] == FundDetailLauncher.tabAccumulatedNav) {
                    text = "累计净值";
                } else if (types[i] == FundDetailLauncher.tabFundCompany) {
                    text = "净值估算";
                } else if (types[i] == FundDetailLauncher.tabPer10kIncome) {
                    // This label comes from the fund detail, so detail must be set before setTabs
                    // runs; setDetail stores it first.
                    text = detail.getFeature();
                } else if (types[i] == FundDetailLauncher.tab7DayAnnualized) {
                    text = "7日年化";
                } else if (types[i] == FundDetailLauncher.tabMinute) {
                    text = "分时";
                } else if (types[i] == FundDetailLauncher.tabDay) {
                    text = "日K";
                } else if (types[i] == FundDetailLauncher.tabWeek) {
                    text = "周K";
                } else if (types[i] == FundDetailLauncher.tabMonth) {
                    text = "月K";
                } else if (types[i] == FundDetailLauncher.tabNetValue) {
                    text = "净值";
                }

                // A type with no label is not added to the row, though the strip width above still
                // counts it.
                if (!TextUtils.isEmpty(text)) {
                    button.setText(text);
                    // Using the tab type as the view id lets RadioGroup.check and
                    // getCheckedRadioButtonId work directly with tab type constants.
                    button.setId(types[i]);

                    // suppress listener callbacks and animation while the button is attached
                    notifyListener = false;
                    animate = false;

                    // Zero width with weight 1 splits the row evenly.
                    tabGroup.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1.0f));

                    notifyListener = true;
                    animate = true;
                }
            }
        }
    }

    /**
     * Checks a tab by its type; notify and animate apply only to this call and are set back to
     * true afterwards.
     */
    public void checkTab(int tabType, boolean notify, boolean animate) {
        this.animate = animate;
        this.notifyListener = notify;

        // RadioGroup.check on the id that is already checked raises no change event, so
        // re-selecting the current tab calls the outside listener directly; this path does not
        // slide the strip.
        if (checkedListener != null && tabType == tabGroup.getCheckedRadioButtonId()) {
            checkedListener.onCheckedChanged(tabGroup, tabType);
        } else {
            tabGroup.check(tabType);
        }

        this.notifyListener = true;
        this.animate = true;
    }

    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        this.checkedListener = listener;
    }

    /**
     * Stores the detail, shows the view and picks the tab set: five chart tabs for isPit funds,
     * two for monetary, two for new, four otherwise; the first matching check wins.
     */
    public void setDetail(FundDetail fd) {
        this.detail = fd;
        setVisibility(VISIBLE);

        if (fd.isPit()) {
            setTabs(FundDetailLauncher.tabMinute, FundDetailLauncher.tabDay, FundDetailLauncher.tabWeek, FundDetailLauncher.tabMonth,
                    FundDetailLauncher.tabNetValue);
        } else if (fd.isMonetary()) {
            setTabs(FundDetailLauncher.tabPer10kIncome, FundDetailLauncher.tab7DayAnnualized);
        } else if (fd.isNew()) {
            setTabs(FundDetailLauncher.tabUnitNav, FundDetailLauncher.tabFundCompany);
        } else {
            setTabs(FundDetailLauncher.tabAccumulatedYield, FundDetailLauncher.tabUnitNav, FundDetailLauncher.tabAccumulatedNav,
                    FundDetailLauncher.tabFundCompany);
        }

    }

    /**
     * A button's index in the pool matches its position in the row, because setTabs fills both in
     * the same order, so the index found here is the strip slot.
     */
    public void scrollToTab(int type, boolean animate) {
        int count = buttons.size();

        for (int i = 0; i < count; i++) {
            RadioButton button = buttons.get(i);
            if (button.getId() == type) {
                pagerStrip.slideTo(i, animate);
                break;
            }
        }

    }

    /**
     * Divides the display height in fullscreen, and the display width otherwise, by the tab count;
     * tabTypes is set only by setTabs, so this needs setDetail to have run.
     */
    public void updateStripWidth(boolean fullscreen) {
        if (fullscreen) {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int height = wm.getDefaultDisplay().getHeight();

            pagerStrip.setWidth(height / tabTypes.length);
        } else {
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            int width = wm.getDefaultDisplay().getWidth();

            pagerStrip.setWidth(width / tabTypes.length);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Finds the button carrying the new id and acts only when that button is checked; the
        // outside listener is skipped while notifyListener is false, but the strip still slides.
        for (RadioButton button : buttons) {
            if (button.getId() == checkedId) {
                if (button.isChecked()) {
                    if (checkedListener != null && notifyListener) {
                        checkedListener.onCheckedChanged(group, checkedId);
                    }

                    scrollToTab(checkedId, animate);
                }
                break;
            }
        }
    }

}
