// Stand-in for EasyFloat (com.lzf.easyfloat, not served): hands the float window's view to the caller
// once its layout is inflated.
package com.lzf.easyfloat.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
