/*
 * Backs a list of brands grouped under letter headers and marks the brands that appear in a
 * selection list. For each row, getView reads the brand's pinyin. getSectionForPosition turns its
 * upper-cased first character into a section code, and getPositionForSection scans from the top
 * for the first brand with that character. Only that first brand shows the letter header; the
 * others show a divider line. The adapter does not sort, so the headers depend on brands with the
 * same initial sitting together. updateListView swaps in a new backing list and redraws.
 */
package com.ixriria.aumall.modules.home.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.utils.DensityUtil;
import com.ixriria.aumall.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsSortSelectAdapter extends BaseAdapter {
    /**
     * Backing list. It is never null, because both the constructor and updateListView put an empty
     * list in place of null.
     */
    private List<BrandModel> mList;
    /**
     * The caller's list is kept by reference, so changes to it show on the next bind. It must be
     * non-null, because getView calls contains on it.
     */
    private List<BrandModel> mSelectList;
    private Context mContext;

    public ContactsSortSelectAdapter(Context mContext, List<BrandModel> mList, List<BrandModel> selectList) {
        this.mContext = mContext;
        this.mSelectList = selectList;
        if (mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }
    }


    public void updateListView(List<BrandModel> mList) {
        if (mList == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = mList;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        BrandModel brand = mList.get(position);
        ViewHolder viewHolder;
        // Only a fresh row is inflated and has its views looked up; a recycled row reuses the
        // holder stored in its tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_select, null);
            viewHolder.viewLine = view.findViewById(R.id.view_line);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            viewHolder.imageBrandLogo = (ImageView) view.findViewById(R.id.image_brand_logo);
            viewHolder.image_choice = (ImageView) view.findViewById(R.id.image_choice);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        int section = getSectionForPosition(position);
        // Show the letter header only on the first item of each section
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.viewLine.setVisibility(View.GONE);
            // The header height is set to 30dp, converted to pixels, each time a header row is
            // bound.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, DensityUtil.dip2px(mContext, 30));
            viewHolder.tvLetter.setLayoutParams(lp);
            viewHolder.tvLetter.setText(brand.getPinyin().toUpperCase().charAt(0) + "");
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        // Selection is decided by the list's contains, so by BrandModel equality. The check mark
        // is hidden otherwise, because the row view may be reused from a selected brand.
        if (mSelectList.contains(brand)) {
            viewHolder.image_choice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.image_choice.setVisibility(View.GONE);
        }

        viewHolder.tvTitle.setText(this.mList.get(position).getName());
        // An image-processing style query is appended to the logo address before loading.
        String logoUrl = brand.getLogo() + "?x-oss-process=style/brand-middle";
        ImageLoader.displayImage(mContext, logoUrl, viewHolder.imageBrandLogo);
        return view;
    }

    /**
     * Returns the upper-cased first pinyin character as an int, so "anta" gives 'A', which is 65.
     * The pinyin at that position must be non-empty.
     */
    public int getSectionForPosition(int position) {
        return mList.get(position).getPinyin().toUpperCase().charAt(0);
    }

    /**
     * Scans from index 0 and returns the first index whose non-empty pinyin starts with the
     * section character, or -1 if none does; empty pinyin is skipped. With pinyin apple, anta,
     * bose, section 65 returns 0, so row 0 shows the A header and row 1 a line.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getPinyin();
            if (!TextUtils.isEmpty(sortStr)) {
                char firstChar = sortStr.toUpperCase().toUpperCase(Locale.CHINESE).charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }


    public static class ViewHolder {
        public TextView tvLetter;
        public TextView tvTitle;
        public View viewLine;
        public ImageView image_choice;
        public ImageView imageBrandLogo;
    }
}
