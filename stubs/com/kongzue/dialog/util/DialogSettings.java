// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not served): settings shared by every dialog.
// The stand-in draws one look whatever the style; with isUseBlur the background is dimmed, not blurred.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE {STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS}

    public static boolean DEBUGMODE = false;
    public static STYLE style = STYLE.STYLE_IOS;
    public static boolean isUseBlur = false;
    /** 0..255: how dark the background behind a dialog gets when isUseBlur is on. */
    public static int blurAlpha = 128;
    public static TextInfo titleTextInfo;
    public static TextInfo contentTextInfo;
    /** Whether Back and a touch outside close a dialog that did not set its own cancelable. */
    public static boolean cancelable = true;
}
