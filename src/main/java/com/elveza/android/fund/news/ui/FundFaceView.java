/*
 * Emoticon keyboard that inflates a layout holding a FundWrapViewPager and a
 * FundCirclePageIndicator. It decodes every image listed in the assets folder emot/new into
 * bitmaps and splits them into pages of 27, each followed by a delete icon named "del". Each page
 * is a 7-column GridView with a FaceGridAdapter that receives this view, and the pages are wrapped
 * in a PageListAdapter. setContentHeight shrinks the pager so that it, the indicator and a 10dp
 * margin fit the given height.
 */
package com.elveza.android.fund.news.ui;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsDrawable;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.content.KeyboardHeightObserver;
import com.elveza.android.fund.ui.FundCirclePageIndicator;
import com.elveza.android.fund.ui.FundWrapViewPager;
import com.elveza.android.fund.util.TextFormatUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：表情控件界面
 */
public class FundFaceView extends LinearLayout {
	
	public FundFaceView(Context context) {
		super(context);
		// context must be assigned before initFaceViews, because loadFaces reads assets and
		// resources through this field.
		this.context = context;
		layoutInflater = 
  			     (LayoutInflater)this.context.getSystemService
  			     (Context.LAYOUT_INFLATER_SERVICE);  
		initFaceViews();
	}

	public FundFaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		layoutInflater = 
  			     (LayoutInflater)this.context.getSystemService
  			     (Context.LAYOUT_INFLATER_SERVICE); 
		initFaceViews();
	}
	
	LayoutInflater layoutInflater;
	private Context context;
	/**
	 * pageIndicator
	 */
	private FundCirclePageIndicator pageIndicator;
	
	/**
	 * viewPager
	 */
	private FundWrapViewPager viewPager;
	
	/**
	 * 表情视图集合
	 */
	private ArrayList<View> faceViews;
	
	private ArrayList<BaseAdapter> adapters;
	
	/**
	 * 表情名称集合
	 */
	private String[] faceNames;
	
	/**
	 * 表情图标集合
	 */
	private ArrayList<Bitmap> faceBitmaps;
	
	private void initFaceViews() { 
		// Inflating into this view makes the pager and indicator reachable by findViewById just
		// below.
		View.inflate(getContext(), LayoutResources.fund_news_ui_face_view, this);

		viewPager = (FundWrapViewPager) findViewById(NewsResourceIds.expressionViewPager);
		pageIndicator = (FundCirclePageIndicator) findViewById(NewsResourceIds.viewpagerIndicator);
		// Pages are loaded first, so the indicator is attached to a pager that already has its
		// adapter.
		loadFaces();
		bindViewPager();
	}
	
	int contentHeight;
	public void setContentHeight(int height) {
		// The indicator is measured UNSPECIFIED to get its natural height. For example, with
		// height 800, 10dp = 30 px and a 24 px indicator, the pager gets 800 - 30 - 24 - 1 = 745.
		height = KeyboardHeightObserver.clampHeight(getContext(), height);
		pageIndicator.measure( MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int pager = height - TextFormatUtil.dpToPx(context, 10.0F) - pageIndicator.getMeasuredHeight() - 1;
		ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
		layoutParams.height = pager;
		viewPager.setLayoutParams(layoutParams);
		contentHeight = pager;
	}
	
	private void bindViewPager() {
		pageIndicator.setViewPager(viewPager);
	}
	
	private void loadFaces() {
		// The view list is reused when present, while the adapters and bitmaps are always rebuilt.
		if (faceViews != null) {
			faceViews.clear();
		} else {
			faceViews = new ArrayList<View>();
		}
		adapters = new ArrayList<BaseAdapter>();

		faceBitmaps = new ArrayList<Bitmap>();
		AssetManager am = context.getAssets();
		try {
			// On IOException only a stack trace is printed and the bitmaps loaded so far are kept;
			// if the listing itself fails the list is empty, (0 - 1) / 27 + 1 gives 1, and a
			// single page with only the delete icon is built.
			faceNames = am.list("emot/new");
			int faceSize = faceNames.length;
			for (int i = 0; i < faceSize; i++) {
				faceBitmaps.add(BitmapFactory.decodeStream(am.open("emot/new/" + faceNames[i])));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		int pageSize = 27;
		int end = 0;
		// Ceiling page count, e.g. 60 faces gives 59 / 27 + 1 = 3 pages of 27, 27 and 6; the last
		// page shrinks pageSize at the check below.
		int pageCount = (faceBitmaps.size() - 1) / pageSize + 1;
		for (int i = 0; i < pageCount; i++) {
			List<Bitmap> listData = new ArrayList<Bitmap>();
			List<String> listDataName = new ArrayList<String>();
			if (faceBitmaps.size() - end < pageSize) {
				pageSize = faceBitmaps.size() - end;
			}
			for (int j = 0; j < pageSize; j++) {
				listData.add(faceBitmaps.get(end));
				listDataName.add(faceNames[end]);
				end++;
			}
			// Each page ends with the delete icon under the name "del", so a full page has 28
			// cells, or 4 rows of 7.
			listData.add(BitmapFactory.decodeResource(context.getResources(), NewsDrawable.face_del_ico_dafeult));
			listDataName.add("del");
			GridView gridView = new GridView(context);
			gridView.setNumColumns(7);
			FaceGridAdapter faceGridAdapter = new FaceGridAdapter(this, listData, listDataName);
			gridView.setAdapter(faceGridAdapter);
			gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			faceViews.add(gridView);
			adapters.add(faceGridAdapter);
		} 
		PageListAdapter pagerAdapter = new PageListAdapter(faceViews); 
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}
	
	/**
	 * Package-visible so page adapters created with this view can reach the callback.
	 */
	FaceClickCallback onItemFaceClickListener;
	public void setOnItemFaceClickListener(FaceClickCallback onItemFaceClickListener) {
		this.onItemFaceClickListener = onItemFaceClickListener;
	}
}
