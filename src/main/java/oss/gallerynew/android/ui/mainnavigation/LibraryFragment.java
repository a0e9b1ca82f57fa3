/*
 * Builds the library grid. onCreateView inflates the binding and wires the scalable RecyclerView
 * and an ad slot. onViewCreated then either starts observing and refreshing the AlbumsViewModel,
 * when the first two PermissionUtils permissions are held, or asks for them. Albums flow into a
 * FavoritesAdapter whose SelectionTracker, keyed by item ids as strings, feeds the contextual
 * action mode. Each action maps the selected keys back to MediaItems in the adapter's current list
 * before closing the mode. The three view models are activity-scoped, and the three result
 * launchers are registered in the constructor, before the fragment is created.
 */
package oss.gallerynew.android.ui.mainnavigation;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelLazy;

import fragments.ClickListener;
import fragments.DeleteClickListener;
import fragments.LauncherCallback;

import helpers.AdLoader;
import utils.AdapterSelectionKeys;
import utils.CancelClickListener;
import utils.PermissionUtils;
import utils.RecyclerViewSelectionHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import viewmodels.AlbumsViewModel;
import viewmodels.FavoriteCoroutine;
import viewmodels.MediaViewModel;
import viewmodels.RefreshLibraryCoroutine;

import sharing.MediaActions;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;

import adapters.FavoritesAdapter;

import databinding.FragmentMainBinding;

import oss.gallerynew.android.R;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;
import oss.gallerynew.android.viewmodel.FavoritesViewModel;

import media.MediaItem;

import databinding.EmptyStateBinding;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

/**
 * Library screen. It lists every photo and video (AlbumsViewModel.albums) through a
 * FavoritesAdapter, supports
 * multi-select with delete, favorite and share, and resizes the grid's span when RecyclerViewScale
 * reports a change.
 */
public final class LibraryFragment extends Fragment implements RecyclerViewScale.OnSpanChangeListener {
    /**
     * Set in onCreateView and null before it; the albums observer and onViewCreated dereference
     * it, so neither may run earlier.
     */
    public FragmentMainBinding binding;

    /**
     * AlbumsViewModel resolved on first getValue() through the Library suppliers; because they use
     * requireActivity(), the fragment must be attached by then.
     */
    public final Lazy libraryViewModel;

    /**
     * Activity-scoped MediaViewModel; its itemToDelete and intentSender streams drive two of the
     * observers.
     */
    public final Lazy mediaViewModel;

    /**
     * Activity-scoped FavoritesViewModel, used by the favorite action and by the itemToDelete
     * observer.
     */
    public final Lazy favoritesViewModel;

    public final Lazy adapter;

    /**
     * Built in onViewCreated; the action-mode callbacks read and clear it, so they must not run
     * before the view is created.
     */
    public SelectionTracker<String> selectionTracker;

    /**
     * Replaced by the delete action with the selected items found in the adapter's current list,
     * just before the confirmation dialog opens.
     */
    public List<MediaItem> selectedItems;

    /**
     * Launched from onViewCreated with the whole PermissionUtils.permissions array when either of
     * the first two is missing; LauncherCallback with selector 0 gets the result.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * Launched by the intentSender observer; the result goes to LauncherCallback with selector 1.
     */
    public final ActivityResultLauncher<IntentSenderRequest> intentSenderLauncher;

    /**
     * On finish it clears the selection and resets App.actionMode, so a later closeActionMode does
     * nothing.
     */
    public final ActionMode.Callback actionModeCallback;

    public static int lastPosition;

    /**
     * Looked up in onCreateView only when an activity is present; it stays null otherwise.
     */
    public FrameLayout mAdConternerview;

    public ShimmerFrameLayout mShimmerAdview;

    /**
     * Results go to LauncherCallback with selector 2.
     */
    public final ActivityResultLauncher<IntentSenderRequest> settingsLauncher;

    /**
     * The Activity Result API requires registerForActivityResult before the fragment is created,
     * which is why all three launchers are registered here and not in onViewCreated.
     */
    public LibraryFragment() {
        super();

        // ViewModelLazy builds nothing now; the first getValue() invokes the suppliers, which all
        // read the activity, so every fragment of that activity gets the same instance.
        libraryViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AlbumsViewModel.class), new LibraryStoreSupplier(this), new LibraryFactoryProvider(this), new LibraryExtrasSupplier(null, this));

        mediaViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MediaViewModel.class), new MediaStoreSupplier(this), new MediaFactoryProvider(this), new MediaExtrasSupplier(null, this));

        favoritesViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new FavoritesStoreSupplier(this), new FavoritesFactoryProvider(this), new FavoritesExtrasSupplier(null, this));

        // Built on first getAdapter(). AdapterFactory reaches through requireActivity(), so it
        // cannot run during construction.
        this.adapter = LazyKt.lazy(new AdapterFactory());

        // An empty list is used until a delete is chosen.
        this.selectedItems = java.util.Collections.emptyList();

        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new LauncherCallback(this, 0));

        this.intentSenderLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LauncherCallback(this, 1));

        actionModeCallback = new ActionMode.Callback() {
            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                int id = item.getItemId();
                // Every listed action is consumed; only unknown ids fall through to false.
                boolean handled = true;

                switch (id) {
                    case R.id.actionDelete: {
                        LibraryFragment fragment = LibraryFragment.this;
                        // Keys are item ids as strings, matching the string storage strategy and
                        // the String.valueOf(element.id) comparison below.
                        Selection<String> selection = fragment.selectionTracker.getSelection();
                        // The initial capacity is the selection's size when it is a Collection,
                        // otherwise 10; it only affects allocation.
                        ArrayList<String> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
                        for (String key : selection) {
                            selected.add(key);
                        }

                        List<MediaItem> currentList = fragment.getAdapter().getCurrentList();
                        ArrayList<MediaItem> matching = new ArrayList<>();
                        // Result keeps adapter order, and keys missing from the current list are
                        // dropped; for example, keys "5" and "9" against ids 3, 5 and 7 yield only
                        // item 5.
                        for (MediaItem element : currentList) {
                            if (selected.contains(String.valueOf(element.id))) {
                                matching.add(element);
                            }
                        }

                        // Overwrites any earlier delete selection, even if the dialog is never
                        // confirmed.
                        fragment.selectedItems = matching;

                        Context context = fragment.getContext();
                        if (context != null) {
                            int size = fragment.selectedItems.size();
                            DeleteClickListener deleteListener = new DeleteClickListener(fragment);
                            // Builds "Delete 1 Item?" for a single item and "Delete 3 Items?" for
                            // three. No dialog is shown when getContext() is null, but the action mode
                            // still closes.
                            new MaterialAlertDialogBuilder(context).setTitle("Delete " + size + " " + (size == 1 ? "Item" : "Items") + "?")
                                    .setNegativeButton(android.R.string.cancel, CancelClickListener.instance).setPositiveButton(android.R.string.ok, deleteListener).show();
                        }

                        // The keys were copied first because finishing the mode can run
                        // onDestroyActionMode, which clears the selection.
                        closeActionMode();
                        break;
                    }
                    case R.id.actionFavorite: {
                        LibraryFragment fragment = LibraryFragment.this;
                        Selection<String> selection = fragment.selectionTracker.getSelection();
                        ArrayList<String> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
                        for (String key : selection) {
                            selected.add(key);
                        }

                        List<MediaItem> currentList = fragment.getAdapter().getCurrentList();
                        ArrayList<MediaItem> matching = new ArrayList<>();
                        for (MediaItem element : currentList) {
                            if (selected.contains(String.valueOf(element.id))) {
                                matching.add(element);
                            }
                        }

                        // One FavoriteCoroutine per matched item, launched on the view model's
                        // scope so it is not tied to this fragment's view.
                        for (MediaItem mediaItem : matching) {
                            FavoritesViewModel favoritesViewModel = fragment.getFavoritesViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(favoritesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FavoriteCoroutine(mediaItem, favoritesViewModel, null));
                        }

                        closeActionMode();
                        break;
                    }
                    case R.id.actionShare: {
                        LibraryFragment fragment = LibraryFragment.this;
                        Selection<String> selection = fragment.selectionTracker.getSelection();
                        ArrayList<String> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
                        for (String key : selection) {
                            selected.add(key);
                        }

                        List<MediaItem> currentList = fragment.getAdapter().getCurrentList();
                        ArrayList<MediaItem> matching = new ArrayList<>();
                        for (MediaItem element : currentList) {
                            if (selected.contains(String.valueOf(element.id))) {
                                matching.add(element);
                            }
                        }

                        // requireActivity() throws if the fragment has been detached by the time
                        // the action fires.
                        MediaActions.share(fragment.requireActivity(), matching);
                        closeActionMode();
                        break;
                    }
                    default:
                        // Returning false leaves an unknown menu item to other handlers.
                        handled = false;
                        break;
                }

                return handled;
            }

            // Returns true even when getActivity() is null, so the action mode still starts, just
            // with an empty menu.
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                Activity activity = LibraryFragment.this.getActivity();
                if (activity != null) {
                    MenuInflater inflater = activity.getMenuInflater();
                    if (inflater != null) {
                        inflater.inflate(R.menu.action_menu, menu);
                    }
                }

                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False tells the framework the menu was not changed.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                LibraryFragment.this.selectionTracker.clearSelection();
                App.actionMode = null;
            }
        };

        this.settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new LauncherCallback(this, 2));

    }

    /**
     * Does nothing when no action mode is recorded in App.actionMode.
     */
    private void closeActionMode() {
        final ActionMode actionMode = App.actionMode;
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    /**
     * Runs RefreshLibraryCoroutine in the AlbumsViewModel's scope, so the refresh keeps going if
     * this view is torn down.
     */
    public final void refreshLibrary() {
        AlbumsViewModel viewModel = (AlbumsViewModel) this.libraryViewModel.getValue();
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshLibraryCoroutine(viewModel, null));
    }

    /**
     * Reads binding inside the observers, so this must run after onCreateView. Each observer is
     * tied to the owner from getViewLifecycleOwner().
     */
    public final void observeViewModels() {
        final class AlbumsChanged extends Lambda implements Function1 {
            AlbumsChanged() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // The cast assumes albums emits a List; an empty list shows the empty state and
                // still clears the adapter.
                List list = (List) value;
                // The empty state shows only for an empty list.
                LibraryFragment.this.binding.emptyState.getRoot().setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                LibraryFragment.this.getAdapter().submitList(list);
                return kotlin.Unit.INSTANCE;
            }
        }
        ((AlbumsViewModel) this.libraryViewModel.getValue()).albums.observe(getViewLifecycleOwner(), new FunctionObserver(new AlbumsChanged()));

        final class ItemToDeleteChanged extends Lambda implements Function1 {
            ItemToDeleteChanged() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // Null emissions are ignored; each non-null item is removed from favorites.
                MediaItem mediaItem = (MediaItem) value;
                if (mediaItem != null) {
                    LibraryFragment.this.getFavoritesViewModel().deleteFavorite(mediaItem);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
        getMediaViewModel().itemToDelete.observe(getViewLifecycleOwner(), new FunctionObserver(new ItemToDeleteChanged()));

        final class IntentSenderChanged extends Lambda implements Function1 {
            IntentSenderChanged() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                // A null sender launches nothing; a non-null one is wrapped in an
                // IntentSenderRequest and sent to the system.
                IntentSender sender = (IntentSender) value;

                if (sender != null) {
                    LibraryFragment.this.intentSenderLauncher.launch(new IntentSenderRequest.Builder(sender).build(), null);
                }

                return kotlin.Unit.INSTANCE;
            }
        }
        getMediaViewModel().intentSender.observe(getViewLifecycleOwner(), new FunctionObserver(new IntentSenderChanged()));
    }

    /**
     * newSpan comes from RecyclerViewScale, which onCreateView gives minSpan 4 and maxSpan 8.
     */
    @Override
    public void onSpanChanged(int newSpan) {
        FavoritesAdapter adapter = this.getAdapter();

        // For example, going from 4 to 5 columns sets spanCount to 5 and rebinds every item; with
        // an empty list the range is empty.
        adapter.spanCount = newSpan;
        // Rebind every item so it picks up the new span count
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached to the container here because the fragment manager adds the
        // returned root itself.
        this.binding = FragmentMainBinding.inflate(inflater, container, false);
        this.binding.primaryAction.setOnClickListener(new ClickListener(this, 0));
        this.binding.secondaryAction.setOnClickListener(new ClickListener(this, 1));
        this.binding.collapsingToolbar.setTitle(this.getString(R.string.library));
        // White is set for both the expanded and collapsed titles, so the color does not change as
        // the toolbar collapses.
        this.binding.collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        this.binding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        EmptyStateBinding emptyState = this.binding.emptyState;
        emptyState.icon.setImageResource(R.drawable.ic_library);
        emptyState.message.setText(this.getString(R.string.no_library));
        RecyclerViewScale recyclerView = this.binding.recyclerView;
        // This is usually the first getAdapter(), so the lazy builds the adapter here while the
        // activity is available.
        recyclerView.setAdapter(this.getAdapter());
        recyclerView.minSpan = 4;
        recyclerView.maxSpan = 8;
        // Registering the fragment as span listener is what routes span changes to onSpanChanged.
        recyclerView.spanListener = this;

        // Ad views are looked up and loaded only when getActivity() is non-null.
        if (getActivity() != null) {
            // View.findViewById returns the view itself when its own id matches.
            View inflatedView = binding.mAdConternerview.findViewById(R.id.mAdConternerview);
            mAdConternerview = (FrameLayout) inflatedView;
            View shimmerView = binding.shimmerViewContainer.findViewById(R.id.shimmer_view_container);
            mShimmerAdview = (ShimmerFrameLayout) shimmerView;
            (new AdLoader(getActivity())).load(getActivity(), mAdConternerview, mShimmerAdview);
        }

        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Context context = this.getContext();

        if (context != null) {
            String[] permissions = PermissionUtils.permissions;

            // Both of the first two permissions must be held; otherwise the full array is
            // requested, and observation and refresh are not started from here.
            if (PermissionUtils.hasPermission(permissions[0], context) && PermissionUtils.hasPermission(permissions[1], context)) {
                this.observeViewModels();
                this.refreshLibrary();
            } else {
                this.permissionLauncher.launch(permissions, null);
            }
        }

        // Built after onCreateView set the adapter; string storage lets the id keys be saved with
        // instance state.
        this.selectionTracker = (new SelectionTracker.Builder<>(
                "libraryMediaTracker", this.binding.recyclerView, new AdapterSelectionKeys(this.getAdapter()),
                new RecyclerViewSelectionHelper(this.binding.recyclerView),
                StorageStrategy.createStringStorage())).build();

        // The adapter gets the same tracker instance that the action mode reads and clears.
        this.getAdapter().selectionTracker = selectionTracker;
        selectionTracker.addObserver(new SelectionObserver(this));
    }

    public final MediaViewModel getMediaViewModel() {
        // The first call creates or fetches the activity-scoped instance; later calls return the
        // cached one.
        return (MediaViewModel) this.mediaViewModel.getValue();
    }

    public final FavoritesViewModel getFavoritesViewModel() {
        return (FavoritesViewModel) this.favoritesViewModel.getValue();
    }

    public final FavoritesAdapter getAdapter() {
        return (FavoritesAdapter) this.adapter.getValue();
    }

    /**
     * Lazy producer for the adapter. It is built with requireActivity() on first getAdapter().
     */
    final class AdapterFactory extends Lambda implements Function0 {

        AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Each fragment instance gets its own adapter, even though its view models are shared
            // through the activity.
            return new FavoritesAdapter(LibraryFragment.this.requireActivity());
        }
    }
}
