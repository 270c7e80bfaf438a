/*
 * Bundles three optional callbacks that mirror Android's text-watching events, each defaulting to
 * a no-op lambda.
 */
package com.ixriria.aumall.utils

import android.text.Editable

class TextWatcher(
    var beforeTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ ->
    },
    var onTextChanged: (CharSequence?, Int, Int, Int) -> Unit = { _, _, _, _ ->
    },
    var afterTextChanged: (Editable?) -> Unit = {}
)
