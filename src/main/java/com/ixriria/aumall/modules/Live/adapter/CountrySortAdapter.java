/*
 * Feeds a ListView of countries, where each row shows a country name under an optional
 * first-letter header. It also maps a section letter from an index bar to the first row with that
 * letter. The adapter keeps the caller's list itself rather than a copy, and updateListView swaps
 * in a new list and redraws. A null list becomes an empty one in both places where the list is
 * set, so getCount never sees null.
 */
package com.ixriria.aumall.modules.Live.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixriria.aumall.R;
import com.ixriria.aumall.modules.Live.model.CountryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CountrySortAdapter extends BaseAdapter {
    private List<CountryModel> mList;
    private Context mContext;

    public CountrySortAdapter(Context mContext, List<CountryModel> list) {
        this.mContext = mContext;
        if (null == list) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }
    }

    public void updateListView(List<CountryModel> list) {
        if (null == list) {
            this.mList = new ArrayList<>();
        } else {
            this.mList = list;
        }

        notifyDataSetChanged();
    }

    public int getCount() {
        return this.mList.size();
    }

    public Object getItem(int position) {
        return this.mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View view, final ViewGroup parent) {
        ViewHolder viewHolder;
        final CountryModel countryModel = mList.get(position);
        // Recycled rows reuse the holder stored in the view's tag, which avoids repeated
        // findViewById calls.
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflating with a null parent means the root's layout_width and layout_height are not
            // applied as layout params.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_country, null);
            viewHolder.textTitle = (TextView) view.findViewById(R.id.title);
            viewHolder.textFirstLetter = (TextView) view.findViewById(R.id.text_first_letter);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.textTitle.setText(countryModel.getCountry());
        String firstLetter = countryModel.getFirstLetter();
        // INVISIBLE rather than GONE keeps the header's space when a row has no first letter.
        if (TextUtils.isEmpty(firstLetter)) {
            viewHolder.textFirstLetter.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.textFirstLetter.setVisibility(View.VISIBLE);
            viewHolder.textFirstLetter.setText(firstLetter);
        }

        return view;

    }

    public static class ViewHolder {
        public TextView textFirstLetter;
        public TextView textTitle;
    }

    /**
     * Scans the rows in order and returns the index of the first row whose upper-cased first
     * letter equals the section's char code, or -1 when none matches. For section 'B' (66), a row
     * with first letter "b" matches. Rows with an empty first letter are skipped.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String firstLetter = mList.get(i).getFirstLetter();
            if (!TextUtils.isEmpty(firstLetter)) {
                char firstLetterValue = firstLetter.toUpperCase().toUpperCase(Locale.CHINESE).charAt(0);
                if (firstLetterValue == section) {
                    return i;
                }
            }
        }

        return -1;
    }

}
