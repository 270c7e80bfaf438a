package sticker;

public class StickerView {
}
