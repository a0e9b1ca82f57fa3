package ja.burhanrashid52.photoeditor;

import android.graphics.Bitmap;

/**
 * PhotoEditorView's listener on its source image (a decompiled name): each new bitmap in the
 * source becomes the GL filter view's source, with no filter on it yet.
 */
public final class b_2 implements FilterImageView.OnImageChangedListener {
    private final PhotoEditorView view;

    public b_2(PhotoEditorView view) {
        this.view = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap sourceBitmap) {
        view.r.setFilterEffect$photoeditor_release(PhotoFilter.NONE);
        view.r.setSourceBitmap$photoeditor_release(sourceBitmap);
    }
}
