/*
 * Groups the video editor's views into final fields, set only by its 22-argument constructor.
 * Unlike ActivityPhotoEditBinding, it does not implement ViewBinding and has no getRoot, so
 * callers use rootView. The crop, processing and trim panels come as their own bindings, and their
 * inner views are reached through layoutCropVideo, layoutProcessing and layoutTrimVideo.
 */
package databinding;

import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of activity_video_edit, the video editor.
 */
public final class ActivityVideoEditBinding {
    public final RelativeLayout rootView;
    /**
     * Most tool buttons are AppCompatButton, while btnReset and btnSave are MaterialButton and
     * undo and redo are ImageButtons. Code that changes a field's type must match the widget in
     * the layout.
     */
    public final AppCompatButton btnCrop;
    public final AppCompatButton btnFastMotion;
    public final AppCompatButton btnFlipHorizontal;
    public final AppCompatButton btnFlipVertical;
    public final ImageButton btnRedo;
    public final MaterialButton btnReset;
    public final AppCompatButton btnReverse;
    public final AppCompatButton btnRotate;
    public final MaterialButton btnSave;
    public final AppCompatButton btnSilent;
    public final AppCompatButton btnSlowMotion;
    public final AppCompatButton btnStopMotion;
    public final AppCompatButton btnText;
    public final AppCompatButton btnTrim;
    public final ImageButton btnUndo;
    public final HorizontalScrollView layoutBottom;
    /**
     * A nested binding rather than a view, so crop controls such as cropFrame are read as
     * layoutCropVideo.cropFrame.
     */
    public final CropLayoutBinding layoutCropVideo;
    public final ProcessingLayoutBinding layoutProcessing;
    public final RelativeLayout layoutTop;
    public final TrimLayoutBinding layoutTrimVideo;
    public final PlayerView playerView;

    /**
     * Arguments are stored in the order given. Twelve of them are AppCompatButton, so a swapped
     * pair still compiles but sends a click to the wrong tool.
     */
    public ActivityVideoEditBinding(RelativeLayout rootView, AppCompatButton btnCrop, AppCompatButton btnFastMotion,
            AppCompatButton btnFlipHorizontal, AppCompatButton btnFlipVertical, ImageButton btnRedo, MaterialButton btnReset,
            AppCompatButton btnReverse, AppCompatButton btnRotate, MaterialButton btnSave, AppCompatButton btnSilent,
            AppCompatButton btnSlowMotion, AppCompatButton btnStopMotion, AppCompatButton btnText, AppCompatButton btnTrim,
            ImageButton btnUndo, HorizontalScrollView layoutBottom, CropLayoutBinding layoutCropVideo,
            ProcessingLayoutBinding layoutProcessing, RelativeLayout layoutTop, TrimLayoutBinding layoutTrimVideo,
            PlayerView playerView) {
        this.rootView = rootView;
        this.btnCrop = btnCrop;
        this.btnFastMotion = btnFastMotion;
        this.btnFlipHorizontal = btnFlipHorizontal;
        this.btnFlipVertical = btnFlipVertical;
        this.btnRedo = btnRedo;
        this.btnReset = btnReset;
        this.btnReverse = btnReverse;
        this.btnRotate = btnRotate;
        this.btnSave = btnSave;
        this.btnSilent = btnSilent;
        this.btnSlowMotion = btnSlowMotion;
        this.btnStopMotion = btnStopMotion;
        this.btnText = btnText;
        this.btnTrim = btnTrim;
        this.btnUndo = btnUndo;
        this.layoutBottom = layoutBottom;
        this.layoutCropVideo = layoutCropVideo;
        this.layoutProcessing = layoutProcessing;
        this.layoutTop = layoutTop;
        this.layoutTrimVideo = layoutTrimVideo;
        this.playerView = playerView;
    }
}
