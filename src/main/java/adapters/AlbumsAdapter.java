/*
 * Turns a list of albums, each a non-empty list of MediaItem, into grid cells, and hands a tapped
 * album to the album screen. DiffUtil matches albums by the bucket name of their first item and
 * redraws a cell when its whole list differs. Binding reads the cover, name and count from that
 * same list. On a tap, the album is copied into the shared App.mediaList before MainActivity is
 * asked to open AlbumInfoFragment, so the list is set by the time the fragment is created.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import media.MediaItem;
import oss.gallerynew.android.R;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.ui.album.AlbumInfoFragment;

/**
 * The albums grid. An album is the list of its media (one folder's), newest first: it shows its
 * first item as the cover, its name and how many media it holds. A tap opens the album's screen
 * over its media.
 */
public class AlbumsAdapter extends ListAdapter<List<MediaItem>, AlbumsAdapter.ViewHolder> {
    /**
     * Used for Glide loads and, in onClick, cast to MainActivity, so it must be that activity or a
     * tap throws ClassCastException.
     */
    public final Context context;

    public AlbumsAdapter(Context context) {
        super(new DiffUtil.ItemCallback<List<MediaItem>>() {
            @Override
            public boolean areItemsTheSame(@NonNull List<MediaItem> oldAlbum, @NonNull List<MediaItem> newAlbum) {
                // Every album needs at least one item, since get(0) throws on an empty list. Two
                // folders with the same bucketName, such as two named Camera, count as the same
                // album here.
                return Objects.equals(oldAlbum.get(0).bucketName, newAlbum.get(0).bucketName);
            }

            @Override
            public boolean areContentsTheSame(@NonNull List<MediaItem> oldAlbum, @NonNull List<MediaItem> newAlbum) {
                // List.equals compares element by element, so any added, removed or reordered item
                // makes the cell rebind.
                return oldAlbum.equals(newAlbum);
            }
        });
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        List<MediaItem> album = getItem(position);
        // Only the first item is loaded; in the newest-first order that item is the album's latest
        // media.
        Glide.with(context).load(album.get(0).uri).centerCrop().into(holder.cover);
        holder.name.setText(album.get(0).bucketName);
        // The count is the list's size, so a 12-item album shows "12".
        holder.count.setText(String.valueOf(album.size()));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView cover;
        public final TextView name;
        public final TextView count;

        ViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.cover);
            name = view.findViewById(R.id.name);
            count = view.findViewById(R.id.count);
            view.setOnClickListener(this);
        }

        /**
         * Opens the album's screen, which shows App.mediaList under the album's name.
         */
        @Override
        public void onClick(View view) {
            // NO_POSITION means the holder is being removed or the list is mid-update; returning
            // here avoids calling getItem with -1.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            List<MediaItem> album = getItem(position);
            // A fresh copy, so later list submissions to this adapter do not change what the album
            // screen reads.
            App.mediaList = new ArrayList<>(album);
            ((MainActivity) context).openAlbum(new AlbumInfoFragment(), album.get(0).bucketName);
        }
    }
}
