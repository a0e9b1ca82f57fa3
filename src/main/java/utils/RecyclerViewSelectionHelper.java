/*
 * Gives the selection library the details of the grid cell under a touch point, taken from that
 * cell's view holder.
 */
package utils;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.widget.RecyclerView;

import adapters.FavoritesAdapter;

/**
 * Finds the media grid's item under a touch.
 */
public final class RecyclerViewSelectionHelper extends ItemDetailsLookup<String> {
    public final RecyclerView recyclerView;

    public RecyclerViewSelectionHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public ItemDetails<String> getItemDetails(MotionEvent e) {
        View view = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // A touch between or outside cells hits no child view; returning null tells the library
        // that no item was touched.
        if (view == null) {
            return null;
        }
        // The cast holds only while this grid's holders are FavoritesAdapter.ViewHolder.
        return ((FavoritesAdapter.ViewHolder) recyclerView.getChildViewHolder(view)).getItemDetails();
    }
}
