// Stand-in for AndroidAutoSize (me.jessyan.autosize, not served): which units are adapted. The
// stand-in adapts dp and sp, no secondary unit, and leaves the screen-size qualifiers alone.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private boolean supportDP = true, supportSP = true, supportScreenSizeDP;
    private Subunits supportSubunits = Subunits.NONE;

    public boolean isSupportDP() {
        return supportDP;
    }

    public boolean isSupportSP() {
        return supportSP;
    }

    public boolean isSupportScreenSizeDP() {
        return supportScreenSizeDP;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
