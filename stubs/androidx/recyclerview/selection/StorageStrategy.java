/*
 * Stand-in for recyclerview-selection (not served by any registry). See SelectionTracker.
 */
package androidx.recyclerview.selection;

/**
 * The kind of key a tracker keeps. The library saves a selection across restarts with it; the app
 * only names it when it builds a tracker.
 */
public abstract class StorageStrategy<K> {
    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>() {
        };
    }
}
