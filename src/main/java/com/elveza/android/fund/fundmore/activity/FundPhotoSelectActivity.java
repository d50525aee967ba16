/*
 * Lets the user tick photos from one folder shown in a grid, and keeps that selection across
 * visits to the screen. onCreate first restores a stored selection list from preferences under
 * "selectedPhotoListDuplicate", then reads the folder from the intent, and only then calls
 * initViews, which fills the grid adapter with the folder's photos and the shared selectedPhotos
 * list. Each grid tap adds the photo to that list or removes it, then updates the count text, the
 * tile's check icon and tint, and the enabled state of the title bar's right button. Leaving
 * through the back key or the left title button writes the list back to preferences before popping
 * GoBackStack.
 */
package com.elveza.android.fund.fundmore.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.elveza.android.fund.busi.TitleBarConfigurator;
import com.elveza.android.fund.busi.button.LeftButtonListener;
import com.elveza.android.fund.fundmore.FundMoreColorIds;
import com.elveza.android.fund.fundmore.FundMoreDrawables;
import com.elveza.android.fund.fundmore.LayoutIds;
import com.elveza.android.fund.fundmore.ViewIds;
import com.elveza.android.fund.fundmore.adapter.PhotoGridAdapter;
import com.elveza.android.fund.fundmore.bean.PhotoFolderInfo;
import com.elveza.android.fund.fundmore.bean.PhotoInfo;
import com.elveza.android.fund.fundmore.util.PhotoPicker;
import com.elveza.android.fund.ui.titlebar.GTitleBar;
import com.elveza.android.fund.util.PrefsHelper;
import com.elveza.android.fund.util.backstack.GoBackListener;
import com.elveza.android.fund.util.backstack.GoBackStack;
import com.elveza.android.fund.util.log.DebugLogger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FundPhotoSelectActivity extends FundPhotoBaseActivity implements AdapterView.OnItemClickListener,LeftButtonListener,GoBackListener {
    private GridView gridView;
    private PhotoGridAdapter photoAdapter;
    private PhotoFolderInfo folderInfo;
    /**
     * Holds the grid's photos in order, so the position passed to onItemClick indexes straight
     * into this list.
     */
    private List<PhotoInfo> photoList = new ArrayList<>();
    private TextView chooseCountText;
    private GTitleBar titleBar;
    /**
     * Starts empty, is replaced by the stored list in onCreate when one exists, is handed to the
     * adapter in initViews, and from then on is changed only in place by onItemClick.
     */
    ArrayList<PhotoInfo> selectedPhotos=new ArrayList<PhotoInfo>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.f_activity_photo_select);
        // restore the selection kept from a previous visit
        if(PrefsHelper.getObject(PrefsHelper.getPreferences(this),"selectedPhotoListDuplicate")!=null){
            selectedPhotos=(ArrayList<PhotoInfo>)PrefsHelper.getObject(PrefsHelper.getPreferences(this),"selectedPhotoListDuplicate");
        }
        // This must run before initViews, because initViews dereferences folderInfo for both the
        // title and the photo list; a missing extra leaves folderInfo null.
        readIntentExtras();
        initViews();
    }

    @Override
    protected void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            folderInfo = (PhotoFolderInfo) intent.getSerializableExtra("selectedPhotoFolderInfo");
        }
    }

    @Override
    protected void initViews() {
        titleBar = (GTitleBar)findViewById(ViewIds.fund_photo_select);
       TitleBarConfigurator.setupTitleBar(this,titleBar, 10, folderInfo.getFolderName());
        titleBar.getRightButton().setVisibility(View.VISIBLE);
        titleBar.setRightButton(0, "完成", new PhotoSelectFeedbackClickListener(this));
        // A folder with a null photo list leaves the grid empty instead of making addAll fail.
        if (folderInfo.getPhotoList() != null) {
            photoList.addAll(folderInfo.getPhotoList());
        }
        gridView = (GridView) findViewById(ViewIds.gv_photo_list);
        // screenWidth is inherited from FundPhotoBaseActivity and passed to the adapter along with
        // the same selection list this activity edits.
        photoAdapter = new PhotoGridAdapter(this, photoList, selectedPhotos, this.screenWidth);
        gridView.setAdapter(photoAdapter);
        gridView.setOnItemClickListener(this);
        chooseCountText = (TextView) findViewById(ViewIds.tv_choose_count);
        // Shows the size of the restored selection before any tap, for example "3" when three
        // photos were stored on the last visit.
        chooseCountText.setText(selectedPhotos.size() + "");
        // Sets the right button to match the restored selection: enabled and red when it holds at
        // least one photo, grey and disabled when it is empty.
        finishWithCleanup();



    }
    // enables the right title button only while at least one photo is selected
    private void finishWithCleanup() {
        if (selectedPhotos.size() > 0) {
            titleBar.getRightButton().setEnabled(true);
            titleBar.getRightButton().setTextColor(getResources().getColor(FundMoreColorIds.red_ff4400));
        }
        else {
            titleBar.getRightButton().setEnabled(false);
            titleBar.getRightButton().setTextColor(Color.GRAY);
        }
    }
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PhotoInfo photo = this.photoList.get(position);
        boolean selected;
        finishWithCleanup();
        // contains relies on PhotoInfo.equals, but the removal branch below matches by photo path
        // with TextUtils.equals, skips null entries and removes only the first match.
        if(!selectedPhotos.contains(photo)){
            // The cap is enforced only when the selection sets a maximum. The == test relies on the size
            // never passing the max, which holds because this branch is the only place photos are
            // added.
            if (PhotoPicker.getSelection().getMaxCount() > 0 && selectedPhotos.size() == PhotoPicker.getSelection().getMaxCount() ) {
                Toast.makeText(FundPhotoSelectActivity.this, "最多可勾选10张", Toast.LENGTH_SHORT).show();
                return;
            } else {
                selectedPhotos.add(photo);
                DebugLogger.info("photoPath",photo.getPhotoPath());
                selected=true;
            }
        }
        else {
            try {
                Iterator<PhotoInfo> iterator = selectedPhotos.iterator();
                while (iterator.hasNext()) {
                    PhotoInfo tmp = iterator.next();
                    if (tmp != null && TextUtils.equals(tmp.getPhotoPath(), photo.getPhotoPath())) {
                        iterator.remove();
                        selected = false;
                        break;
                    }
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
            // After the removal branch, selected is always false, whether or not a path matched.
            selected = false;
        }
        chooseCountText.setText(selectedPhotos.size()+"");
        // When the tapped tile carries a PhotoViewHolder tag, only its check icon is swapped;
        // without a holder, the whole grid is redrawn through the adapter.
        PhotoViewHolder holder = (PhotoViewHolder)view.getTag();
        if(holder != null) {
            if (selected) {
                holder.checkedView.setImageResource(FundMoreDrawables.ic_photo_checked);
            } else {
                holder.checkedView.setImageResource(FundMoreDrawables.ic_photo_unchecked);
            }
        }
        else {
            photoAdapter.notifyDataSetChanged();
        }

        // This call reflects the size after the change, so removing the last photo (size 1 to 0)
        // greys out and disables the right button.
        finishWithCleanup();
        // The tint follows actual membership after the change: selected tiles get a dark
        // background at half alpha, unselected tiles get a white background at full alpha.
        if (selectedPhotos.contains(photo)) {
            view.setBackgroundColor(getResources().getColor(FundMoreColorIds.grey_333333));
            view.setAlpha(0.5f);
        } else {
            view.setBackgroundColor(getResources().getColor(FundMoreColorIds.white));
            view.setAlpha(1f);
        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The selection is saved before goBack so that the next onCreate restores it;
                // super.onKeyDown still runs for the back key afterwards.
                PrefsHelper.putObject(PrefsHelper.getPreferences(this),"selectedPhotoListDuplicate",selectedPhotos);
                GoBackStack.goBack(this);
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void setGoBack() {
        Bundle bun = new Bundle();
        bun.putString("back2", getClass().getName());
        GoBackStack.pushBundle(bun);
    }

    @Override
    public void onLeftButtonClick() {
        // Saves the selection exactly as the back key does, so both exits keep the same state.
        PrefsHelper.putObject(PrefsHelper.getPreferences(this),"selectedPhotoListDuplicate",selectedPhotos);
        GoBackStack.goBack(this);
    }
}
