package k1;

import androidx.recyclerview.selection.StorageStrategy;

/**
 * recyclerview-selection's StorageStrategy under its decompiled name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker): a_2 is the one for String keys.
 */
public abstract class f0_2<K> extends StorageStrategy<K> {
    public static final class a_2 extends f0_2<String> {
    }
}
