package photoedit;

/**
 * Takes the brush sheet's settings for the photo editor's brush and eraser.
 */
public interface BrushListener {
    void onBrushOpacityChanged(float opacity);

    void onBrushSizeChanged(int size);

    void onEraserSizeChanged(int size);
}
