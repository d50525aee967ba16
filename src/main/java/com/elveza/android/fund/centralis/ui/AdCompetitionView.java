/*
 * Shows a single advert image described by a JSON string, and stays hidden until setData receives
 * a non-empty string. setData parses the string into item and asks ImageLoader for the image. A
 * drawable returned at once is applied straight away, and the AdImageCallback passed along also
 * calls setImgBackground when the loader delivers one. setImgBackground stretches the image
 * container to the screen width and keeps the image's aspect ratio.
 */
package com.elveza.android.fund.centralis.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.elveza.android.fund.centralis.CentralisResourceIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.centralis.ui.bean.FundHomeAdCompeItem;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.JsonUtils;
import com.elveza.android.fund.util.log.DebugLogger;

public class AdCompetitionView extends LinearLayout {
    Context context;
    FundHomeAdCompeItem item;
    private ImageLoader imageLoader;
    LinearLayout imageContainer;

    public AdCompetitionView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(context).inflate(LayoutIds.f_layout_fund_home_competition, this);
        // Starts as GONE so an advert with no data takes no space in the parent until setData is
        // called with content.
        setVisibility(View.GONE);
        imageContainer = (LinearLayout) findViewById(CentralisResourceIds.adimg);
        imageLoader = new ImageLoader();
        setOnClickListener(new AdCompetitionClickListener(this));
    }

    public void setData(String data) {
        if (TextUtils.isEmpty(data)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        DebugLogger.debug("FundHomeAdCompeView", data);
        item = JsonUtils.fromJson(data, FundHomeAdCompeItem.class);
        if ((item == null) || (item.getImage() == null)) {
            return;
        }
        // The same setImgBackground is reached two ways: here, when the loader hands back a
        // drawable directly, and through AdImageCallback when a drawable arrives later.
        Drawable bitmapDrawable = imageLoader.loadDrawable(context, item.getImage(), true, true, new AdImageCallback(this));
        if (bitmapDrawable != null) {
            setImgBackground(bitmapDrawable);
        }
    }

    final void setImgBackground(Drawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int screenWidth = DeviceUtils.getScreenWidth(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A drawable with no intrinsic width (zero, or -1 for drawables without a size) is
        // skipped, because the height formula divides by the width; only an error is logged.
        if (width > 0) {
            params.width = screenWidth;
            // Multiplies before dividing so integer division keeps precision, e.g. a 750x300 image
            // on a 1080 px screen gets height 300*1080/750 = 432.
            params.height = height * screenWidth / width;
            imageContainer.setLayoutParams(params);
            // setBackground exists only from API 16, so older devices use the deprecated
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < 16) {
                imageContainer.setBackgroundDrawable(drawable);
            } else {
                imageContainer.setBackground(drawable);

            }
        } else {
            DebugLogger.error("图片宽度为0");
        }
    }
}
