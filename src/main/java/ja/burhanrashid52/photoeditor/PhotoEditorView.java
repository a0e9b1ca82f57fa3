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
    public boolean s;
    public FilterImageView p;
    public ImageFilterView r;
    public DrawingView q;

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.p = new FilterImageView(context);
        RelativeLayout.LayoutParams layoutParams = a(attrs);
        this.r = new ImageFilterView(context);
        ImageFilterView filterView = this.r;
        filterView.setVisibility(8);
        filterView.setId(3);
        RelativeLayout.LayoutParams layoutParams_Filter = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams_Filter.addRule(13, -1);
        layoutParams_Filter.addRule(6, 1);
        layoutParams_Filter.addRule(8, 1);
        this.p.setOnImageChangedListener(new b_2(this));
        this.q = new DrawingView(context);
        DrawingView drawingView = this.q;
        drawingView.setVisibility(8);
        drawingView.setId(2);
        RelativeLayout.LayoutParams layoutParams_Drawing = new RelativeLayout.LayoutParams(-1, -2);
        layoutParams_Drawing.addRule(13, -1);
        layoutParams_Drawing.addRule(6, 1);
        layoutParams_Drawing.addRule(8, 1);
        layoutParams_Drawing.addRule(5, 1);
        layoutParams_Drawing.addRule(7, 1);
        addView(this.p, layoutParams);
        addView(this.r, layoutParams_Filter);
        addView(this.q, layoutParams_Drawing);
    }

    @SuppressLint({"Recycle"})
    public final RelativeLayout.LayoutParams a(AttributeSet attrs) {
        RelativeLayout.LayoutParams layoutParams;
        this.p.setId(1);
        this.p.setAdjustViewBounds(true);
        this.p.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (attrs != null) {
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attrs, R.styleable.PhotoEditorView);
            Drawable drawable = obtainStyledAttributes.getDrawable(0);
            if (drawable != null) {
                this.p.setImageDrawable(drawable);
            }
        }
        // A clipped source image wraps its content, otherwise it fills the width
        if (this.s) {
            layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(-1, -2);
        }
        layoutParams.addRule(13, -1);
        return layoutParams;
    }

    public final DrawingView getDrawingView$photoeditor_release() {
        return this.q;
    }

    public final ImageView getSource() {
        return this.p;
    }

    public final void setClipSourceImage$photoeditor_release(boolean clipSourceImage) {
        this.s = clipSourceImage;
        RelativeLayout.LayoutParams sourceLayoutParams = a(null);
        this.p.setLayoutParams(sourceLayoutParams);
    }

    public final void setFilterEffect$photoeditor_release(PhotoFilter filterType) {
        this.r.setVisibility(View.VISIBLE);
        this.r.setFilterEffect$photoeditor_release(filterType);
    }

    public final void setFilterEffect$photoeditor_release(CustomEffect filterEffect) {
        this.r.setVisibility(View.VISIBLE);
        this.r.setFilterEffect$photoeditor_release(filterEffect);
    }

    /**
     * The library's editor calls this before it draws this view into the saved image. The app
     * filters through Glide into the source view and never shows the GL filter view, so the
     * source's bitmap is the one saved.
     */
    public final Object saveFilter$photoeditor_release(Continuation<? super Bitmap> continuation) {
        return this.p.getBitmap();
    }

}
