/*
 * Stand-in for recyclerview-selection (not served by any registry). See SelectionTracker.
 */
package androidx.recyclerview.selection;

import android.view.MotionEvent;

/**
 * Finds the item under a touch.
 */
public abstract class ItemDetailsLookup<K> {
    /**
     * Null when the touch is on no item.
     */
    public abstract ItemDetails<K> getItemDetails(MotionEvent e);

    /**
     * One item's position and key.
     */
    public abstract static class ItemDetails<K> {
        public abstract int getPosition();

        public abstract K getSelectionKey();
    }
}
