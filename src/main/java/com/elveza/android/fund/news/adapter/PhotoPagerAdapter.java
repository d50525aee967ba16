/*
 * Pages through a list of image URLs in a ViewPager, with one zoomable photo view per page. Each
 * image loads through an ImageLoader while a progress bar shows. Each page is a freshly inflated
 * FrameLayout, added to the container in instantiateItem and removed in destroyItem.
 * isViewFromObject matches a page by that same layout object.
 */
package com.elveza.android.fund.news.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elveza.android.fund.news.LayoutResources;
import com.elveza.android.fund.news.NewsResourceIds;
import com.elveza.android.fund.ui.photoview.FundPhotoView;
import com.elveza.android.fund.ui.photoview.PhotoViewAttacher;
import com.elveza.android.fund.util.ImageCallback;
import com.elveza.android.fund.util.ImageLoader;

import java.util.List;

/**
 * @desc 图片查看翻页Adapter
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private List<String> imageUrls;
    Activity activity;
    private ImageLoader imageLoader;

    public PhotoPagerAdapter(Activity activity, List<String> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
        imageLoader = new ImageLoader("news");

    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself as the key object, so an identity
        // comparison is enough.
        return view == (FrameLayout) object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public int getItemPosition(Object obj) {
        // POSITION_NONE makes the pager destroy and recreate every page on notifyDataSetChanged,
        // so a changed URL list shows even at unchanged positions.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((FrameLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A null, empty or too-short list returns null and adds no view to the container.
        if (imageUrls == null || imageUrls.isEmpty())
            return null;
        if (imageUrls.size() <= position) {
            return null;
        }

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        FrameLayout layout = (FrameLayout) inflater.inflate(
                LayoutResources.f_article_big_image_item, null);
        FundPhotoView imageView = (FundPhotoView) layout.findViewById(NewsResourceIds.photos_gridview_detail_big_image);
        ProgressBar progressBar = (ProgressBar) layout.findViewById(NewsResourceIds.gridview_image_load_progress);
        ((ViewPager) container).addView(layout);
        String url = imageUrls.get(position);
        // A null or empty URL skips loading and leaves the progress bar as inflated.
        if (url != null && !"".equals(url)) {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            imageView.setLayoutParams(params);
            loadImage(imageView, url, progressBar);
        }
        imageView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

            @Override
            public void onViewTap(View view, float x, float y) {
                // 单击图片不做处理
            }
        });
        return layout;
    }

    private void loadImage(ImageView imageView, String url, View progressBar) {

        // The tag is set, but TagImageCallback writes to its own image view reference rather than
        // looking the view up by tag.
        imageView.setTag(url);
        Drawable d = imageLoader.loadDrawableByUrl(activity, "load_big_imge", url,
                true, true, new TagImageCallback(imageView, progressBar));
        // A drawable returned at once is shown directly and the progress bar hidden; otherwise the
        // callback does both later.
        if (d != null) {
            imageView.setImageDrawable(d);

            progressBar.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Keeps direct references to one page's image and progress views. The progress view is hidden
     * whether or not a drawable arrived, so a failed load leaves an empty page without a spinner.
     */
    private class TagImageCallback implements ImageCallback {
        private View loadingView;
        private ImageView imageView;

        public TagImageCallback(ImageView imageView, View loadingView) {
            this.loadingView = loadingView;
            this.imageView = imageView;
        }

        @Override
        public void onImageLoaded(Drawable drawable, String imageFilePath,
                                  String sourceUrl, String tag) {
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                loadingView.setVisibility(View.INVISIBLE);
            } else {
                loadingView.setVisibility(View.INVISIBLE);
            }


        }
    }

}
