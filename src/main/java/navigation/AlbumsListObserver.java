package navigation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adapters.AlbumsAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import media.MediaItem;
import oss.gallerynew.android.ui.mainnavigation.AlbumsFragment;

/**
 * Shows the media as albums: grouped by folder (bucket), each album in the order of its newest
 * item, as the media come newest first.
 */
public final class AlbumsListObserver implements Function1<List<MediaItem>, Unit> {
    public final AlbumsFragment fragment;

    public AlbumsListObserver(AlbumsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<MediaItem> media) {
        Map<String, List<MediaItem>> albums = new LinkedHashMap<>();
        for (MediaItem item : media) {
            albums.computeIfAbsent(item.bucketName, name -> new ArrayList<>()).add(item);
        }
        ((AlbumsAdapter) fragment.adapterLazy.getValue()).submitList(new ArrayList<>(albums.values()));
        return Unit.INSTANCE;
    }
}
