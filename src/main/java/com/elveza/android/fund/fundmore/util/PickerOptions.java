/*
 * Settings for one picker launch, copied from PickerOptionsBuilder: context, image loader,
 * selection, scroll listener and animation id.
 */
package com.elveza.android.fund.fundmore.util;

import android.content.Context;
import android.widget.AbsListView;

public class PickerOptions {
    private Context context;
    private ImageLoader imageLoader;
    private int animationId;
    private PhotoSelection selection;
    private AbsListView.OnScrollListener scrollListener;

    PickerOptions(PickerOptionsBuilder builder) {
        this.context = builder.context;
        this.imageLoader = builder.imageLoader;
        this.selection = builder.selection;
        // noAnimation replaces any configured animation id with -1.
        if (builder.noAnimation) {
            this.animationId = -1;
        } else {
            this.animationId = builder.animationId;
        }
        this.scrollListener = builder.scrollListener;
    }


    public Context getContext() {
        return context;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public int getAnimationId() {
        return animationId;
    }

    public PhotoSelection getSelection() {
        return selection;
    }

}
