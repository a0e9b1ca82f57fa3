package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.selection.ItemDetailsLookup;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import media.MediaItem;
import oss.gallerynew.android.R;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;
import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;

/**
 * A grid of photo and video thumbnails (Library, Favorites, Search, an album). A tap opens the
 * full-screen pager at that item over the grid's list; with a selection tracker, selected items
 * show as selected.
 */
public class FavoritesAdapter extends ListAdapter<MediaItem, FavoritesAdapter.ViewHolder> {
    /**
     * The grid's column count; thumbnails are decoded at the width of one column.
     */
    public int spanCount = 4;
    public SelectionTracker<String> selectionTracker;
    public final FragmentActivity activity;

    /**
     * Media lists' diff: an item is its id; it shows the same while its uri and date stay.
     */
    public static final DiffUtil.ItemCallback<MediaItem> SAME_MEDIA = new DiffUtil.ItemCallback<MediaItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
            return oldItem.id == newItem.id;
        }

        @Override
        public boolean areContentsTheSame(@NonNull MediaItem oldItem, @NonNull MediaItem newItem) {
            return oldItem.uri.equals(newItem.uri) && oldItem.dateAdded == newItem.dateAdded;
        }
    };

    public FavoritesAdapter(FragmentActivity activity) {
        super(SAME_MEDIA);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaItem item = getItem(position);
        int size = activity.getResources().getDisplayMetrics().widthPixels / spanCount;
        Glide.with(activity).load(item.uri).override(size, size).centerCrop().into(holder.image);
        holder.itemView.setActivated(selectionTracker != null && selectionTracker.isSelected(String.valueOf(item.id)));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            view.setOnClickListener(this);
        }

        /**
         * Opens the pager at this item, over the grid's list.
         */
        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            App.mediaList = new ArrayList<>(getCurrentList());
            LibraryFragment.lastPosition = position;
            activity.startActivity(new Intent(activity, GalleryPagerActivity.class));
        }

        /**
         * This item's position and selection key, for the selection tracker.
         */
        public ItemDetailsLookup.ItemDetails<String> getItemDetails() {
            int position = getBindingAdapterPosition();
            return new ItemDetailsLookup.ItemDetails<String>() {
                @Override
                public int getPosition() {
                    return position;
                }

                @Override
                public String getSelectionKey() {
                    return position == RecyclerView.NO_POSITION ? null : String.valueOf(getItem(position).id);
                }
            };
        }
    }
}
