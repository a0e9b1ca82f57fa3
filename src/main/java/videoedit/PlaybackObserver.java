package videoedit;

import gb.l_2;

import kotlin.Unit;

import oss.gallerynew.android.ui.edit.VideoEditActivity;

import viewmodel.VideoEditViewModel;

/**
 * When the player knows the length of a new file, the trim range starts over as the whole of it.
 */
public final class PlaybackObserver implements l_2<Long, Unit> {
    public final VideoEditActivity activity;

    public PlaybackObserver(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit a(Long duration) {
        activity.getBinding().layoutTrimVideo.range.reset();
        activity.getEditViewModel().trimState.setValue(new VideoEditViewModel.TrimState(0, duration));
        return Unit.INSTANCE;
    }
}
