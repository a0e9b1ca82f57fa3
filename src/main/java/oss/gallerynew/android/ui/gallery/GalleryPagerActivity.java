/*
 * Shows the items of App.mediaList as horizontal full-screen pages and plays the current page's
 * video in one shared ExoPlayer. PageLayoutManager reports page changes and scroll idle back to
 * this activity, which calls showPage. showPage records the item in currentMedia and
 * LibraryFragment.lastPosition and, for a video, moves the single player view into that page and
 * restarts playback. Favorites, action status and results, and the media list arrive through
 * LiveData observers registered in onCreate, while buttons and result launchers route to pager
 * helper classes by a number. The lifecycle callbacks pause, stop, reload and finally release the
 * player.
 */
package oss.gallerynew.android.ui.gallery;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult;

import databinding.ActivityGalleryPagerBinding;
import databinding.GalleryPageBinding;

import dialogs.MediaMenuSheet;
import dialogs.WallpaperDialog;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.functions.Function0;

import helpers.AdLoader;
import helpers.IntentFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.io.File;
import java.util.HashSet;
import java.util.Objects;

import media.MediaItem;

import oss.gallerynew.android.R;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.info.DetailsMediaActivity;
import oss.gallerynew.android.ui.mainnavigation.LibraryFragment;
import oss.gallerynew.android.utils.PageLayoutManager;
import oss.gallerynew.android.viewmodel.FavoritesViewModel;

import pager.FavoritesObserver;
import pager.MediaObserver;
import pager.PagerClickListener;
import pager.PagerResultCallback;
import pager.PagerRunnable;
import pager.ResultObserver;
import pager.StatusObserver;

import pages.MediaPagerAdapter;
import pages.PageClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import viewmodels.MediaActionsViewModel;
import viewmodels.MediaViewModel;

public final class GalleryPagerActivity extends AppCompatActivity implements PageLayoutManager.PageListener, Player.Listener, MediaMenuSheet.Listener, WallpaperDialog.Callback {
    /**
     * Built on the first getBinding call by BindingFactory, which inflates the layout; the
     * setContentView call in onCreate is that first call.
     */
    public final Lazy binding;
    // Position of the page whose video is attached to the player.
    public static int playingPosition;
    /**
     * One player for every page, created on first use with looping and zero volume; released in
     * onDestroy, after which it must not be used.
     */
    public final Lazy player;
    /**
     * The one view that shows the player; showPage moves it from page to page rather than giving
     * each page its own.
     */
    public final Lazy playerView;
    /**
     * Binding of the page that last received the player view, kept so onPlaybackStateChanged can
     * hide that page's thumbnail.
     */
    public GalleryPageBinding pageBinding;
    /**
     * Item of the page last passed to showPage; null until then, and every method that reads it
     * does nothing when it is null.
     */
    public MediaItem currentMedia;
    /**
     * Built from App.mediaList by AdapterFactory; its items list is indexed by the page positions
     * used throughout this class.
     */
    public final Lazy adapter;
    public final Lazy mediaViewModel;
    public final Lazy actionsViewModel;
    /**
     * Ids looked up by updateFavoriteIcon; while the set is empty, every item gets the
     * not-favorite icon.
     */
    public HashSet<Long> favoriteIds;
    public final Lazy favoritesViewModel;
    public ShimmerFrameLayout shimmerAdView;
    /**
     * Replaced with a fresh loader on every page change; onCreate uses a separate local loader for
     * the ad container.
     */
    public AdLoader adLoader;
    public FrameLayout adContainer;
    /**
     * Saved by requestMediaAccess just before the crop screen is launched.
     */
    public WallpaperDialog.PendingAction pendingWallpaper;
    /**
     * Both launchers are registered in the constructor because registerForActivityResult must be
     * called before the activity is started; their results go to PagerResultCallback, told apart
     * by 0 for the delete request and 1 for the crop screen.
     */
    public final ActivityResultLauncher<IntentSenderRequest> deleteRequestLauncher;
    public final ActivityResultLauncher<Intent> cropLauncher;

    static {
        // Starts at NO_POSITION (-1), which is never a page index, so the first page shown is not
        // taken for the one already playing. The field is static, so its value carries over from
        // one instance of this activity to the next.
        playingPosition = RecyclerView.NO_POSITION;
    }

    /**
     * Only sets up lazy holders and launchers; the binding, player, adapter and view models are
     * created when first read, and all three view models live in this activity's own
     * ViewModelStore, built with its default factory and creation extras.
     */
    public GalleryPagerActivity() {
        this.binding = LazyKt.lazy(new GalleryPagerActivity.BindingFactory());
        this.player = LazyKt.lazy(new GalleryPagerActivity.PlayerFactory());
        this.playerView = LazyKt.lazy(new GalleryPagerActivity.PlayerViewFactory());
        this.adapter = LazyKt.lazy(new GalleryPagerActivity.AdapterFactory());
        this.mediaViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MediaViewModel.class), new MediaStoreProvider(this), new MediaFactoryProvider(this), new MediaExtrasProvider(null, this));
        this.favoritesViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new FavoritesStoreProvider(this), new FavoritesFactoryProvider(this), new FavoritesExtrasProvider(null, this));
        this.favoriteIds = new HashSet<>();
        this.actionsViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MediaActionsViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(this), new CreationExtrasProvider(null, this));
        this.deleteRequestLauncher = this.registerForActivityResult(new StartIntentSenderForResult(), new PagerResultCallback(this, 0));
        this.cropLauncher = this.registerForActivityResult(new StartActivityForResult(), new PagerResultCallback(this, 1));
    }

    /**
     * Each getter reads its lazy holder, which builds the object on the first call and returns
     * that same object afterwards.
     */
    public final ActivityGalleryPagerBinding getBinding() {
        return (ActivityGalleryPagerBinding) this.binding.getValue();
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer) this.player.getValue();
    }

    public final com.google.android.exoplayer2.ui.StyledPlayerView getPlayerView() {
        return (com.google.android.exoplayer2.ui.StyledPlayerView) this.playerView.getValue();
    }

    public final MediaPagerAdapter getAdapter() {
        return (MediaPagerAdapter) this.adapter.getValue();
    }

    public final MediaActionsViewModel getViewModel() {
        return (MediaActionsViewModel) this.actionsViewModel.getValue();
    }

    public final FavoritesViewModel getFavoritesViewModel() {
        return (FavoritesViewModel) this.favoritesViewModel.getValue();
    }

    /**
     * Makes position the current page: records its item and, unless that page's video is already
     * playing, stores the position for LibraryFragment and either moves the player view into a
     * video page and loads it or pauses the player for an image.
     */
    public final void showPage(int position) {
        // Updated on every call, even when the rest is skipped, so currentMedia always follows the
        // page just reported.
        this.currentMedia = this.getAdapter().items.get(position);
        // Skips the rest when this page's video is already attached and playing, so a repeat call
        // does not restart it; e.g. with playingPosition 3 and the player playing, showPage(3)
        // stops here but showPage(4) goes on.
        if (position != playingPosition || !this.getPlayer().isPlaying()) {
            LibraryFragment.lastPosition = position;
            // A page view exists only once it is laid out; if the layout manager or the view is
            // missing, nothing below runs and playingPosition keeps its old value.
            RecyclerView.LayoutManager layoutManager = this.getBinding().recyclerView.getLayoutManager();
            if (layoutManager != null) {
                View view = layoutManager.findViewByPosition(position);
                if (view != null) {
                    GalleryPageBinding page = GalleryPageBinding.bind(view);
                    this.pageBinding = page;
                    // Set for images too, so going back to a video page later counts as a
                    // different page and reloads its video.
                    playingPosition = position;
                    MediaItem mediaItem = this.currentMedia;
                    if (mediaItem != null) {
                        if (mediaItem.isVideo()) {
                            // Click handling for a video page; its action button uses code 6, next
                            // to the toolbar's codes 0 to 5 set in onCreate.
                            page.mediaPlayer.setOnClickListener(new PageClickListener(this, page));
                            page.actionButton.setOnClickListener(new PagerClickListener(this, 6));
                            page.overlayView.setOnClickListener(new PageClickListener(this, mediaItem));
                            ViewGroup mediaPlayerContainer = page.mediaPlayer;
                            // A view may have only one parent and addView throws if it already has
                            // one, so the player view is detached from the previous page first.
                            ViewParent parent = this.getPlayerView().getParent();
                            if (parent != null) {
                                ((ViewGroup) parent).removeView(this.getPlayerView());
                            }

                            // Index 0 makes it the first child, drawn beneath any other children
                            // of the container.
                            mediaPlayerContainer.addView(this.getPlayerView(), 0);
                            this.loadCurrentMedia();
                        } else {
                            // An image page pauses the shared player so the previous page's video
                            // does not keep running behind it.
                            this.getPlayer().pause();
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces whatever the player held with the current item's uri, seeks to the start and
     * prepares it; with playWhenReady set, playback begins once the player is ready. Nothing
     * happens without a current item or uri.
     */
    public final void loadCurrentMedia() {
        MediaItem mediaItem = this.currentMedia;
        if (mediaItem != null) {
            Uri uri = mediaItem.uri;
            if (uri != null) {
                this.getPlayer().setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(uri));
                this.getPlayer().setPlayWhenReady(true);
                this.getPlayer().seekTo(0, 0L);
                this.getPlayer().prepare();
            }

        }
    }

    /**
     * Picks the icon by whether the current item's id is in favoriteIds; with no current item the
     * icon is left as it is.
     */
    public final void updateFavoriteIcon() {
        MediaItem mediaItem = this.currentMedia;
        if (mediaItem != null) {
            this.getBinding().btnFavorite.setImageResource(this.favoriteIds.contains(mediaItem.id) ? R.drawable.ic_favorites : R.drawable.ic_not_favorite);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first getBinding call inflates the layout, so every later getBinding returns these
        // same views.
        this.setContentView(this.getBinding().root);
        // This activity is both context and listener, so page changes and scroll idle come back to
        // onPageChanged and onScrollIdle.
        this.getBinding().recyclerView.setLayoutManager(new PageLayoutManager(RecyclerView.HORIZONTAL, this, this));
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        // Opens on the page last stored in LibraryFragment.lastPosition; onDestroy resets that
        // value to 0.
        this.getBinding().recyclerView.scrollToPosition(LibraryFragment.lastPosition);
        // Runs on a later turn of the main thread, after onCreate has returned.
        this.getBinding().recyclerView.post(new PagerRunnable(this, 0));
        // Each toolbar button gets a PagerClickListener with its own code from 0 to 5.
        this.getBinding().btnFinish.setOnClickListener(new PagerClickListener(this, 0));
        this.getBinding().btnFavorite.setOnClickListener(new PagerClickListener(this, 1));
        this.getBinding().btnShare.setOnClickListener(new PagerClickListener(this, 2));
        this.getBinding().btnDelete.setOnClickListener(new PagerClickListener(this, 3));
        this.getBinding().btnMenu.setOnClickListener(new PagerClickListener(this, 4));
        this.getBinding().btnEdit.setOnClickListener(new PagerClickListener(this, 5));
        // Needed for onPlaybackStateChanged to be called; removed again in onDestroy before the
        // player is released.
        this.getPlayer().addListener(this);
        // LiveData observers are bound to this activity's lifecycle, so they get values only while
        // it is at least started and are removed when it is destroyed.
        this.getFavoritesViewModel().favorites.observe(this, new LiveDataObserver(new FavoritesObserver(this)));
        this.getViewModel().status.observe(this, new LiveDataObserver(new StatusObserver(this)));
        this.getViewModel().result.observe(this, new LiveDataObserver(new ResultObserver(this)));
        ((MediaViewModel) this.mediaViewModel.getValue()).media.observe(this, new LiveDataObserver(new MediaObserver(this)));
        View shimmerView = this.findViewById(oss.gallerynew.android.R.id.shimmer_view_container);
        this.shimmerAdView = (ShimmerFrameLayout) shimmerView;
        AdLoader adLoader = new AdLoader(this);
        // View.findViewById checks the view's own id first, so this returns mAdConternerview
        // itself.
        View adView = this.getBinding().mAdConternerview.findViewById(oss.gallerynew.android.R.id.mAdConternerview);
        FrameLayout container = (FrameLayout) adView;
        this.adContainer = container;
        adLoader.load(this, container, this.shimmerAdView);
        // The first loader gets frequency 8 only when ads are enabled; otherwise no frequency is
        // set here.
        if (App.adsEnabled()) {
            adLoader.setAdFrequency(8);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared position so the next onCreate scrolls to page 0 unless the value is
        // changed in between.
        LibraryFragment.lastPosition = 0;
        this.getPlayer().removeListener(this);
        // After release the player cannot be used again; a new instance of this activity builds
        // its own through PlayerFactory.
        this.getPlayer().release();
    }

    @Override
    public void onPageChanged(int position, boolean isLastPage) {
        // Shows the page first, so updateFavoriteIcon reads the new currentMedia.
        this.showPage(position);
        this.updateFavoriteIcon();
        // A new loader for each page change; its frequency comes from the AdFreq preference, which
        // is 30 when the key is absent.
        this.adLoader = new AdLoader(this);
        if (App.adsEnabled()) {
            SharedPreferences preferences = App.preferences;
            Integer adFrequency;
            if (preferences != null) {
                adFrequency = preferences.getInt("AdFreq", 30);
            } else {
                adFrequency = null;
            }

            // If App.preferences is null, adFrequency stays null and requireNonNull throws
            // NullPointerException here.
            this.adLoader.setAdFrequency(Objects.requireNonNull(adFrequency));
        }

    }

    @Override
    public void onScrollIdle() {
        // Repeats showPage for the position it last stored; if that page's video is already
        // playing, showPage only refreshes currentMedia.
        this.showPage(LibraryFragment.lastPosition);
    }

    @Override
    public void requestMediaAccess(WallpaperDialog.PendingAction pendingAction) {
        MediaItem mediaItem = this.currentMedia;
        // Ignored without a current item, leaving pendingWallpaper as it was; otherwise the action
        // is kept and the crop screen opens on the item's uri, its result arriving through
        // PagerResultCallback code 1.
        if (mediaItem != null) {
            this.pendingWallpaper = pendingAction;
            this.cropLauncher.launch(IntentFactory.create(this, mediaItem.uri, true), null);
        }

    }

    @Override
    public void onMenuItemSelected(MediaMenuSheet.Option selectedItem) {
        MediaItem mediaItem = this.currentMedia;
        if (mediaItem != null) {
            // Options are matched by ordinal: 0 opens the wallpaper dialog for images only, 1
            // opens the details screen with the item under the MediaKey extra.
            switch (selectedItem.ordinal()) {
                case 0:
                    if (!mediaItem.isVideo()) {
                        new WallpaperDialog(this).show(this.getSupportFragmentManager(), "wallaper");
                    }
                    break;
                case 1:
                    Intent intent = new Intent(this, DetailsMediaActivity.class);
                    intent.putExtra("MediaKey", mediaItem);
                    this.startActivity(intent);
                    break;
                case 2:
                    if (mediaItem.displayName != null && mediaItem.bucketName != null) {
                        new File(mediaItem.uri.getPath());
                    }
                    break;
            }

        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        // Hide the thumbnail once the player is ready.
        if (playbackState == Player.STATE_READY) {
            // pageBinding is the page that last received the player view, so readiness of its
            // video hides that page's thumbnail.
            GalleryPageBinding page = this.pageBinding;
            if (page != null) {
                page.thumbnail.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        MediaItem mediaItem = this.currentMedia;
        if (mediaItem != null) {
            // Reloads a video from the start because onStop stopped the player, which then needs
            // prepare again before it plays.
            if (mediaItem.isVideo()) {
                this.loadCurrentMedia();
            }

        }
        // Refreshes the icon each time the screen returns to the foreground.
        this.updateFavoriteIcon();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing keeps the loaded media, so the player can resume without preparing again.
        this.getPlayer().pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping, unlike pausing, drops the prepared state, which is why onResume loads the item
        // again.
        this.getPlayer().stop();
    }

    final class BindingFactory extends Lambda implements Function0 {
        BindingFactory() {
            super(0);
        }

        @Override
        public final ActivityGalleryPagerBinding invoke() {
            // Inflated without a parent; setContentView attaches it in onCreate.
            View view = GalleryPagerActivity.this.getLayoutInflater().inflate(R.layout.activity_gallery_pager, null, false);
            // missingId always holds the id being looked up, so when a lookup returns null the
            // nested checks fall through and the exception names that view; e.g. a missing btnEdit
            // leaves missingId at R.id.btnEdit.
            int missingId = R.id.animFinish;
            LottieAnimationView animFinish = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animFinish);
            if (animFinish != null) {
                missingId = R.id.animLoading;
                LottieAnimationView animLoading = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.animLoading);
                if (animLoading != null) {
                    missingId = R.id.btnDelete;
                    ImageButton btnDelete = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnDelete);
                    if (btnDelete != null) {
                        missingId = R.id.btnEdit;
                        ImageButton btnEdit = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnEdit);
                        if (btnEdit != null) {
                            missingId = R.id.btnFavorite;
                            ImageButton btnFavorite = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnFavorite);
                            if (btnFavorite != null) {
                                missingId = R.id.btnFinish;
                                ImageButton btnFinish = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnFinish);
                                if (btnFinish != null) {
                                    missingId = R.id.btnMenu;
                                    ImageButton btnMenu = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnMenu);
                                    if (btnMenu != null) {
                                        missingId = R.id.btnShare;
                                        ImageButton btnShare = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnShare);
                                        if (btnShare != null) {
                                            missingId = R.id.imgname;
                                            TextView imgname = (TextView) ViewBindings.findChildViewById(view, R.id.imgname);
                                            if (imgname != null) {
                                                missingId = R.id.mAdConternerview;
                                                FrameLayout mAdConternerview = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mAdConternerview);
                                                if (mAdConternerview != null) {
                                                    missingId = R.id.mToolbars;
                                                    RelativeLayout mToolbars = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mToolbars);
                                                    if (mToolbars != null) {
                                                        missingId = R.id.mbottom;
                                                        LinearLayout mbottom = (LinearLayout) ViewBindings.findChildViewById(view, R.id.mbottom);
                                                        if (mbottom != null) {
                                                            missingId = R.id.mrel_adview;
                                                            RelativeLayout mrelAdview = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mrel_adview);
                                                            if (mrelAdview != null) {
                                                                // The root must be a RelativeLayout; it is passed to
                                                                // the binding twice, first and again just before
                                                                // recyclerView.
                                                                RelativeLayout root = (RelativeLayout) view;
                                                                missingId = R.id.recyclerView;
                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                                                if (recyclerView != null) {
                                                                    missingId = R.id.shimmer_view_container;
                                                                    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(view, R.id.shimmer_view_container);
                                                                    if (shimmerViewContainer != null) {
                                                                        return new ActivityGalleryPagerBinding(root, animFinish, animLoading, btnDelete,
                                                                                btnEdit, btnFavorite, btnFinish, btnMenu,
                                                                                btnShare, imgname, mAdConternerview, mToolbars,
                                                                                mbottom, mrelAdview, root, recyclerView,
                                                                                shimmerViewContainer);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns that id into its
            // resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    final class AdapterFactory extends Lambda implements Function0 {
        AdapterFactory() {
            super(0);
        }

        @Override
        public final MediaPagerAdapter invoke() {
            // Uses the shared App.mediaList, so page positions index directly into that list.
            return new MediaPagerAdapter(App.mediaList, GalleryPagerActivity.this);
        }
    }

    final class PlayerFactory extends Lambda implements Function0 {
        PlayerFactory() {
            super(0);
        }

        @Override
        public final ExoPlayer invoke() {
            ExoPlayer player = new ExoPlayer.Builder(GalleryPagerActivity.this).build();
            // Loop the video with the sound muted.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setVolume(0.0F);
            return player;
        }
    }

    final class PlayerViewFactory extends Lambda implements Function0 {
        PlayerViewFactory() {
            super(0);
        }

        @Override
        public final com.google.android.exoplayer2.ui.StyledPlayerView invoke() {
            com.google.android.exoplayer2.ui.StyledPlayerView view = new com.google.android.exoplayer2.ui.StyledPlayerView(GalleryPagerActivity.this);
            // The controller is hidden, so the view shows only video; getPlayer builds the player
            // here if it does not exist yet.
            view.setUseController(false);
            view.setPlayer(GalleryPagerActivity.this.getPlayer());
            return view;
        }
    }
}
