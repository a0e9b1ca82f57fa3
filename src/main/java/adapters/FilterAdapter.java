/*
 * Builds one cell per FilterType constant, in declaration order, and labels each from the
 * photo_edit_filters string array at the same index. Each cell previews the photo at uri through
 * PhotoLoader, with that filter at type.value. A tap sends the listener an EditState built from
 * the same type and value, so the picked result starts where the preview showed it.
 */
package adapters;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photoedit.PhotoLoader;

import oss.gallerynew.android.R;
import oss.gallerynew.android.utils.FilterType;

import photoedit.EditState;

import photoedit.FilterOptions;

/**
 * The photo editor's filter strip: each FilterType as a preview of the photo and its name; a tap
 * picks the filter at its start value.
 */
public final class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.Holder> {
    private final Uri uri;
    private final FilterOptions.Listener listener;

    public FilterAdapter(Uri uri, FilterOptions.Listener listener) {
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The position indexes both FilterType.values() and the string array. The array must list
        // names in enum order and have at least as many entries, or labels will mismatch or an
        // ArrayIndexOutOfBoundsException will follow.
        FilterType type = FilterType.values()[position];
        holder.name.setText(holder.itemView.getResources().getStringArray(R.array.photo_edit_filters)[position]);
        PhotoLoader.loadWithFilter(holder.preview, uri, FilterOptions.create(type, type.value));
        // Each tap builds its own FilterOptions, separate from the object used for the preview.
        holder.itemView.setOnClickListener(view -> listener.onFilterStateChanged(new EditState(type, FilterOptions.create(type, type.value))));
    }

    @Override
    public int getItemCount() {
        // values() builds a new array on each call; only its length is used here.
        return FilterType.values().length;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView preview;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            preview = itemView.findViewById(R.id.imgFilter);
            name = itemView.findViewById(R.id.txtFilter);
        }
    }
}
