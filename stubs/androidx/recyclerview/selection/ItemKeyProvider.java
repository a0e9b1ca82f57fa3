/*
 * Stand-in for recyclerview-selection (not served by any registry). See SelectionTracker.
 */
package androidx.recyclerview.selection;

/**
 * Maps an adapter position to the key that stands for its item, and back.
 */
public abstract class ItemKeyProvider<K> {
    public abstract K getKey(int position);

    /**
     * RecyclerView.NO_POSITION when no item has the key.
     */
    public abstract int getPosition(K key);
}
