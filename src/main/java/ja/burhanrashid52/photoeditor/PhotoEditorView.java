/*
 * Stacks three layers in one RelativeLayout: a source image view with id 1, a GL filter view with
 * id 3 and a drawing view with id 2. The filter and drawing layers start hidden and are pinned to
 * the source's top and bottom, so they cover the same area as the picture. How wide the source is
 * depends on mClipSourceImage, which setupImageSource reads each time it builds the source's
 * layout params, and setClipSourceImage rebuilds them without attributes. Setting a filter shows
 * the filter view and passes the effect on, and saveFilter returns the source view's bitmap
 * without suspending.
 */
package ja.burhanrashid52.photoeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.coroutines.Continuation;

public final class PhotoEditorView extends RelativeLayout {
    /**
     * Read by setupImageSource and false during construction, so the first layout always fills the
     * width. Change it through setClipSourceImage so that the params get rebuilt.
     */
    public boolean mClipSourceImage;
    public FilterImageView mImgSource;
    public ImageFilterView mImageFilterView;
    public DrawingView mDrawingView;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Created before setupImageSource runs, because that method gives it id 1, and the ALIGN
        // rules of the other two layers point at that id.
        this.mImgSource = new FilterImageView(context);
        RelativeLayout.LayoutParams layoutParams = setupImageSource(attrs);
        this.mImageFilterView = new ImageFilterView(context);
        this.mImageFilterView.setVisibility(View.GONE);
        this.mImageFilterView.setId(3);
        RelativeLayout.LayoutParams layoutParams_Filter = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams_Filter.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // Aligns only vertically to the source view (id 1), so the filter view keeps the full
        // width of the parent.
        layoutParams_Filter.addRule(RelativeLayout.ALIGN_TOP, 1);
        layoutParams_Filter.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        this.mImgSource.setOnImageChangedListener(new FilterSourceListener(this));
        this.mDrawingView = new DrawingView(context);
        this.mDrawingView.setVisibility(View.GONE);
        this.mDrawingView.setId(2);
        RelativeLayout.LayoutParams layoutParams_Drawing = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams_Drawing.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        layoutParams_Drawing.addRule(RelativeLayout.ALIGN_TOP, 1);
        layoutParams_Drawing.addRule(RelativeLayout.ALIGN_BOTTOM, 1);
        // The drawing layer also matches the source's left and right edges, so strokes line up
        // with the visible picture even when it is narrower than the parent.
        layoutParams_Drawing.addRule(RelativeLayout.ALIGN_LEFT, 1);
        layoutParams_Drawing.addRule(RelativeLayout.ALIGN_RIGHT, 1);
        // Views added later draw above earlier ones, so the drawing layer sits over the filter
        // layer, which sits over the source.
        addView(this.mImgSource, layoutParams);
        addView(this.mImageFilterView, layoutParams_Filter);
        addView(this.mDrawingView, layoutParams_Drawing);
    }

    @SuppressLint({"Recycle"})
    public final RelativeLayout.LayoutParams setupImageSource(AttributeSet attrs) {
        RelativeLayout.LayoutParams layoutParams;
        this.mImgSource.setId(1);
        this.mImgSource.setAdjustViewBounds(true);
        this.mImgSource.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (attrs != null) {
            // Only the photo_src drawable is read from XML. With no such attribute, the source
            // keeps whatever image it already has.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.PhotoEditorView);
            Drawable drawable = attributes.getDrawable(R.styleable.PhotoEditorView_photo_src);
            if (drawable != null) {
                this.mImgSource.setImageDrawable(drawable);
            }
        }
        // A clipped source image wraps its content, otherwise it fills the width
        if (this.mClipSourceImage) {
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        return layoutParams;
    }

    public final DrawingView getDrawingView$photoeditor_release() {
        return this.mDrawingView;
    }

    public final ImageView getSource() {
        return this.mImgSource;
    }

    public final void setClipSourceImage$photoeditor_release(boolean clipSourceImage) {
        this.mClipSourceImage = clipSourceImage;
        // Passing null skips reading attributes, so the current image stays and only the width and
        // the centring change.
        this.mImgSource.setLayoutParams(setupImageSource(null));
    }

    public final void setFilterEffect$photoeditor_release(PhotoFilter filterType) {
        // The filter view is made visible before the effect is applied, and nothing in this class
        // hides it again.
        this.mImageFilterView.setVisibility(View.VISIBLE);
        this.mImageFilterView.setFilterEffect$photoeditor_release(filterType);
    }

    public final void setFilterEffect$photoeditor_release(CustomEffect filterEffect) {
        this.mImageFilterView.setVisibility(View.VISIBLE);
        this.mImageFilterView.setFilterEffect$photoeditor_release(filterEffect);
    }

    /**
     * The library's editor calls this before it draws this view into the saved image. The app
     * filters through Glide into the source view and never shows the GL filter view, so the
     * source's bitmap is the one saved.
     */
    public final Object saveFilter$photoeditor_release(Continuation<? super Bitmap> continuation) {
        // The bitmap is returned directly instead of suspending on the continuation, so the caller
        // gets the result at once.
        return this.mImgSource.getBitmap();
    }

}
