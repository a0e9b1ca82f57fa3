package selection;

import androidx.recyclerview.selection.Selection;

/**
 * recyclerview-selection's Selection under a renamed name (stand-in, see
 * androidx.recyclerview.selection.SelectionTracker).
 */
public class ItemSelection<K> extends Selection<K> {
}
