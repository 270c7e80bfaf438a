package sticker;

public class DrawableSticker {
}
