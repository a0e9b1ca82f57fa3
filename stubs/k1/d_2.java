package k1;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview-selection's DefaultSelectionTracker under its decompiled name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker): a is its selection.
 */
public final class d_2<K> extends e0_2<K> {
    public final c0_2<K> a;

    d_2(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup,
            c0_2<K> selection) {
        super(recyclerView, keyProvider, detailsLookup, selection);
        this.a = selection;
    }
}
