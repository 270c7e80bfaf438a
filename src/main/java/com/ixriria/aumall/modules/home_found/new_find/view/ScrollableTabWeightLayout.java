/*
 * A tab strip that gives every added tab an equal share of its width. After the base class adds a
 * tab, the tab's private view field is read by reflection and set to fill-parent size with weight
 * 1. With N tabs each gets 1/N of the strip; for example, two tabs split it in half.
 */
package com.ixriria.aumall.modules.home_found.new_find.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

import java.lang.reflect.Field;

public class ScrollableTabWeightLayout extends TabLayout {

    public ScrollableTabWeightLayout(Context context) {
        super(context);
    }

    public ScrollableTabWeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableTabWeightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setTab(tab);
    }

    /**
     * If the field is missing or can't be read, the error is printed and the tab keeps the layout
     * the base class gave it.
     */
    private void setTab(Tab tab) {
        try {
            Field view = Tab.class.getDeclaredField("view");
            view.setAccessible(true);
            LinearLayout mView = (LinearLayout) view.get(tab);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            mView.setLayoutParams(params);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
