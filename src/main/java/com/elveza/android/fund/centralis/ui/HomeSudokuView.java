/*
 * Builds the home entry grid. setData keeps the first ten server items for a five-column grid and
 * moves the rest to a more list, or falls back to thirteen built-in entries when the JSON is empty
 * or unusable. The more list lives in the shared moreItems field, which the parse and default
 * builders append to or replace as a side effect, so setData's call order matters. The chosen more
 * list goes to shared preferences with a flag recording whether defaults were used, and the grid
 * items go to a SudokuGridAdapter and a click listener.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elveza.android.fund.bean.FundHomeMoreLinkItem;
import com.elveza.android.fund.bean.FundSudokuBean;
import com.elveza.android.fund.bean.FundSudokuItems;
import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.adapter.SudokuGridAdapter;
import com.elveza.android.fund.ui.MyGridView;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.TextFormatUtil;
import com.elveza.android.fund.util.WeakHandler;

import java.util.ArrayList;

/**
 * 9宫格页面
 */
public class HomeSudokuView extends LinearLayout {

    Context context;
    private MyGridView gridView;
    /**
     * Grid items: at most ten from the server, exactly ten from the defaults.
     */
    private ArrayList<FundSudokuItems> serverItems = new ArrayList<FundSudokuItems>();
    /**
     * Items past the tenth, plus any placeholders with typeId -1; parseSudokuItems appends to it,
     * buildDefaultItems replaces it.
     */
    private ArrayList<FundSudokuItems> moreItems = new ArrayList<FundSudokuItems>();// 更多页的item
    private ImageLoader gridPrefs;
    private FundSudokuBean sudokuBean;
    private ArrayList<GuideItemHolder> gridHolders = new ArrayList<GuideItemHolder>();// 9宫格列表
    private ArrayList<String> titles = new ArrayList<String>();
    SudokuGridAdapter gridAdapter;// 9宫格adapter
    WeakHandler dataCallback;
    int itemCount;

    public HomeSudokuView(Context context, WeakHandler dataCallback) {
        super(context);
        this.context = context;
        this.dataCallback = dataCallback;
        initViews();
    }

    private void initViews() {
        // Inflated with this as root, so gv_home is found among this view's own children.
        LayoutInflater.from(context).inflate(LayoutIds.f_layout_home_9gridview, this);
        this.gridView = (MyGridView) findViewById(CentralisResourceIds.gv_home);
        gridPrefs = new ImageLoader();
    }

    public void setData(String sudokuResult) {
        if (context != null) {
            // Both stored more lists are set to null first, so only the key for the chosen branch
            // holds data afterwards.
            PrefsHelper.putObject(PrefsHelper.getPreferences(context), "more9GridDefault", null);
            PrefsHelper.putObject(PrefsHelper.getPreferences(context), "more9Grid", null);
            // 解析服务器返回de9宫格内容
            if (TextFormatUtil.isEmptyValue(sudokuResult) || parseSudokuItems(sudokuResult) == null) {
                moreItems.clear();
                // buildDefaultItems must run first: it fills moreItems with the three extra
                // defaults that loadDefaultMoreItems then pads.
                serverItems = buildDefaultItems(context);// 9宫格默认数据
                moreItems = loadDefaultMoreItems(context);// 更多页的item
                PrefsHelper.getPreferences(context).edit().putBoolean("whetherUseDefault", true).commit();
                SharedPreferences prefs9Default = PrefsHelper.getPreferences(context);
                // 更多页默认数据放到preference里
                PrefsHelper.putObject(prefs9Default, "more9GridDefault", moreItems);
            } else {
                // The condition above already parsed once and appended every item past the tenth
                // to moreItems; this clear stops the next parse from adding them twice.
                moreItems.clear();
                // A type-4 payload with an empty items array parses to an empty list, not null, so
                // it takes this branch and yields an empty grid.
                serverItems = parseSudokuItems(sudokuResult);
                moreItems = getHome9GridMore9GridList();// 更多页的item
                PrefsHelper.getPreferences(context).edit().putBoolean("whetherUseDefault", false).commit();
                SharedPreferences prefs9 = PrefsHelper.getPreferences(context);
                PrefsHelper.putObject(prefs9, "more9Grid", moreItems);
            }

            // Cleared so repeated setData calls don't pile up holders; setHome9GridData adds ten
            // again.
            gridHolders.clear();// 9宫格列表
            if (serverItems != null) {
                setHome9GridData(serverItems);
            }
        }
    }

    /**
     * 解析服务返回的9宫格结果，前10个放在9宫格，其余放到更多页
     */
    private ArrayList<FundSudokuItems> parseSudokuItems(String sudokuResult) {
        // Returns null when the JSON doesn't map, moduldType isn't 4, or items is missing; e.g. 14
        // items give a 10-item list and append 4 to moreItems.
        ArrayList<FundSudokuItems> items = new ArrayList<FundSudokuItems>();
        sudokuBean = JsonUtils.fromJson(sudokuResult, FundSudokuBean.class);

        if (sudokuBean == null) {
            items = null;
        } else if (sudokuBean.getModuldType() == 4) {
            if (sudokuBean.getItems() != null) {
                for (int i = 0; i < sudokuBean.getItems().size(); i++) {
                    FundSudokuItems sudokuItem = sudokuBean.getItems().get(i);
                    if (i < 10) {
                        items.add(sudokuItem);
                    } else {
                        moreItems.add(sudokuItem);
                    }
                }
            } else {
                items = null;
            }
        } else {
            items = null;
        }
        return items;
    }

    private ArrayList<FundSudokuItems> getHome9GridMore9GridList() {
        // Adds exactly two placeholders when the count isn't a multiple of five: 3 overflow items
        // become 5, while 4 become 6.
        if (moreItems.size() % 5 != 0) {
            for (int i = 0; i < 2; ++i) {
                FundSudokuItems item = new FundSudokuItems();
                item.setTypeId(-1);
                moreItems.add(item);
            }
        }
        return moreItems;
    }

    private void setHome9GridData(ArrayList<FundSudokuItems> items) {
        // Five columns times two rows gives ten holders, matching the ten grid items.
        gridView.setNumColumns(5);
        for (int i = 0; i < gridView.getNumColumns() * 2; ++i) {
            // attachToRoot is false, so these tagged item views aren't added to this layout; they
            // are kept only in gridHolders.
            View view = LayoutInflater.from(context).inflate(LayoutIds.item_grid, HomeSudokuView.this,
                    false);
            GuideItemHolder gridHolder = new GuideItemHolder(HomeSudokuView.this);
            gridHolder.rootView = view;
            gridHolder.container = (RelativeLayout) view.findViewById(CentralisResourceIds.rl_bubble);
            gridHolder.content = (TextView) view.findViewById(CentralisResourceIds.tv_bubble_hint);
            gridHolder.icon = (ImageView) view.findViewById(CentralisResourceIds.imageViewGrid);
            gridHolder.title = (TextView) view.findViewById(CentralisResourceIds.textViewGrid);
            gridHolder.arrow = (ImageView) view.findViewById(CentralisResourceIds.hot_dot);
            gridHolder.subtitle = (TextView) view.findViewById(CentralisResourceIds.tv_subTitle);
            view.setTag(gridHolder);
            view.setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
            gridHolders.add(gridHolder);
        }

        // The adapter and the click listener receive the same items list instance.
        gridAdapter = new SudokuGridAdapter(context, items, gridView);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new SudokuItemClickListener(HomeSudokuView.this, items));
    }

    private ArrayList<FundSudokuItems> buildDefaultItems(Context context) {
        ArrayList<FundSudokuItems> list = new ArrayList<FundSudokuItems>();
        // title and fundgridint are parallel arrays of thirteen entries: indices 0 to 9 go to the
        // grid and 10 to 12 to the more page, so they must keep the same order and length.
        String[] title = {"基金交易", "活期宝", "指数宝", "基金吧", "基金排行", "自选基金", "基金净值", "基金估值", "示例门户", "更多",
                "基金评级", "新闻资讯", "财富币",};
        int[] fundgridint = {DrawableIds.gridpicjjjy_unpressed, DrawableIds.gridiconxjb_unpressed, DrawableIds.gridpic24_unpressed, DrawableIds.gridpic31_unpressed,
                DrawableIds.gridpic21_unpressed, DrawableIds.gridpic11_unpressed, DrawableIds.gridpic13_unpressed, DrawableIds.gridpic14_unpressed,
                DrawableIds.gridpic_eastmoney, DrawableIds.gridpic_more, DrawableIds.gridpic22_unpressed, DrawableIds.gridpic23_unpressed,
                DrawableIds.gridpic26_unpressed};
        // Each default has id -1 and link type 1; the target URI is picked by index, and index 9
        // takes the final else, the more page.
        for (int i = 0; i < 10; i++) {
            FundSudokuItems homeentranceitem = new FundSudokuItems();
            FundHomeMoreLinkItem linkItem = new FundHomeMoreLinkItem();
            linkItem.setLinkType(1);
            homeentranceitem.setId(-1);
            // 9宫格名称
            homeentranceitem.setTitle(title[i]);
            // 9宫格图标
            homeentranceitem.setFrontImgId(fundgridint[i]);

            // 9宫格跳转到下一个页面
            if (i == 0) {
                linkItem.setLinkTo("fund://page/tradehome");// 基金交易
            } else if (i == 1) {
                linkItem.setLinkTo("fund://page/hqbhome");// 活期宝
            } else if (i == 2) {
                linkItem.setLinkTo("fund://page/indexhome");// 指数宝
            } else if (i == 3) {
                linkItem.setLinkTo("fund://page/fundbarhome");// 基金吧
            } else if (i == 4) {
                linkItem.setLinkTo("fund://page/rankhome");// 基金排行
            } else if (i == 5) {
                linkItem.setLinkTo("fund://page/options");// 自选
            } else if (i == 6) {
                linkItem.setLinkTo("fund://page/netvaluelist");// 净值
            } else if (i == 7) {
                linkItem.setLinkTo("fund://page/estimatelist");// 估值
            } else if (i == 8) {
                linkItem.setLinkTo("fund://page/eastmoneyjijin");
            } else {
                linkItem.setLinkTo("fund://page/sudokumore");// 更多
            }
            homeentranceitem.setLink(linkItem);
            list.add(homeentranceitem);
        }

        // Replaces moreItems outright, dropping whatever the old list held.
        moreItems = new ArrayList<FundSudokuItems>();
        for (int i = 10; i < title.length; i++) {
            FundSudokuItems homeentranceitem = new FundSudokuItems();
            FundHomeMoreLinkItem linkItem = new FundHomeMoreLinkItem();
            linkItem.setLinkType(1);
            homeentranceitem.setId(-1);
            // 9宫格名称
            homeentranceitem.setTitle(title[i]);
            // 9宫格图标
            homeentranceitem.setFrontImgId(fundgridint[i]);
            // 9宫格跳转到下一个页面
            if (i == 10) {
                linkItem.setLinkTo("fund://page/gradelist");// 基金评级
            } else if (i == 11) {
                linkItem.setLinkTo("fund://page/newslist");// 新闻
            } else {
                linkItem.setLinkTo("fund://page/creditsystem");// 财富币
            }
            homeentranceitem.setLink(linkItem);
            moreItems.add(homeentranceitem);
        }

        return list;
    }

    private ArrayList<FundSudokuItems> loadDefaultMoreItems(Context context) {
        // With the three defaults, 3 % 5 is 3, so two placeholders are added and the more page
        // gets five cells.
        if (moreItems.size() % 5 != 0) {
            for (int i = 0; i < 2; ++i) {
                FundSudokuItems item = new FundSudokuItems();
                item.setTypeId(-1);
                moreItems.add(item);
            }
        }
        return moreItems;
    }

}
