package selection;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview-selection's SelectionTracker under a renamed name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker).
 */
public abstract class ItemSelectionTracker<K> extends SelectionTracker<K> {
    protected ItemSelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup,
            ItemSelection<K> selection) {
        super(recyclerView, keyProvider, detailsLookup, selection);
    }

    public static final class Builder<K> extends SelectionTracker.Builder<K> {
        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            super(selectionId, recyclerView, keyProvider, detailsLookup, storage);
        }

        @Override
        public ItemSelectionTracker<K> build() {
            return new DefaultItemSelectionTracker<>(recyclerView, keyProvider, detailsLookup, new ItemSelection<>());
        }
    }
}
