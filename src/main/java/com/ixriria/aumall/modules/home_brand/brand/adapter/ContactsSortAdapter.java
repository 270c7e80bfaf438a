/*
 * Backs a brand list view that mixes two row kinds: rows whose model id is -1 show only a name in
 * a label layout, and every other row shows a name, a logo and an optional letter header. The
 * adapter keeps the list it is given by reference, so items the owner adds to that list appear
 * after notifyDataSetChanged, while updateListView swaps in a different list. Headers depend on
 * the list already being sorted by pinyin. A letter header is drawn only on the first row whose
 * pinyin starts with that letter, which getPositionForSection finds by scanning from the top, and
 * a side index reuses that method to jump to a letter.
 */
package com.ixriria.aumall.modules.home_brand.brand.adapter;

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
import com.ixriria.aumall.modules.home_brand.brand.m.BrandModel;
import com.ixriria.aumall.utils.DensityUtil;
import com.ixriria.aumall.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ContactsSortAdapter extends BaseAdapter {
    private Context mContext;
    private List<BrandModel> mList;
    /**
     * When true, each letter group's first row shows its letter header; when false, only row 0
     * gets a blank 10dp spacer and the other rows show the divider line.
     */
    private boolean isShowFirstZiMu = true;

    //头部字母滑动索引
    public boolean getShowFirstZiMu() {
        return isShowFirstZiMu;
    }

    public void setShowFirstZiMu(boolean showFirstZiMu) {
        isShowFirstZiMu = showFirstZiMu;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Rows with id -1 report type -1 and take the label layout in getView; any other id maps
        // to type 1.
        BrandModel mContent = mList.get(position);
        int type = mContent.getId();
        return type == -1 ? type : 1;
    }

    public ContactsSortAdapter(Context mContext, List<BrandModel> list) {
        this.mContext = mContext;
        // A null list becomes an empty one so getCount and getView never read from null; a
        // non-null list is stored as given, without a copy.
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
    }

    /**
     * Replaces the backing list, turning null into an empty list, and redraws.
     */
    public void updateListView(List<BrandModel> list) {
        if (list == null) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        BrandModel mContent = mList.get(position);
        // The holder for the label layout fills only tvLetter and tvTitle.
        if (getItemViewType(position) == -1) {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_add_biaoqian, parent, false);
                viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
                viewHolder.tvTitle = convertView.findViewById(R.id.category);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvTitle.setText(mContent.getName());
        } else {
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contact, null);
                viewHolder.viewLine = convertView.findViewById(R.id.view_line);
                viewHolder.tvTitle = convertView.findViewById(R.id.title);
                viewHolder.tvLetter = convertView.findViewById(R.id.catalog);
                viewHolder.imageBrandLogo = convertView.findViewById(R.id.image_brand_logo);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Example: with pinyin rows [an, ao, ba] at positions 0..2, rows 0 and 2 come first
            // for 'A' (65) and 'B' (66), so they show 30dp headers with the divider hidden, while
            // row 1 hides its header and shows the divider.
            if (isShowFirstZiMu) {
                //根据position获取分类的首字母的Char ascii值
                int section = getSectionForPosition(position);
                //如果当前位置等于该分类首字母的Char的位置 ，则认为是第一次出现
                if (position == getPositionForSection(section)) {
                    viewHolder.tvLetter.setVisibility(View.VISIBLE);
                    viewHolder.viewLine.setVisibility(View.GONE);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(mContext, 30f));
                    viewHolder.tvLetter.setLayoutParams(params);
                    // The header text is the upper-cased first pinyin character, the same
                    // character getSectionForPosition returns as a number.
                    viewHolder.tvLetter.setText(mList.get(position).getPinyin().toUpperCase().charAt(0) + "");
                } else {
                    viewHolder.tvLetter.setVisibility(View.GONE);
                    viewHolder.viewLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (position == 0) {
                    viewHolder.tvLetter.setText("");
                    // Row 0 keeps tvLetter visible but empty and only 10dp tall, so it acts as a
                    // top gap.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            DensityUtil.dip2px(mContext, 10f));
                    viewHolder.tvLetter.setLayoutParams(params);
                    viewHolder.tvLetter.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tvLetter.setVisibility(View.GONE);
                    viewHolder.viewLine.setVisibility(View.VISIBLE);
                }
            }

            viewHolder.tvTitle.setText(this.mList.get(position).getName());
            // A fixed processing-style query string is appended to the logo address before
            // loading.
            ImageLoader.displayImage(mContext, mContent.getLogo() + "?x-oss-process=style/brand-middle", viewHolder.imageBrandLogo);
        }
        return convertView;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char asc码
     */
    public int getSectionForPosition(int position) {
        // Returns the char code of the upper-cased first pinyin character, so "bag" gives 66.
        return mList.get(position).getPinyin().toUpperCase().charAt(0);
    }

    /**
     * 根据分类的首字母的Char 判断相同分类首字母的位置
     */
    public int getPositionForSection(int section) {
        // A linear scan returns the first matching index, so headers land once per letter only if
        // rows with that letter are adjacent; rows with empty pinyin are skipped, and -1 means no
        // row starts with that letter.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = mList.get(i).getPinyin();
            if (TextUtils.isEmpty(sortStr)) {
                continue;
            }
            char firstChar = sortStr.toUpperCase().toUpperCase(Locale.CHINESE)
                    .charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    public static class ViewHolder {
        public TextView tvTitle;
        public TextView tvLetter;
        public View viewLine;//分割线
        public ImageView imageBrandLogo;//品牌logo
    }
}
