package xc;

import com.google.android.material.slider.Slider;

import i7.MediaActions;

import oss.gallerynew.android.ui.edit.PhotoEditActivity;
import pc.EditState;

/**
 * The filter slider: each new value re-applies the picked filter at that value, from the photo's
 * file. The editor sets the slider's start value when a filter is picked, which applies it too.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    private final PhotoEditActivity activity;

    public SliderChangeListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        EditState state = activity.selectedFilter;
        state.filter = FilterOptions.create(state.filterType, value);
        MediaActions.loadWithFilter(activity.getPhotoEditorView().getSource(), activity.mediaItem.uri, state.filter);
    }
}
