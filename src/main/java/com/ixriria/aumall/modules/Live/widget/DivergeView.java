package com.ixriria.aumall.modules.Live.widget;

public class DivergeView {
}
