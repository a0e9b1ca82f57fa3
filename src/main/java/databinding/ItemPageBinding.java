package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import oss.gallerynew.android.R;

/**
 * Binding of a pager page (layout gallery_page) as its layout manager resets it: the page itself
 * and the playing / paused icons.
 */
public final class ItemPageBinding implements ViewBinding {
    public final FrameLayout container;
    public final ImageView imageOn;
    public final ImageView imageOff;

    private ItemPageBinding(FrameLayout container, ImageView imageOn, ImageView imageOff) {
        this.container = container;
        this.imageOn = imageOn;
        this.imageOff = imageOff;
    }

    @Override
    public FrameLayout getRoot() {
        return container;
    }

    public static ItemPageBinding bind(View view) {
        return new ItemPageBinding((FrameLayout) view, GalleryPageBinding.find(view, R.id.imageOn), GalleryPageBinding.find(view, R.id.imageOff));
    }
}
