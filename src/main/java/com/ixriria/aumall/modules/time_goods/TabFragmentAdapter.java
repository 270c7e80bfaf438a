/*
 * Pager adapter that pairs a list of fragments with a parallel list of tab titles and builds the
 * custom tab header views. The fragment list goes to BaseFragmentPagerAdapter, but the page count
 * comes from the title list, so the two lists must line up index by index. getTabView and
 * getTabViewToHome inflate different header layouts but fill the same two text views from the
 * title at the given position.
 */
package com.ixriria.aumall.modules.time_goods;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.ixriria.aumall.R;
import com.ixriria.aumall.base.fragment.BaseFragment;
import com.ixriria.aumall.modules.home.newhome.adapter.BaseFragmentPagerAdapter;
import com.ixriria.aumall.modules.time_goods.model.TabDataModel;

import java.util.List;

public class TabFragmentAdapter extends BaseFragmentPagerAdapter {

    /**
     * Index i of this list describes the page at index i of the fragment list passed to the base
     * class.
     */
    private List<TabDataModel> mTitles;

    private Context mContext;

    public TabFragmentAdapter(List<BaseFragment> baseFragmentList, List<TabDataModel> titles,
                              FragmentManager fm, Context context) {
        super(fm, baseFragmentList);
        mContext = context;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the title list, so the fragment list must have at least this many
        // entries.
        return mTitles.size();
    }

    //自定义头部view
    public View getTabView(int position) {
        // Inflates with a null parent, so the root's layout params from the XML are not applied.
        // Each call builds a new view.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_header, null);
        TextView text_big_title = v.findViewById(R.id.text_big_title);
        // position must be between 0 and size minus 1, or get throws IndexOutOfBoundsException.
        text_big_title.setText(mTitles.get(position).getBigTitle());
        TextView text_small_title = v.findViewById(R.id.text_small_title);
        text_small_title.setText(mTitles.get(position).getSmallTitle());
        return v;
    }

    //自定义头部view
    public View getTabViewToHome(int position) {
        // Same filling as getTabView, but uses the item_header_home layout, which must contain the
        // same two text view ids.
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_header_home, null);
        TextView text_big_title = v.findViewById(R.id.text_big_title);
        text_big_title.setText(mTitles.get(position).getBigTitle());
        TextView text_small_title = v.findViewById(R.id.text_small_title);
        text_small_title.setText(mTitles.get(position).getSmallTitle());
        return v;
    }
}
