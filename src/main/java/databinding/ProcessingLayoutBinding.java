package databinding;

import android.widget.LinearLayout;

/**
 * View binding of processing_layout, the video editor's "processing" overlay.
 */
public final class ProcessingLayoutBinding {
    public final LinearLayout rootView;

    public ProcessingLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }
}
