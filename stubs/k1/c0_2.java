package k1;

import androidx.recyclerview.selection.Selection;

/**
 * recyclerview-selection's Selection under its decompiled name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker).
 */
public class c0_2<K> extends Selection<K> {
}
