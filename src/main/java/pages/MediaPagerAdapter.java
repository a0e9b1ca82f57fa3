/*
 * Backs the pager with one page per entry of the given list, which is kept by reference and read
 * on each call. Each bind resets the page's views and loads the item's uri into the thumbnail with
 * Glide.
 */
package pages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import databinding.GalleryPageBinding;
import media.MediaItem;
import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;

/**
 * The pager's pages, one a media item: the photo, or a video's first frame until its player is
 * ready, with the video controls on video pages only.
 */
public final class MediaPagerAdapter extends RecyclerView.Adapter<MediaPagerAdapter.PageHolder> {
    public final List<MediaItem> items;
    public final GalleryPagerActivity activity;

    public MediaPagerAdapter(List<MediaItem> items, GalleryPagerActivity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView attaches the holder's view itself.
        return new PageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageHolder holder, int position) {
        MediaItem item = items.get(position);
        // Holders are reused across items, so each bind sets both views' visibility instead of
        // relying on what an earlier item left.
        holder.page.thumbnail.setVisibility(View.VISIBLE);
        holder.page.overlayView.setVisibility(item.isVideo() ? View.VISIBLE : View.GONE);
        // Tied to the activity's lifecycle; a new load into a reused view replaces the one it had.
        Glide.with(activity).load(item.uri).into(holder.page.thumbnail);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class PageHolder extends RecyclerView.ViewHolder {
        public final GalleryPageBinding page;

        PageHolder(View view) {
            super(view);
            // Bound once per holder, so binds don't look the views up again.
            page = GalleryPageBinding.bind(view);
        }
    }
}
