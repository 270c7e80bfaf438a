package butterknife.internal;

/**
 * ButterKnife lets one click through per main-looper turn: a click clears a static flag and posts its reset. Robolectric
 * drops that post when a test ends, so a test that ended right after a click leaves every later bound click dead.
 */
public final class ClickDebounce {

    private ClickDebounce() {
    }

    /** Lets the next bound click through, as a fresh app would. */
    public static void reset() {
        DebouncingOnClickListener.enabled = true;
    }
}
