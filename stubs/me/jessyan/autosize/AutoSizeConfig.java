// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): the screen figures that density
// adaptation starts from, read from the running Application the first time they are asked for.
package me.jessyan.autosize;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static AutoSizeConfig instance;

    private final Application application;
    private final UnitsManager unitsManager = new UnitsManager();
    private final float initDensity, initScaledDensity, initXdpi;
    private final boolean miui;
    private Field tmpMetricsField;

    private AutoSizeConfig(Application application) {
        this.application = application;
        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        initDensity = dm.density;
        initScaledDensity = dm.scaledDensity;
        initXdpi = dm.xdpi;
        miui = "MiuiResources".equals(application.getResources().getClass().getSimpleName())
                || "XResources".equals(application.getResources().getClass().getSimpleName());
        if (miui) {
            try {
                tmpMetricsField = Resources.class.getDeclaredField("mTmpMetrics");
                tmpMetricsField.setAccessible(true);
            } catch (Exception e) {
                tmpMetricsField = null;
            }
        }
    }

    public static synchronized AutoSizeConfig getInstance() {
        if (instance == null) {
            // Here the config builds itself from the current Application on first use, whereas the
            // library's getInstance needs init to have been called with the Application.
            instance = new AutoSizeConfig(currentApplication());
        }
        return instance;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("AutoSizeConfig: no running Application", e);
        }
    }

    public Application getApplication() {
        return application;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public float getInitXdpi() {
        return initXdpi;
    }

    float getInitDensity() {
        return initDensity;
    }

    float getInitScaledDensity() {
        return initScaledDensity;
    }

    public int getScreenWidth() {
        // Read live from the Application's metrics on every call, whereas the library returns the
        // screen size it measured once at init.
        return application.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return application.getResources().getDisplayMetrics().heightPixels;
    }

    public boolean isMiui() {
        return miui;
    }

    public Field getTmpMetricsField() {
        return tmpMetricsField;
    }
}
