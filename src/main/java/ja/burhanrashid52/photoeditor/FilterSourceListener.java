package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

/**
 * PhotoEditorView's listener on its source image: each new bitmap in the source becomes the GL
 * filter view's source, with no filter on it yet.
 */
public final class FilterSourceListener implements FilterImageView.OnImageChangedListener {
    private final PhotoEditorView view;

    public FilterSourceListener(PhotoEditorView view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap sourceBitmap) {
        view.mImageFilterView.setFilterEffect$photoeditor_release(PhotoFilter.NONE);
        view.mImageFilterView.setSourceBitmap$photoeditor_release(sourceBitmap);
    }
}
