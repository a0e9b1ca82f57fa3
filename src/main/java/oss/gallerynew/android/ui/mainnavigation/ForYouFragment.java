/*
 * Shows a screen with a collapsing toolbar, an empty-state panel, a muted looping video player and
 * a vertical list filled by MediaAdapter. The player, the AlbumsViewModel and the adapter are each
 * built lazily on the first call to their getter, and the view model is taken from the host
 * activity's store. onCreateView binds the layout by hand and throws if a required child view is
 * missing, then onViewCreated attaches LiveData observers tied to the view lifecycle and connects
 * the player. Playback is prepared from the mediaItem field on every resume, paused on pause and
 * stop, and the player is released on destroy, which also resets the view model's current item and
 * list.
 */
package oss.gallerynew.android.ui.mainnavigation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapters.MediaAdapter;

import navigation.ObserveCurrentVideo;
import navigation.ObserveError;
import navigation.ObserveVideos;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import databinding.FragmentForYouBinding;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;

import media.MediaItem;

import oss.gallerynew.android.R;

import viewmodels.AlbumsViewModel;

import databinding.EmptyStateBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class ForYouFragment extends Fragment {

    public FragmentForYouBinding binding;
    public static final int INITIAL_POSITION = 0;

    /**
     * Built once on the first getPlayer call; the factory calls requireContext, so that first call
     * must happen while the fragment is attached.
     */
    public final Lazy playerLazy = LazyKt.lazy(new PlayerFactory());

    /**
     * Store, factory and extras all come from requireActivity, so the view model lives in the
     * activity's store and outlives this fragment; it must first be read while the fragment is
     * attached.
     */
    public final Lazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlbumsViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new ViewModelExtrasProvider(null, this));

    /**
     * Created on the first getAdapter call, which onCreateView makes when it sets the list's
     * adapter.
     */
    public final Lazy adapterLazy = LazyKt.lazy(new AdapterFactory());

    private final class PlayerFactory extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            ExoPlayer player = new ExoPlayer.Builder(requireContext()).build();
            // REPEAT_MODE_ONE loops the current item without end, and volume 0.0 mutes it.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);
            player.setVolume(0.0F);
            return player;
        }

        PlayerFactory() {
            super(0);
        }
    }

    private final class AdapterFactory extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            return new MediaAdapter(requireActivity());
        }

        AdapterFactory() {
            super(0);
        }
    }

    public final ExoPlayer getPlayer() {
        return (ExoPlayer)this.playerLazy.getValue();
    }

    public final AlbumsViewModel getViewModel() {
        return (AlbumsViewModel)this.viewModelLazy.getValue();
    }

    public final MediaAdapter getAdapter() {
        return (MediaAdapter)this.adapterLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_for_you, container, false);
        // id always holds the view being looked up, so the exception names the first one missing;
        // for example, a null playerView leaves id at R.id.playerView when control reaches the
        // throw.
        int id = R.id.collapsingToolbar;
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.collapsingToolbar);
        if(collapsingToolbarLayout != null) {
            id = R.id.layoutNoData;
            View layoutNoDataView = ViewBindings.findChildViewById(view, id);
            if(layoutNoDataView != null) {
                EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(layoutNoDataView);
                id = R.id.playerView;
                PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(view, R.id.playerView);
                if(playerView != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                    if(recyclerView != null) {
                        id = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if(materialToolbar != null) {
                            // binding is only set when all five child views were found; any null
                            // falls through to the exception below.
                            this.binding = new FragmentForYouBinding((CoordinatorLayout)view, collapsingToolbarLayout, emptyStateBinding, playerView, recyclerView, materialToolbar);
                            collapsingToolbarLayout.setTitle(getString(R.string.for_you));
                            this.binding.collapsingToolbar.setExpandedTitleColor(Color.WHITE);
                            this.binding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                            EmptyStateBinding layoutNoData = this.binding.layoutNoData;
                            layoutNoData.icon.setImageResource(R.drawable.ic_for_you);
                            layoutNoData.message.setText(getString(R.string.no_for_you));
                            RecyclerView recyclerView2 = this.binding.recyclerView;
                            recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
                            recyclerView2.setAdapter(this.getAdapter());
                            return this.binding.root;
                        }
                    }
                }
            }
        }

        // getResourceName gives the full resource name of the missing view for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lazy keeps this instance, so a later getPlayer call on this fragment returns the
        // already released player.
        this.getPlayer().release();
        AlbumsViewModel viewModel = this.getViewModel();
        // The view model is kept in the activity's store and survives this fragment, so its
        // current item and list are reset here to avoid leaving the previous values behind.
        viewModel.currentItem.setValue(null);
        viewModel.items.setValue(new ArrayList<>());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; the player stays prepared until onResume prepares it again.
        this.getPlayer().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Prepares the player again on every resume, so playback restarts from the beginning
        // instead of continuing.
        this.preparePlayer();
    }

    @Override
    public void onStop() {
        super.onStop();
        this.getPlayer().pause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed even while the fragment itself remains; each callback is wrapped in
        // LiveDataObserver.
        this.getViewModel().currentItem.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new ObserveCurrentVideo(this)));
        this.getViewModel().items.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new ObserveVideos(this)));
        this.getViewModel().error.observe(this.getViewLifecycleOwner(), new LiveDataObserver(new ObserveError(this)));
        // Reading getPlayer here creates the player if it does not exist yet.
        this.binding.playerView.setPlayer(this.getPlayer());
        this.binding.toolbar.inflateMenu(R.menu.for_you_menu);
        this.binding.toolbar.setOnMenuItemClickListener(new ForYouMenuListener(this));
    }

    public MediaItem mediaItem;

    public final void preparePlayer() {
        // While mediaItem is null nothing is prepared, and the player keeps whatever it last had.
        if(this.mediaItem != null) {
            Player player = this.getPlayer();
            // Builds an ExoPlayer media item from the uri of the app's own MediaItem; setMediaItem
            // replaces any item already set.
            player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(this.mediaItem.uri));
            player.setPlayWhenReady(true);
            // Seeks to window 0 at position 0 ms before prepare, so each call starts the video
            // from its start.
            player.seekTo(0,0);
            player.prepare();
        }
    }
}
