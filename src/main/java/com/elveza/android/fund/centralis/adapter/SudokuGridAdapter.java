/*
 * Binds FundSudokuItems to GridView cells one fifth of the screen width wide, reusing item_grid
 * views through SudokuViewHolder. An item with typeId -1 is a blank placeholder whose every part
 * is cleared. Other items show a title, a front image from a resource id or URL, an optional
 * background image, a subtitle, a bubble hint and a red dot. The background, bubble and dot each
 * depend on a per-item clicked check that takes the context. URL images reach their cell through
 * view tags read by SudokuImageCallback and SudokuBackgroundCallback.
 */
package com.elveza.android.fund.centralis.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.elveza.android.fund.bean.FundSudokuItems;
import com.elveza.android.fund.centralis.ColorResources;
import com.elveza.android.fund.centralis.DrawableIds;
import com.elveza.android.fund.centralis.LayoutIds;
import com.elveza.android.fund.util.DeviceUtils;
import com.elveza.android.fund.util.ImageLoader;
import com.elveza.android.fund.util.TextFormatUtil;

import java.util.ArrayList;

public class SudokuGridAdapter extends BaseAdapter{

    private Context context;
    private ArrayList<FundSudokuItems> items = new ArrayList<FundSudokuItems>();

    private ImageLoader imageLoader;
    /**
     * Package-visible for the two image callbacks, which search it by tag.
     */
    GridView gridView;

    public SudokuGridAdapter(Context context, ArrayList<FundSudokuItems> items, GridView gridView) {
        super();
        this.context = context;
        this.items = items;
        imageLoader = new ImageLoader();
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SudokuViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.item_grid, null);
            holder = new SudokuViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (SudokuViewHolder) convertView.getTag();
        }

        final FundSudokuItems sudokuItems = items.get(position);
        if (sudokuItems.getTypeId() == -1) {
             // 占位格子：宽度为屏幕宽度的1/5，其他内容清空。
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams((int) DeviceUtils.getScreenInfo(context)[0] / 5, AbsListView.LayoutParams.WRAP_CONTENT);
            holder.backgroundLayout.setLayoutParams(lp);
            // Each part is reset because the view may be recycled from a real item.
            holder.backgroundLayout.setBackgroundResource(0);
            holder.imageView.setImageResource(0);
            holder.imageView.setBackgroundResource(0);
            holder.hotDot.setVisibility(View.GONE);
            holder.titleView.setText("");
            holder.subTitleView.setText("");
            holder.bubbleLayout.setVisibility(View.INVISIBLE);
            convertView.setBackgroundResource(ColorResources.white);
        } else {
            convertView.setBackgroundResource(DrawableIds.bg_item_9grid_click_grey);
            holder.titleView.setText(sudokuItems.getTitle());
            // This is the tag SudokuImageCallback matches when a URL image arrives.
            holder.imageView.setTag(sudokuItems.getFrontImg());
            // -1 means there is no bundled image, so the URL is loaded instead.
            if (sudokuItems.getFrontImgId() != -1) {
                holder.imageView.setImageResource(sudokuItems.getFrontImgId());
            } else {
                holder.imageView.setImageDrawable(null);
                Drawable fImgDrawable = imageLoader.loadDrawable(context, sudokuItems.getFrontImg(), false, true, new SudokuImageCallback(this));
                if (fImgDrawable != null) {
                    holder.imageView.setBackgroundDrawable(fImgDrawable);
                }
            }
            // 设置背景图（含tag）
            if (!TextFormatUtil.isEmptyValue(sudokuItems.getBackgroundImg())) {
                // The background image shows only while the item has a hot background value and
                // hasClickedHotBg(context) returns false; otherwise the background is removed.
                if(!TextFormatUtil.isEmptyValue(sudokuItems.getHotBg()) && !sudokuItems.hasClickedHotBg(context)){
                    holder.backgroundLayout.setTag(sudokuItems.getBackgroundImg());
                    // A drawable from the item itself is preferred; the loader and
                    // SudokuBackgroundCallback are used only when it returns null.
                    Drawable drawable = sudokuItems.getBackImgDraw(context);
                    if (drawable != null) {
                        holder.backgroundLayout.setBackgroundDrawable(drawable);
                    } else {
                        drawable = imageLoader.loadDrawable(context, sudokuItems.getBackgroundImg(), false, true, new SudokuBackgroundCallback(this));
                    }
                    // A non-null loader result is applied now; a null one leaves the work to the
                    // callback.
                    if (drawable != null) {
                        holder.backgroundLayout.setBackgroundDrawable(drawable);
                    }
                }else{
                    holder.backgroundLayout.setBackgroundResource(0);
                }
            }
            // 设置副标题提示文字
            if (!TextFormatUtil.isEmptyValue(sudokuItems.getSubTitle())) {
                holder.subTitleView.setText(sudokuItems.getSubTitle());
            } else {
                holder.subTitleView.setText("");
            }
            // 设置气泡提示文字
            if (!TextFormatUtil.isEmptyValue(sudokuItems.getBackgroundWord())) {
                // The bubble stays visible until hasClickBackgroundWordVersion(context) returns
                // true. INVISIBLE rather than GONE keeps its space in the layout.
                if(!sudokuItems.hasClickBackgroundWordVersion(context)){
                    holder.bubbleLayout.setVisibility(View.VISIBLE);
                    holder.bubbleHintView.setText(sudokuItems.getBackgroundWord());
                }else{
                    holder.bubbleLayout.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.bubbleLayout.setVisibility(View.INVISIBLE);
            }
            // 9宫格每个格子小红点计算设置
            if(sudokuItems.getTitle().length() > 4){
                float titleWidth = holder.titleView.getPaint().measureText(holder.titleView.getText().toString());
                // Only p.width is read afterwards: the 76 dp cell width converted by dpToPx.
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(TextFormatUtil.dpToPx(context, 76.0F), TextFormatUtil.dpToPx(context, 80.0F));
                // This is half the width left over beside the title, less 1 dp. If dpToPx gives
                // 228 for 76, 3 for 1 and 15 for 5, a 180-pixel title leaves (228-180)/2-3 = 21,
                // enough for the dot, while a 210-pixel title leaves 6, below 15, so the dot is
                // hidden.
                float padding = (p.width - titleWidth) / 2 - TextFormatUtil.dpToPx(context, 1.0F);
                if(padding < TextFormatUtil.dpToPx(context, 5.0F)){
                    // 文字超出格子,直接隐藏小红点
                    holder.hotDot.setVisibility(View.GONE);
                }else{
                    // The dot shows only when the item has a hot value and hasClickedHot(context)
                    // returns false.
                    if (!TextFormatUtil.isEmptyValue(sudokuItems.getHot()) && !sudokuItems.hasClickedHot(context)) {
                        holder.hotDot.setVisibility(View.VISIBLE);
                    } else {
                        holder.hotDot.setVisibility(View.GONE);
                    }
                }
            }else{  // 短的文字，按热点状态显示小红点
                if (!TextFormatUtil.isEmptyValue(sudokuItems.getHot()) && !sudokuItems.hasClickedHot(context)) {
                    holder.hotDot.setVisibility(View.VISIBLE);
                } else {
                    holder.hotDot.setVisibility(View.GONE);
                }
            }
            // The width is the screen width divided by 5, so 1080 gives 216, and the height
            // follows the content.
            AbsListView.LayoutParams lp = new AbsListView.LayoutParams((int) DeviceUtils.getScreenInfo(context)[0] / 5, AbsListView.LayoutParams.WRAP_CONTENT);
            holder.backgroundLayout.setLayoutParams(lp);
        }
        
        return convertView;
    }

}
