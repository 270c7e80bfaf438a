/*
 * Reads, writes and clears the primary clip of the system clipboard as plain text. The clear and
 * read methods get the clipboard service from the application object returned by
 * MyAumallApp.getApplication(). The copy method uses the Context the caller passes in.
 */
package com.ixriria.aumall.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.ixriria.aumall.base.MyAumallApp;

public class ClipboardManagerUtil {

    /**
     * 清空剪切板内容
     */
    public static void clearClipContent() {
        ClipboardManager clipboard = (ClipboardManager) MyAumallApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                clipboard.setPrimaryClip(clip);
            }
            // The deprecated text setter replaces the primary clip with a plain-text clip holding
            // null, so a later getClipContent finds an item whose text is null and returns null.
            clipboard.setText(null);
        }
    }

    /**
     * 读取剪切板内容
     */
    public static String getClipContent() {
        ClipboardManager clipboardManager = (ClipboardManager) MyAumallApp.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        if (!clipboardManager.hasPrimaryClip()) {
            return null;
        } else {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null) {
                // Only the first item is read; any further items of a multi-item clip are ignored.
                ClipData.Item item = clipData.getItemAt(0);
                if (item != null) {
                    // getText is null for an item that carries only a URI or an Intent, and that
                    // case falls through to the final null return.
                    CharSequence charSequence = item.getText();
                    if (charSequence != null) {
                        return charSequence.toString();
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * 添加内容到剪切板
     */
    public static void copyContent2Clip(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        cmb.setPrimaryClip(clipData);
    }
}
