package photoedit;

/**
 * Takes the drawable resource of the sticker picked in the sticker picker.
 */
public interface StickerListener {
    void onStickerResourceSelected(int drawableResId);
}
