package sticker;

public class BitmapStickerIcon {
}
