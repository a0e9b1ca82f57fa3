package photoedit;

import com.google.android.material.slider.Slider;

import oss.gallerynew.android.ui.edit.PhotoEditActivity;

/**
 * The filter slider: each value the user sets re-applies the picked filter at that value, from the
 * photo's file. The start value the editor sets when a filter is picked is already applied.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    private final PhotoEditActivity activity;

    public SliderChangeListener(PhotoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        if (!fromUser) {
            return;
        }
        EditState state = activity.selectedFilter;
        state.filter = FilterOptions.create(state.filterType, value);
        PhotoLoader.loadWithFilter(activity.getPhotoEditorView().getSource(), activity.mediaItem.uri, state.filter);
    }
}
