package photoedit;

/**
 * Takes the text and colour given in the text dialog.
 */
public interface TextEditorListener {
    void addTextWithColor(String text, int color);
}
