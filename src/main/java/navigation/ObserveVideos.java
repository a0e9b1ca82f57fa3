/*
 * Passes each emitted list of videos straight to the For You adapter. It keeps no state of its own
 * and returns Unit because it implements Kotlin's Function1.
 */
package navigation;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import media.MediaItem;
import oss.gallerynew.android.ui.mainnavigation.ForYouFragment;

/**
 * Shows the For You tab's videos (AlbumsViewModel.items) in its list.
 */
public final class ObserveVideos implements Function1<List<MediaItem>, Unit> {
    public final ForYouFragment fragment;

    public ObserveVideos(ForYouFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<MediaItem> videos) {
        // No filtering or sorting happens here; the adapter receives exactly the list that was
        // emitted.
        fragment.getAdapter().submitList(videos);
        return Unit.INSTANCE;
    }
}
