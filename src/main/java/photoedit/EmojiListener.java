package photoedit;

/**
 * Takes the emoji picked in the emoji picker.
 */
public interface EmojiListener {
    void onEmojiSelected(String emoji);
}
