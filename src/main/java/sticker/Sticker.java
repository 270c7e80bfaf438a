package sticker;

public class Sticker {
}
