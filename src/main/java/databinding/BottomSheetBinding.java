/*
 * Exposes the editing sheet's views as final fields set by a single constructor, with getRoot
 * returning root. ActivityPhotoEditBinding nests this binding as bottomSheet. root and sheetRoot
 * are separate parameters, so they are the same view only when the caller passes the same
 * LinearLayout for both; the constructor stores each as given.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;

/**
 * The views of layout bottom_sheet, the photo editor's tools and filters; its root is also
 * sheetRoot, the view that carries the BottomSheetBehavior.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton btnBrush;
    public final ImageButton btnCrop;
    public final ImageButton btnEmoji;
    public final ImageButton btnEraser;
    public final ImageButton btnSticker;
    public final ImageButton btnText;
    public final ImageView imgArrow;
    public final LinearLayout layoutButtons;
    /**
     * The view to look up a BottomSheetBehavior from. It must be a child of the editor's
     * CoordinatorLayout for that lookup to succeed.
     */
    public final LinearLayout sheetRoot;
    public final RecyclerView recyclerViewColors;
    public final RecyclerView recyclerViewFilters;
    public final Slider sliderFilter;

    /**
     * Thirteen arguments, each stored unchanged. The six tool ImageButtons share one type, so an
     * ordering mistake among them still compiles.
     */
    public BottomSheetBinding(LinearLayout root, ImageButton btnBrush, ImageButton btnCrop, ImageButton btnEmoji, ImageButton btnEraser,
            ImageButton btnSticker, ImageButton btnText, ImageView imgArrow, LinearLayout layoutButtons, LinearLayout sheetRoot,
            RecyclerView recyclerViewColors, RecyclerView recyclerViewFilters, Slider sliderFilter) {
        this.root = root;
        this.btnBrush = btnBrush;
        this.btnCrop = btnCrop;
        this.btnEmoji = btnEmoji;
        this.btnEraser = btnEraser;
        this.btnSticker = btnSticker;
        this.btnText = btnText;
        this.imgArrow = imgArrow;
        this.layoutButtons = layoutButtons;
        this.sheetRoot = sheetRoot;
        this.recyclerViewColors = recyclerViewColors;
        this.recyclerViewFilters = recyclerViewFilters;
        this.sliderFilter = sliderFilter;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
