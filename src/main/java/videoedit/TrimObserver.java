/*
 * Renders each TrimState onto the trim panel's three labels through TimeFormat.format.
 */
package videoedit;

import databinding.TrimLayoutBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import oss.gallerynew.android.ui.edit.VideoEditActivity;

import viewmodels.VideoEditViewModel.TrimState;

/**
 * Writes the chosen trim range on the trim panel: its start, end and length.
 */
public final class TrimObserver implements Function1<TrimState, Unit> {
    public final VideoEditActivity activity;

    public TrimObserver(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(TrimState range) {
        TrimLayoutBinding trim = activity.getBinding().layoutTrimVideo;
        // Seconds are truncated, so 1999 ms shows as 00:01.
        trim.txtStartTime.setText(TimeFormat.format(range.start));
        trim.txtEndTime.setText(TimeFormat.format(range.end));
        // Length is end minus start in milliseconds: for start 65000 (01:05) and end 190000
        // (03:10) it is 125000, shown as 02:05.
        trim.txtTrimDuration.setText(TimeFormat.format(range.end - range.start));
        return Unit.INSTANCE;
    }
}
