/*
 * Stand-in for recyclerview-selection (not served by any registry): the members the app calls, with
 * the library's behaviour. See SelectionTracker.
 */
package androidx.recyclerview.selection;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The keys selected, in the order they were selected. Only the tracker changes it.
 */
public class Selection<K> implements Iterable<K> {
    final Set<K> keys = new LinkedHashSet<>();

    @Override
    public Iterator<K> iterator() {
        return keys.iterator();
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public boolean contains(K key) {
        return keys.contains(key);
    }
}
