package videoedit;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import oss.gallerynew.android.ui.edit.VideoEditActivity;

import viewmodels.VideoEditViewModel;

/**
 * When the player knows the length of a new file, the trim range starts over as the whole of it.
 */
public final class PlaybackObserver implements Function1<Long, Unit> {
    public final VideoEditActivity activity;

    public PlaybackObserver(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Long duration) {
        activity.getBinding().layoutTrimVideo.range.reset();
        activity.getEditViewModel().trimState.setValue(new VideoEditViewModel.TrimState(0, duration));
        return Unit.INSTANCE;
    }
}
