package k1;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview-selection's SelectionTracker under its decompiled name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker): e() is clearSelection(), b(o) is addObserver(o).
 */
public abstract class e0_2<K> extends SelectionTracker<K> {
    protected e0_2(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup,
            c0_2<K> selection) {
        super(recyclerView, keyProvider, detailsLookup, selection);
    }

    public boolean e() {
        return clearSelection();
    }

    public void b(SelectionObserver<K> observer) {
        addObserver(observer);
    }

    /**
     * SelectionTracker.Builder under its decompiled name: a() is build().
     */
    public static final class a_2<K> extends Builder<K> {
        public a_2(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            super(selectionId, recyclerView, keyProvider, detailsLookup, storage);
        }

        public e0_2<K> a() {
            return new d_2<>(recyclerView, keyProvider, detailsLookup, new c0_2<>());
        }
    }
}
