// Stand-in for VerticalTabLayout 1.2 (q.rorbin.verticaltablayout), written from this app's callers.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** One tab of a VerticalTabLayout: a centred title (with its icon above it) whose colours follow selection. */
public class TabView extends FrameLayout implements ITabView {

    private final TextView titleView;
    private ITabView.TabTitle title;
    private ITabView.TabIcon icon;
    private boolean checked;

    public TabView(Context context) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public TabView setTitle(ITabView.TabTitle title) {
        this.title = title;
        if (title != null) {
            titleView.setText(title.content);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, title.textSize);
        }
        refresh();
        return this;
    }

    public TabView setIcon(ITabView.TabIcon icon) {
        this.icon = icon;
        refresh();
        return this;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    private void refresh() {
        if (title != null) {
            titleView.setTextColor(checked ? title.selectedColor : title.normalColor);
        }
        Drawable drawable = null;
        int res = icon == null ? 0 : (checked ? icon.selectedIcon : icon.normalIcon);
        if (res != 0) {
            drawable = ContextCompat.getDrawable(getContext(), res);
            // a colour resource gives a drawable without size, which shows nothing
            if (drawable != null && (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)) {
                drawable = null;
            }
        }
        // The icon is always placed above the title, whereas the library's TabIcon can also set
        // the icon's gravity, size and margin.
        titleView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
}
