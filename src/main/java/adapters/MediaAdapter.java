/*
 * Lists video MediaItems with a Glide thumbnail and display name, reusing
 * FavoritesAdapter.SAME_MEDIA for diffing. It does not start playback itself. A tap writes the
 * item into currentItem of the AlbumsViewModel scoped to the activity, and whatever observes that
 * LiveData reacts. Because the ViewModelProvider is keyed on the activity, every fragment of that
 * activity that asks for AlbumsViewModel gets this same instance.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import adapters.FavoritesAdapter;

import media.MediaItem;
import oss.gallerynew.android.R;
import viewmodels.AlbumsViewModel;

/**
 * The For You tab's list of videos, each with its thumbnail and name. A tap plays that video in
 * the tab's player: it becomes the current item of the activity's AlbumsViewModel.
 */
public class MediaAdapter extends ListAdapter<MediaItem, MediaAdapter.ViewHolder> {
    public final FragmentActivity activity;

    public MediaAdapter(FragmentActivity activity) {
        // Items match by id and count as unchanged while uri and dateAdded stay the same. A change
        // to displayName alone therefore does not rebind the name text.
        super(FavoritesAdapter.SAME_MEDIA);
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaItem item = getItem(position);
        // No override size is given, so Glide sizes the load from the thumbnail view, and
        // centerCrop fills it without letterboxing.
        Glide.with(activity).load(item.uri).centerCrop().into(holder.thumbnail);
        holder.name.setText(item.displayName);
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView thumbnail;
        public final TextView name;

        ViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.thumbnail);
            name = view.findViewById(R.id.name);
            view.setOnClickListener(this);
        }

        /**
         * Plays this video in the player above the list.
         */
        @Override
        public void onClick(View view) {
            int position = getBindingAdapterPosition();
            // Taps on a holder with no adapter position, such as one being removed, are dropped.
            if (position != RecyclerView.NO_POSITION) {
                // setValue must run on the main thread, which holds for click callbacks. Setting
                // an item that equals the current one still notifies observers.
                new ViewModelProvider(activity).get(AlbumsViewModel.class).currentItem.setValue(getItem(position));
            }
        }
    }
}
