package selection;

import androidx.recyclerview.selection.StorageStrategy;

/**
 * recyclerview-selection's StorageStrategy under a renamed name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker): StringKeyStorage is the one for String keys.
 */
public abstract class KeyStorageStrategy<K> extends StorageStrategy<K> {
    public static final class StringKeyStorage extends KeyStorageStrategy<String> {
    }
}
