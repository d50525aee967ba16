package com.elveza.android.fund.ui.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.elveza.android.fund.base.LayoutRes;
import com.elveza.android.fund.base.ViewIds;

import java.util.List;

/**
 * Words sorted by letter; the first word of each letter shows the letter above it. Sections are
 * the letters' char codes, as the side bar hands them on.
 */
public class SortAdapter extends BaseAdapter implements SectionIndexer {

    private List<SortModel> list;
    private Context context;

    public SortAdapter(Context context, List<SortModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Shows another list, such as the result of a search.
     */
    public void updateListView(List<SortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutRes.sort_list_item, parent, false);
            holder = new ViewHolder();
            holder.letterText = (TextView) convertView.findViewById(ViewIds.catalog);
            holder.titleText = (TextView) convertView.findViewById(ViewIds.title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SortModel model = list.get(position);
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(sectionLetter(model));
        } else {
            holder.letterText.setVisibility(View.GONE);
        }
        holder.titleText.setText(model.getName());
        return convertView;
    }

    /**
     * @return the char code of the letter of the word at position.
     */
    @Override
    public int getSectionForPosition(int position) {
        return sectionLetter(list.get(position)).charAt(0);
    }

    /**
     * @return the first position of the letter with char code section, or -1 when no word has it.
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (sectionLetter(list.get(i)).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * The upper-case letter of a word's category, or "#" when it is not a letter A to Z.
     */
    static String sectionLetter(SortModel model) {
        String category = model.getCategory();
        if (category != null && category.length() > 0) {
            String letter = category.substring(0, 1).toUpperCase();
            if (letter.matches("[A-Z]")) {
                return letter;
            }
        }
        return "#";
    }

    static class ViewHolder {
        TextView letterText;
        TextView titleText;
    }
}
