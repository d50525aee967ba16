package com.elveza.android.fund.fundmore.util;

import android.content.Context;
import android.widget.AbsListView;

import com.elveza.android.fund.fundmore.AnimRes;

/**
 * Photo Picker Options Builder.
 * 
 */
public class PickerOptionsBuilder {
    /**
     * Fields are package-private so PickerOptions can copy them in build.
     */
    Context context;
    ImageLoader imageLoader;
    int animationId;
    PhotoSelection selection;
    boolean noAnimation;
    AbsListView.OnScrollListener scrollListener;

    /**
     * @param context context used to open the picker.
     * @param imageLoader picture loader.
     */
    public PickerOptionsBuilder(Context context, ImageLoader imageLoader) {
        this.context = context;
        this.imageLoader = imageLoader;
        // Default animation, used unless setNoAnimation(true) is called.
        this.animationId = AnimRes.flip_horizontal_in;
    }


    /**
     * optional.
     *
     * @param selection target class.
     */
    public PickerOptionsBuilder setSelection(PhotoSelection selection) {
        // Left null if not called; PhotoPicker then falls back to its last selection.
        this.selection = selection;
        return this;
    }

    /**
     * optional.
     *
     * @param noAnimation whether to disable the animation.
     */
    public PickerOptionsBuilder setNoAnimation(boolean noAnimation) {
        this.noAnimation = noAnimation;
        return this;
    }

    /**
     * optional
     * @param scrollListener if you need.
     */
    public PickerOptionsBuilder setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
        return this;
    }

    /**
     * build.
     */
    public PickerOptions build() {
        // Each call creates new options; the builder can be reused.
        return new PickerOptions(this);
    }



}
