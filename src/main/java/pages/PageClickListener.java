/*
 * Each instance is built in one of two modes. With a page binding it toggles the activity's shared
 * player; with a media item it starts the video player. The non-null field picks the mode at click
 * time.
 */
package pages;

import android.content.Intent;
import android.view.View;

import com.google.android.exoplayer2.ExoPlayer;

import databinding.GalleryPageBinding;
import databinding.ItemPageBinding;
import media.MediaItem;
import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;
import oss.gallerynew.android.ui.viewer.VideoPlayerActivity;

/**
 * Taps on a video page: on the page, the pager's player pauses or plays on, its icon showing
 * which; on the page's controls, the video opens in the video player.
 */
public final class PageClickListener implements View.OnClickListener {
    public final GalleryPagerActivity activity;
    public final GalleryPageBinding page;
    public final MediaItem mediaItem;

    public PageClickListener(GalleryPagerActivity activity, GalleryPageBinding page) {
        this.activity = activity;
        this.page = page;
        this.mediaItem = null;
    }

    public PageClickListener(GalleryPagerActivity activity, MediaItem mediaItem) {
        this.activity = activity;
        this.page = null;
        this.mediaItem = mediaItem;
    }

    @Override
    public void onClick(View view) {
        if (page != null) {
            ExoPlayer player = activity.getPlayer();
            // Inverts the current state: true (playing when ready) becomes false and pauses, and
            // false becomes true.
            boolean play = !player.getPlayWhenReady();
            player.setPlayWhenReady(play);
            // The icons are looked up from the page's root on each click, and exactly one of them
            // is left visible.
            ItemPageBinding icons = ItemPageBinding.bind(page.root);
            icons.imageOn.setVisibility(play ? View.VISIBLE : View.GONE);
            icons.imageOff.setVisibility(play ? View.GONE : View.VISIBLE);
        } else {
            // The item travels as an extra under the key MediaKey.
            activity.startActivity(new Intent(activity, VideoPlayerActivity.class).putExtra("MediaKey", mediaItem));
        }
    }
}
