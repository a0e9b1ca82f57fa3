/*
 * Plays the single video passed in the launching intent under "MediaKey". The view binding and the
 * ExoPlayer are both lazy and are created on their first getter call. onCreate inflates the
 * layout, reads the item, attaches the player to the view and wires the volume button. If an item
 * is present, it then loads that item's uri to play from the start, looping. The player is paused
 * on pause and stop and released on destroy.
 */
package oss.gallerynew.android.ui.viewer;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.exoplayer2.ui.PlayerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import gallery.VolumeToggleListener;

import databinding.ActivityVideoPlayerBinding;

import media.MediaItem;

import oss.gallerynew.android.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VideoPlayerActivity extends AppCompatActivity {
  public MediaItem mediaItem;
  /**
   * One player serves the whole activity; onDestroy releases this same instance.
   */
  public final Lazy player = LazyKt.lazy(new PlayerProvider());
  public final Lazy binding = LazyKt.lazy(new BindingProvider());

  public static final int INITIAL_FLAG = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // This first getBinding call inflates the layout; later lookups on playerView use this same
    // binding.
    setContentView(getBinding().root);

    // API 33 and up use the typed getParcelable overload; older releases use the untyped call and
    // a cast.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      final Bundle extras;
      extras = getIntent().getExtras();
      // A missing extras bundle or key leaves mediaItem null, and then nothing is loaded into the
      // player.
      mediaItem = extras == null
          ? null
          : extras.getParcelable("MediaKey", MediaItem.class);
    } else {
      final Bundle extras;
      extras = getIntent().getExtras();
      mediaItem = extras == null
          ? null
          : (MediaItem) extras.getParcelable("MediaKey");
    }

    getBinding().playerView.setPlayer(getPlayer());

    FrameLayout frameLayoutOverlay = getBinding().playerView.getOverlayFrameLayout();
    if (frameLayoutOverlay != null) {
      // getRootView climbs to the top of the view hierarchy, so the volume button is looked up
      // across the whole window layout, not only inside the overlay.
      View overlayView = frameLayoutOverlay.getRootView();
      if (overlayView != null) {
        ImageButton btnVolumeControl = (ImageButton) overlayView.findViewById(R.id.btnVolumeControl);
        btnVolumeControl.setOnClickListener(new VolumeToggleListener(this, btnVolumeControl));
      }
    }

    if (this.mediaItem != null) {
      final Uri uri = mediaItem.uri;
      // An item whose uri is null throws here instead of reaching the player.
      Intrinsics.checkNotNull(uri);
      getPlayer().setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(uri));
      // The item is set, playback armed and the position reset to window 0 at 0 ms before prepare
      // starts loading, so playback begins as soon as the player is ready.
      getPlayer().setPlayWhenReady(true);
      getPlayer().seekTo(0, 0L);
      getPlayer().prepare();
    }
  }

  public final ActivityVideoPlayerBinding getBinding() {
    return (ActivityVideoPlayerBinding) binding.getValue();
  }

  public final ExoPlayer getPlayer() {
    return (ExoPlayer) player.getValue();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    getPlayer().release();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Pausing in both onPause and onStop stops playback whether the activity is partly hidden or
    // fully stopped.
    getPlayer().pause();
  }

  @Override
  public void onStop() {
    super.onStop();
    getPlayer().pause();
  }

  final class PlayerProvider extends Lambda<ExoPlayer> implements Function0<ExoPlayer> {
    PlayerProvider() {
      super(0);
    }

    @Override
    public ExoPlayer invoke() {
      final ExoPlayer videoPlayer;
      videoPlayer = new ExoPlayer.Builder(VideoPlayerActivity.this).build();
      // REPEAT_MODE_ONE loops the single item endlessly.
      videoPlayer.setRepeatMode(Player.REPEAT_MODE_ONE);
      return videoPlayer;
    }
  }

  final class BindingProvider extends Lambda<ActivityVideoPlayerBinding> implements Function0<ActivityVideoPlayerBinding> {
    BindingProvider() {
      super(0);
    }

    @Override
    public ActivityVideoPlayerBinding invoke() {
      final View root;
      final PlayerView playerView;
      // Inflated without a parent; setContentView attaches the root afterwards.
      root = getLayoutInflater().inflate(R.layout.activity_video_player, null, false);
      playerView = (PlayerView) ViewBindings.findChildViewById(root, R.id.playerView);
      // findChildViewById returns null when the layout lacks the view; the exception message then
      // names the missing resource.
      if (playerView == null) {
        String missingId = root.getResources().getResourceName(R.id.playerView);
        throw new NullPointerException("Missing required view with ID: " +
            missingId);
      }
      return new ActivityVideoPlayerBinding((RelativeLayout) root, playerView);
    }
  }
}
