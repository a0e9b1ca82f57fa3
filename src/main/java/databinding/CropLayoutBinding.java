/*
 * Holds the crop panel's views, set once through the constructor. Like ActivityVideoEditBinding,
 * it does not implement ViewBinding, and that binding reaches it through layoutCropVideo. The five
 * ratio buttons are fields next to toggleAspectRatio, and which ratio each one applies is decided
 * by the code that handles their clicks.
 */
package databinding;

import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.canhub.cropper.CropImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * View binding of crop_layout, the video editor's crop panel.
 */
public final class CropLayoutBinding {
    public final RelativeLayout rootView;
    public final Button btn1_1;
    public final Button btn16_9;
    public final Button btn2_3;
    public final Button btn4_5;
    public final Button btn9_16;
    public final ImageButton btnFinish;
    public final MaterialButton btnProcessCrop;
    public final CropImageView cropFrame;
    public final HorizontalScrollView layoutBottom;
    public final MaterialButtonToggleGroup toggleAspectRatio;
    public final RelativeLayout toolbar;

    /**
     * Five Button arguments in a row, so swapping two of them compiles but binds one ratio's
     * button to another's field.
     */
    public CropLayoutBinding(RelativeLayout rootView, Button btn1_1, Button btn16_9, Button btn2_3, Button btn4_5,
            Button btn9_16, ImageButton btnFinish, MaterialButton btnProcessCrop, CropImageView cropFrame,
            HorizontalScrollView layoutBottom, MaterialButtonToggleGroup toggleAspectRatio, RelativeLayout toolbar) {
        this.rootView = rootView;
        this.btn1_1 = btn1_1;
        this.btn16_9 = btn16_9;
        this.btn2_3 = btn2_3;
        this.btn4_5 = btn4_5;
        this.btn9_16 = btn9_16;
        this.btnFinish = btnFinish;
        this.btnProcessCrop = btnProcessCrop;
        this.cropFrame = cropFrame;
        this.layoutBottom = layoutBottom;
        this.toggleAspectRatio = toggleAspectRatio;
        this.toolbar = toolbar;
    }
}
