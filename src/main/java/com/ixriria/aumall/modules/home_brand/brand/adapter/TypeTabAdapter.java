/*
 * Feeds a vertical tab layout with one tab per string in the given list, titling each tab with its
 * string at size 14 and using two color resources for the text and two for the icon.
 */
package com.ixriria.aumall.modules.home_brand.brand.adapter;

import android.content.Context;

import com.ixriria.aumall.R;

import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.ITabView;

public class TypeTabAdapter implements TabAdapter {

    private Context context;
    private List<String> data;

    public TypeTabAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ITabView.TabIcon getIcon(final int position) {
        return new ITabView.TabIcon.Builder()
                .setIcon(R.color.white, R.color.colorf7f7f7)
                .build();
    }

    /**
     * The title content is data.get(position), so position must lie in 0..getCount()-1.
     */
    @Override
    public ITabView.TabTitle getTitle(final int position) {
        return new ITabView.TabTitle.Builder()
                .setContent(data.get(position))
                .setTextColor(context.getResources().getColor(R.color.colordbc291), context.getResources().getColor(R.color.colorff999))
                .setTextSize(14)
                .build();
    }

    /**
     * Every position gets 0 for the background and null for the badge, so no background resource
     * or badge is supplied.
     */
    @Override
    public int getBackground(final int position) {
        return 0;
    }

    @Override
    public ITabView.TabBadge getBadge(int position) {
        return null;
    }
}
