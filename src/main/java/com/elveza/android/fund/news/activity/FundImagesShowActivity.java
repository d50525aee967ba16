/*
 * Shows a swipeable pager of images whose URL list comes from the "images" extra, opening at the
 * index given by "pos". A counter shows the 1-based page out of the total. Listeners set up in
 * initView handle a click on the pager, page changes and the download button. The two scan helpers
 * each send a media scanner broadcast, one for a single file and one for a directory.
 */
package com.elveza.android.fund.news.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.elveza.android.fund.base.BaseFundActivity;
import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.news.adapter.PhotoPagerAdapter;
import com.elveza.android.fund.ui.photoview.FundHackyViewPager;
import com.elveza.android.fund.ui.titlebar.GTitleBar;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看图片
 *
 */
public class FundImagesShowActivity extends BaseFundActivity {

    private GTitleBar titleBar;
    private FundHackyViewPager imagePager;
    int currentPos;
    ArrayList<String> imageUrls;
    private PhotoPagerAdapter imageAdapter;
    private TextView currentNumText;
    private TextView downloadButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setContentView(LayoutResources.f_image_show_activity);
        initView();
        updatePageNumber();
    }


    @Override
    protected void initData() {
        // Falls back to the first image when no position is passed.
        currentPos = getIntent().getIntExtra("pos", 0);
        imageUrls = getIntent().getStringArrayListExtra("images");
    }

    @Override
    protected void initView() {
        titleBar = (GTitleBar) findViewById(NewsResourceIds.titlebar);
        TitleBarConfigurator.setupTitleBar(this, titleBar, 2, "");

        imagePager = (FundHackyViewPager) findViewById(NewsResourceIds.images_page);

        imageAdapter = new PhotoPagerAdapter(this, imageUrls);
        imagePager.setAdapter(imageAdapter);

        currentNumText = (TextView) findViewById(NewsResourceIds.image_show_current_nums);

        downloadButton = (TextView) findViewById(NewsResourceIds.image_show_download);
        // The start page is set after the adapter is attached, so the pager already has pages to
        // move to.
        imagePager.setCurrentItem(currentPos);
        imagePager.setOnClickListener(new BackClickListener(this));

        imagePager.setOnPageChangeListener(new PageChangeListener(this));
        downloadButton.setOnClickListener(new SaveImageClickListener(this));

    }

    @Override
    protected void initListener() {

    }


    public void scanFile(Context context, String filePath) {
        // Broadcasts a scan request for the file's URI so the media store can index it.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(filePath)));
        context.sendBroadcast(scanIntent);
    }

    public void scanDirectory(Context context, String directory) {
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_DIR");
        scanIntent.setData(Uri.fromFile(new File(directory)));
        context.sendBroadcast(scanIntent);
    }

    final void updatePageNumber() {
        // The position is zero-based and shown one-based: currentPos 0 of 5 images reads "1/5".
        currentNumText.setText((currentPos + 1) + "/" +
                imageUrls.size());
    }

}
