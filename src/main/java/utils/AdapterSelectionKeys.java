/*
 * Maps between grid positions and string keys for the selection library. It reads the adapter's
 * current list on each call, so a key follows its item when the list changes.
 */
package utils;

import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import adapters.FavoritesAdapter;
import media.MediaItem;

/**
 * Selection keys of a media grid: an item's key is its id as text.
 */
public final class AdapterSelectionKeys extends ItemKeyProvider<String> {
    public final FavoritesAdapter adapter;

    public AdapterSelectionKeys(FavoritesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String getKey(int position) {
        return String.valueOf(adapter.getCurrentList().get(position).id);
    }

    @Override
    public int getPosition(String key) {
        // Linear search over the current list; a key whose item is gone yields NO_POSITION. Two
        // items sharing an id would both resolve to the first.
        List<MediaItem> items = adapter.getCurrentList();
        for (int position = 0; position < items.size(); position++) {
            if (String.valueOf(items.get(position).id).equals(key)) {
                return position;
            }
        }
        return RecyclerView.NO_POSITION;
    }
}
