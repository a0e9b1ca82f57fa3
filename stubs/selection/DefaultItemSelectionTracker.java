package selection;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.ItemKeyProvider;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recyclerview-selection's DefaultSelectionTracker under a renamed name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker): selection is its selection.
 */
public final class DefaultItemSelectionTracker<K> extends ItemSelectionTracker<K> {
    public final ItemSelection<K> selection;

    DefaultItemSelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup,
            ItemSelection<K> selection) {
        super(recyclerView, keyProvider, detailsLookup, selection);
        this.selection = selection;
    }
}
