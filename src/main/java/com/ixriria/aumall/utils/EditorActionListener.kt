/*
 * Holds a replaceable editor-action callback whose default returns false for every action.
 */
package com.ixriria.aumall.utils

import android.view.KeyEvent
import android.widget.TextView

class EditorActionListener(var onEditorAction: (TextView, Int, KeyEvent) -> Boolean = { _, _, _ -> false })
