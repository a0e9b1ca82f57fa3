package photoedit;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

import oss.gallerynew.android.utils.FilterType;

/**
 * The filter picked in the photo editor: its type and the transformation that renders it (null
 * for none). Moving the slider replaces the transformation.
 */
public final class EditState {
    public final FilterType filterType;
    public Transformation<Bitmap> filter;

    public EditState(FilterType filterType, Transformation<Bitmap> filter) {
        this.filterType = filterType;
        this.filter = filter;
    }
}
