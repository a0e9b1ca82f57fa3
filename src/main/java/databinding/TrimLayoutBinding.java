/*
 * Holds the trim panel's views as public final fields so the editor reaches them directly instead
 * of looking each one up by id. It has no logic beyond the constructor's assignments, and it
 * offers no bind method or getRoot, so whoever builds it must already have found every view.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import oss.gallerynew.android.ui.edit.video.RangeView;
import oss.gallerynew.android.ui.edit.video.TimelineView;

/**
 * View binding of trim_layout, the video editor's trim panel.
 */
public final class TrimLayoutBinding {
    public final LinearLayout rootView;
    public final ImageButton btnFinish;
    public final MaterialButton btnProcessTrim;
    public final RangeView range;
    public final TimelineView timeline;
    public final RelativeLayout toolbar;
    public final TextView txtEndTime;
    public final TextView txtStartTime;
    public final TextView txtTrimDuration;

    /**
     * Three parameters share the type TextView, so passing txtStartTime and txtEndTime in the
     * wrong order still compiles. Callers must follow this order, where the end time comes before
     * the start time.
     */
    public TrimLayoutBinding(LinearLayout rootView, ImageButton btnFinish, MaterialButton btnProcessTrim, RangeView range,
            TimelineView timeline, RelativeLayout toolbar, TextView txtEndTime, TextView txtStartTime, TextView txtTrimDuration) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.btnProcessTrim = btnProcessTrim;
        this.range = range;
        this.timeline = timeline;
        this.toolbar = toolbar;
        this.txtEndTime = txtEndTime;
        this.txtStartTime = txtStartTime;
        this.txtTrimDuration = txtTrimDuration;
    }
}
