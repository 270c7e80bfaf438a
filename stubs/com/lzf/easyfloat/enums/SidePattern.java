// Stand-in for EasyFloat (com.lzf.easyfloat, not served): where a dragged float window settles.
// DEFAULT: where it was let go; RESULT_RIGHT: on the right edge.
package com.lzf.easyfloat.enums;

public enum SidePattern {DEFAULT, RESULT_RIGHT}
