package com.ixriria.aumall.modules.Live.widget.floatwindow;

public class IFloatWindowImpl {
}
