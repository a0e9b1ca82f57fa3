/*
 * Stand-in for recyclerview-selection, which no registry serves: a small replacement with the
 * members the app calls and the library's behaviour. A long press on an item selects it; while
 * anything is selected, a tap on an item selects or deselects it, and the touch goes no further
 * (the item's own click does not run). Observers hear of each change, and the changed items are
 * bound again so that they show their state.
 */
package androidx.recyclerview.selection;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the keys of the items selected in one RecyclerView.
 */
public class SelectionTracker<K> {
    private final RecyclerView recyclerView;
    private final ItemKeyProvider<K> keyProvider;
    private final ItemDetailsLookup<K> detailsLookup;
    private final Selection<K> selection;
    private final List<SelectionObserver<K>> observers = new ArrayList<>();

    protected SelectionTracker(RecyclerView recyclerView, ItemKeyProvider<K> keyProvider, ItemDetailsLookup<K> detailsLookup,
            Selection<K> selection) {
        this.recyclerView = recyclerView;
        this.keyProvider = keyProvider;
        this.detailsLookup = detailsLookup;
        this.selection = selection;
        recyclerView.addOnItemTouchListener(new TouchHandler());
    }

    public void addObserver(SelectionObserver<K> observer) {
        observers.add(observer);
    }

    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    public Selection<K> getSelection() {
        return selection;
    }

    public boolean isSelected(K key) {
        return selection.contains(key);
    }

    /**
     * False when the key was selected already.
     */
    private boolean select(K key) {
        if (!selection.keys.add(key)) {
            return false;
        }
        changed(key);
        notifySelectionChanged();
        return true;
    }

    /**
     * False when the key was not selected.
     */
    private boolean deselect(K key) {
        if (!selection.keys.remove(key)) {
            return false;
        }
        changed(key);
        notifySelectionChanged();
        return true;
    }

    /**
     * False when nothing was selected.
     */
    public boolean clearSelection() {
        if (selection.isEmpty()) {
            return false;
        }
        List<K> keys = new ArrayList<>(selection.keys);
        selection.keys.clear();
        for (K key : keys) {
            changed(key);
        }
        notifySelectionChanged();
        return true;
    }

    /**
     * Binds the key's item again, so that it shows its state.
     */
    private void changed(K key) {
        int position = keyProvider.getPosition(key);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }

    private void notifySelectionChanged() {
        for (SelectionObserver<K> observer : new ArrayList<>(observers)) {
            observer.onSelectionChanged();
        }
    }

    /**
     * Long press and tap on the items. A gesture that changed the selection is taken from the
     * items, so that they see it cancelled.
     */
    private final class TouchHandler extends RecyclerView.SimpleOnItemTouchListener {
        private boolean consumed;
        private final GestureDetector detector = new GestureDetector(recyclerView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public void onLongPress(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        if (details != null && details.getSelectionKey() != null) {
                            select(details.getSelectionKey());
                            consumed = true;
                        }
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent e) {
                        ItemDetailsLookup.ItemDetails<K> details = detailsLookup.getItemDetails(e);
                        if (hasSelection() && details != null && details.getSelectionKey() != null) {
                            K key = details.getSelectionKey();
                            if (!deselect(key)) {
                                select(key);
                            }
                            consumed = true;
                        }
                        return consumed;
                    }
                });

        TouchHandler() {
            // Taps come one by one: two quick taps are two taps, not a double tap.
            detector.setOnDoubleTapListener(null);
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
            detector.onTouchEvent(e);
            boolean take = consumed;
            int action = e.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                consumed = false;
            }
            return take;
        }

        @Override
        public void onTouchEvent(RecyclerView view, MotionEvent e) {
            onInterceptTouchEvent(view, e);
        }
    }

    /**
     * Builds a tracker over a RecyclerView whose adapter is set. The id and the storage strategy
     * serve the library's saving of a selection across restarts, which the app does not use.
     */
    public static class Builder<K> {
        protected final RecyclerView recyclerView;
        protected final ItemKeyProvider<K> keyProvider;
        protected final ItemDetailsLookup<K> detailsLookup;

        public Builder(String selectionId, RecyclerView recyclerView, ItemKeyProvider<K> keyProvider,
                ItemDetailsLookup<K> detailsLookup, StorageStrategy<K> storage) {
            this.recyclerView = recyclerView;
            this.keyProvider = keyProvider;
            this.detailsLookup = detailsLookup;
        }

        public SelectionTracker<K> build() {
            return new SelectionTracker<>(recyclerView, keyProvider, detailsLookup, new Selection<>());
        }
    }

    /**
     * Hears of changes to the selection.
     */
    public abstract static class SelectionObserver<K> {
        public void onSelectionChanged() {
        }
    }
}
