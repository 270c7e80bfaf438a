// Stand-in for VerticalTabLayout 1.2 (q.rorbin.verticaltablayout), written from this app's callers.
package q.rorbin.verticaltablayout.widget;

import android.graphics.Color;

/** A tab of a VerticalTabLayout, with the value classes that describe its title, icon and badge. */
public interface ITabView {

    /** The tab's text, with its colours when selected and not, and its size in sp. */
    class TabTitle {
        final String content;
        final int selectedColor;
        final int normalColor;
        final int textSize;

        private TabTitle(Builder builder) {
            content = builder.content;
            selectedColor = builder.selectedColor;
            normalColor = builder.normalColor;
            textSize = builder.textSize;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = Color.parseColor("#F44336");
            private int normalColor = Color.parseColor("#757575");
            private int textSize = 16;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.selectedColor = colorSelected;
                this.normalColor = colorNormal;
                return this;
            }

            public Builder setTextSize(int sizeSp) {
                this.textSize = sizeSp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** The tab's icon: drawable resources for the selected and the normal state (0 = none). */
    class TabIcon {
        final int selectedIcon;
        final int normalIcon;

        private TabIcon(Builder builder) {
            selectedIcon = builder.selectedIcon;
            normalIcon = builder.normalIcon;
        }

        public static class Builder {
            private int selectedIcon;
            private int normalIcon;

            public Builder setIcon(int selectIconResId, int normalIconResId) {
                this.selectedIcon = selectIconResId;
                this.normalIcon = normalIconResId;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    /** A badge on the tab; this app hands none. */
    class TabBadge {
    }
}
