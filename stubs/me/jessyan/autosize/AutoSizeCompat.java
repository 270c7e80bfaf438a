// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): rescales a Resources' density so that
// the screen's width (or height) measures the given number of dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float density = screenSize / sizeInDp;
        float scaledDensity = density * (config.getInitScaledDensity() / config.getInitDensity());
        int densityDpi = (int) (density * 160);
        // Unlike AndroidAutoSize, this stub never writes xdpi or the MIUI temporary metrics, even
        // though AutoSizeConfig records them.
        apply(resources.getDisplayMetrics(), density, densityDpi, scaledDensity);
        apply(config.getApplication().getResources().getDisplayMetrics(), density, densityDpi, scaledDensity);
    }

    private static void apply(DisplayMetrics metrics, float density, int densityDpi, float scaledDensity) {
        if (AutoSizeConfig.getInstance().getUnitsManager().isSupportDP()) {
            metrics.density = density;
            metrics.densityDpi = densityDpi;
        }
        if (AutoSizeConfig.getInstance().getUnitsManager().isSupportSP()) {
            metrics.scaledDensity = scaledDensity;
        }
    }
}
