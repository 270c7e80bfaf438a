// Stand-in for VerticalTabLayout 1.2 (q.rorbin.verticaltablayout), written from this app's callers.
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * A scrolling column of tabs built from a TabAdapter. Tapping a tab (or setTabSelected) selects it, scrolls it into
 * view and tells the listeners; the first tab is selected when the adapter is set, without telling them.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setVerticalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selected = -1;
        if (adapter == null) {
            return;
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each tab here is a fixed 50 dp tall and the adapter's badge is never shown, whereas
            // the library sizes tabs from its attributes and draws badges.
            TabView tab = new TabView(getContext());
            tab.setIcon(adapter.getIcon(i));
            tab.setTitle(adapter.getTitle(i));
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            final int position = i;
            tab.setOnClickListener(v -> setTabSelected(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
        if (getTabCount() > 0) {
            select(0);
        }
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public int getTabCount() {
        return tabStrip.getChildCount();
    }

    public TabView getTabAt(int position) {
        return (TabView) tabStrip.getChildAt(position);
    }

    public void setTabSelected(int position) {
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        boolean reselected = position == selected;
        select(position);
        TabView tab = getTabAt(position);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }

    /**
     * No indicator is drawn here, unlike the library, where a change of selection also moves a
     * coloured indicator to the chosen tab.
     */
    private void select(int position) {
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        selected = position;
        final TabView tab = getTabAt(position);
        post(() -> {
            int top = tab.getTop();
            int bottom = tab.getBottom();
            if (top < getScrollY()) {
                smoothScrollTo(0, top);
            } else if (bottom > getScrollY() + getHeight()) {
                smoothScrollTo(0, bottom - getHeight());
            }
        });
    }
}
