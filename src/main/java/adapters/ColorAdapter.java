/*
 * Shows each colour from EditorDialogs.colors as a square swatch and turns a tap into a COLOR
 * EditState for the listener. The colour array is read once in the constructor, so the count and
 * order of swatches stay fixed for the adapter's life.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import photoedit.EditorDialogs;

import oss.gallerynew.android.utils.FilterType;

import photoedit.EditState;

import photoedit.FilterOptions;

/**
 * The colour list the COLOR filter shows: a swatch per editor colour; a tap picks COLOR in that
 * colour.
 */
public final class ColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final FilterOptions.Listener listener;
    private final int[] colors;

    public ColorAdapter(Context context, FilterOptions.Listener listener) {
        this.listener = listener;
        this.colors = EditorDialogs.colors(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        // Converts 40 dp to pixels. On a density-2.0 screen that is 80 px, and size / 5 then gives
        // a 16 px margin on each side.
        int size = (int) (40 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(size / 5, size / 5, size / 5, size / 5);
        swatch.setLayoutParams(params);
        // An anonymous subclass because RecyclerView.ViewHolder is abstract; the swatch needs no
        // extra fields.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int color = colors[position];
        holder.itemView.setBackgroundColor(color);
        // The click listener is set on every bind, so a recycled swatch reports its current
        // colour, not the one it was first bound to.
        holder.itemView.setOnClickListener(view -> listener.onFilterStateChanged(new EditState(FilterType.COLOR, FilterOptions.color(color))));
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }
}
