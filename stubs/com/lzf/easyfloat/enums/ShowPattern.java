// Stand-in for EasyFloat (com.lzf.easyfloat, not served): where a float window shows.
// CURRENT_ACTIVITY: over the activity that built it; ALL_TIME: over every screen when the app may draw
// overlays, else over that activity.
package com.lzf.easyfloat.enums;

public enum ShowPattern {CURRENT_ACTIVITY, ALL_TIME}
