package com.ixriria.aumall.view;

/**
 * A view that tells its scrolling parents when it is being dragged, so they keep out of the gesture.
 */
public interface Touchable {
    boolean isTouching();
}
