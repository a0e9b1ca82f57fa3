/*
 * Shows favourite media as a scalable grid with a collapsing toolbar, an empty-state panel and two
 * action buttons, and lets the user select items to share or remove. Its view model is scoped to
 * this fragment: a chain of providers resolves the fragment as owner once through a lock-free
 * lazy, and ViewModelLazy takes the store, factory and extras from it. onCreateView inflates and
 * styles the binding and attaches the lazily built adapter. onViewCreated must follow it, because
 * it observes the favorites LiveData and builds the SelectionTracker over that RecyclerView and
 * adapter. ActionModeCallback turns the current selection into MediaItem lists for sharing or
 * deleting, and clears the selection and the static App.actionMode when the mode ends.
 */
package oss.gallerynew.android.ui.mainnavigation;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import navigation.FavoritesClickListener;
import navigation.FavoritesListObserver;

import utils.AdapterSelectionKeys;
import utils.RecyclerViewSelectionHelper;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import sharing.MediaActions;

import java.util.ArrayList;
import java.util.List;

import androidx.recyclerview.selection.Selection;
import androidx.recyclerview.selection.SelectionTracker;
import androidx.recyclerview.selection.StorageStrategy;

import adapters.FavoritesAdapter;

import databinding.FragmentMainBinding;

import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;
import oss.gallerynew.android.viewmodel.FavoritesViewModel;

import media.MediaItem;

import databinding.EmptyStateBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * binding and selectionTracker are public and null until onCreateView and onViewCreated assign
 * them; a menu action or the end of a mode before then throws through the Kotlin helper for
 * selectionTracker.
 */
public final class FavoritesFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public FragmentMainBinding binding;
    public SelectionTracker<String> selectionTracker;

    /**
     * The first call builds the FavoritesAdapter from requireActivity, so it needs an attached
     * fragment; after that the same adapter is returned for every view this instance creates.
     */
    public final FavoritesAdapter getAdapter() {
        return (FavoritesAdapter) adapterLazy.getValue();
    }

    public final Lazy adapterLazy;
    public final Lazy viewModelLazy;

    public FavoritesFragment() {
        super();

        // The view model is scoped to this fragment
        FavoritesOwnerProvider ownerProvider = new FavoritesOwnerProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so this lazy must be read from one thread only;
        // its value is this fragment, passed through FavoritesOwnerProvider and cast in
        // FavoritesStoreOwnerProvider.
        final Lazy storeOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new FavoritesStoreOwnerProvider(ownerProvider));
        // All three providers share the single storeOwner lazy, so the owner is resolved once
        // whichever provider ViewModelLazy calls first; the factory provider also gets the
        // fragment as its fallback source.
        this.viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(FavoritesViewModel.class), new FavoritesViewModelStoreProvider(storeOwner), new FavoritesViewModelFactoryProvider(this, storeOwner), new FavoritesExtrasProvider(null, storeOwner));

        // The adapter is created on first use
        final class FavoritesAdapterFactory extends Lambda implements Function0 {
            public FavoritesAdapter invoke() {
                return new FavoritesAdapter(FavoritesFragment.this.requireActivity());
            }

            public FavoritesAdapterFactory() {
                super(0);
            }
        }
        // Default synchronized lazy; requireActivity runs only when getAdapter is first called.
        this.adapterLazy = LazyKt.lazy(new FavoritesAdapterFactory());

    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Not attached to container, since the FragmentManager adds the returned view itself.
        FragmentMainBinding inflated = FragmentMainBinding.inflate(inflater, container, false);
        this.binding = inflated;
        inflated.collapsingToolbar.setTitle(getString(oss.gallerynew.android.R.string.favorites));
        FragmentMainBinding fragmentMainBinding = this.binding;
        if (fragmentMainBinding != null) {
            fragmentMainBinding.collapsingToolbar.setExpandedTitleColor(Color.WHITE);
            FragmentMainBinding fragmentMainBinding2 = this.binding;
            if (fragmentMainBinding2 != null) {
                fragmentMainBinding2.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                FragmentMainBinding fragmentMainBinding3 = this.binding;
                if (fragmentMainBinding3 != null) {
                    EmptyStateBinding emptyStateBinding = fragmentMainBinding3.emptyState;
                    // The shared empty-state layout is filled with the favourites icon and
                    // message; only content is set here, not visibility.
                    emptyStateBinding.icon.setImageResource(oss.gallerynew.android.R.drawable.ic_favorites);
                    emptyStateBinding.message.setText(getString(oss.gallerynew.android.R.string.no_favorites));
                    FragmentMainBinding fragmentMainBinding4 = this.binding;
                    if (fragmentMainBinding4 != null) {
                        RecyclerViewScale recyclerViewScale = fragmentMainBinding4.recyclerView;
                        // getAdapter builds the adapter on first use; the SelectionTracker built
                        // in onViewCreated works over this same RecyclerView and adapter.
                        recyclerViewScale.setAdapter(getAdapter());
                        // Span bounds for RecyclerViewScale are 2 to 6 here, wider than the 1 to 3
                        // given on the albums screen.
                        recyclerViewScale.minSpan = 2;
                        recyclerViewScale.maxSpan = 6;
                        recyclerViewScale.spanListener = null;
                        FragmentMainBinding fragmentMainBinding5 = this.binding;
                        if (fragmentMainBinding5 != null) {
                            // One listener class serves both buttons, told apart only by its
                            // second argument: 0 here and 1 for the secondary button.
                            fragmentMainBinding5.primaryAction.setOnClickListener(new FavoritesClickListener(this, 0));
                            FragmentMainBinding fragmentMainBinding6 = this.binding;
                            if (fragmentMainBinding6 != null) {
                                fragmentMainBinding6.secondaryAction.setOnClickListener(new FavoritesClickListener(this, 1));
                                FragmentMainBinding fragmentMainBinding7 = this.binding;
                                if (fragmentMainBinding7 != null) {
                                    CoordinatorLayout coordinatorLayout = fragmentMainBinding7.root;
                                    Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "binding.root");
                                    return coordinatorLayout;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FavoritesViewModel viewModel = (FavoritesViewModel) viewModelLazy.getValue();
        // Observed under the view lifecycle owner, so this registration ends with the view and a
        // recreated view registers again, while the view model itself survives in the fragment's
        // store.
        viewModel.favorites.observe(getViewLifecycleOwner(), new FavoritesObserverWrapper(new FavoritesListObserver(this)));
        FragmentMainBinding fragmentMainBinding = this.binding;
        if (fragmentMainBinding != null) {
            RecyclerViewScale recyclerViewScale = fragmentMainBinding.recyclerView;
            FavoritesAdapter adapter = getAdapter();
            // Selection keys come from the adapter through AdapterSelectionKeys; they are Strings,
            // which fits the string storage strategy below and the String.valueOf(item.id)
            // matching in the action callback.
            AdapterSelectionKeys provider = new AdapterSelectionKeys(adapter);
            FragmentMainBinding fragmentMainBinding2 = this.binding;
            if (fragmentMainBinding2 != null) {
                // Same RecyclerView as recyclerViewScale, read again and null-checked for the
                // details-lookup helper.
                RecyclerViewScale recyclerView = fragmentMainBinding2.recyclerView;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
                // The id names this tracker's selection within its host, and createStringStorage
                // fits the String keys; each view creation builds a new tracker and replaces the
                // field.
                this.selectionTracker = new SelectionTracker.Builder<>("favoritesMediaTracker", recyclerViewScale, provider, new RecyclerViewSelectionHelper(recyclerView), StorageStrategy.createStringStorage()).build();
                SelectionTracker<String> tracker = this.selectionTracker;
                if (tracker != null) {
                    // The adapter and the fragment field hold the same tracker instance; the
                    // action callback reads it through the field.
                    getAdapter().selectionTracker = tracker;
                    // Added only after the tracker is stored in both places, so any selection
                    // event already finds selectionTracker set.
                    tracker.addObserver(new FavoritesSelectionObserver(this));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Created once per fragment instance as a field initializer, after super(); it holds this
     * fragment and reads its tracker, adapter and view model only when its methods are invoked.
     */
    public final ActionModeCallback actionModeCallback = new ActionModeCallback(this);

    /**
     * Drives the contextual action bar for the selection; both menu actions finish the mode held
     * in the static App.actionMode, and onDestroyActionMode clears the selection and resets that
     * field.
     */
    static final class ActionModeCallback implements ActionMode.Callback {
        private final FavoritesFragment fragment;

        ActionModeCallback(FavoritesFragment favoritesFragment) {
            this.fragment = favoritesFragment;
        }

        /**
         * Returns true for the delete and share ids after acting on the selection, and false for
         * any other item so it is reported as unhandled.
         */
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            Intrinsics.checkNotNullParameter(actionMode, "mode");
            Intrinsics.checkNotNullParameter(menuItem, "item");
            boolean handled = true;
            // Ids other than delete fall to the share check; the delete work is in the final else
            // branch.
            if (menuItem.getItemId() != oss.gallerynew.android.R.id.actionDeleteFavorite ) {
                if (menuItem.getItemId() == oss.gallerynew.android.R.id.actionShare) {
                    SelectionTracker<String> tracker = this.fragment.selectionTracker;
                    if (tracker != null) {
                        Selection<String> selection = tracker.getSelection();
                        Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
                        // Copies the selection keys into a list; the initial capacity is the
                        // selection's size when it is a Collection, otherwise 10, which only sizes
                        // the backing array.
                        ArrayList<String> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
                        for (String key : selection) {
                            selected.add(key);
                        }
                        // Keep only the listed items whose ids are selected
                        List<MediaItem> currentList = this.fragment.getAdapter().getCurrentList();
                        Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                        ArrayList<MediaItem> matching = new ArrayList<>();
                        for (MediaItem item : currentList) {
                            // Example: keys "12" and "40" with a list holding ids 12, 33 and 40
                            // give items 12 and 40 in list order; a selected key with no item in
                            // the current list is dropped, and contains scans the key list for
                            // every item.
                            if (selected.contains(String.valueOf(item.id))) {
                                matching.add(item);
                            }
                        }
                        // share receives the matching list even when it is empty, for example when
                        // the selected items left the list before the tap.
                        MediaActions.share(this.fragment.requireActivity(), matching);
                        // finish ends the mode and triggers onDestroyActionMode below, which
                        // clears the selection and resets App.actionMode; nothing is finished when
                        // that field is already null.
                        ActionMode currentMode = App.actionMode;
                        if (currentMode != null) {
                            currentMode.finish();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
                        throw null;
                    }
                } else {
                    // Any other menu item is reported as not handled.
                    handled = false;
                }
            } else {
                // Builds the same key list and matching items as share before deleting, so the
                // delete loop walks its own list rather than the adapter's current list.
                SelectionTracker<String> tracker = this.fragment.selectionTracker;
                if (tracker != null) {
                    Selection<String> selection = tracker.getSelection();
                    Intrinsics.checkNotNullExpressionValue(selection, "selectionTracker.selection");
                    ArrayList<String> selected = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selection, 10));
                    for (String key : selection) {
                        selected.add(key);
                    }
                    List<MediaItem> currentList = this.fragment.getAdapter().getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "adapter.currentList");
                    ArrayList<MediaItem> matching = new ArrayList<>();
                    for (MediaItem item : currentList) {
                        if (selected.contains(String.valueOf(item.id))) {
                            matching.add(item);
                        }
                    }
                    for (MediaItem mediaItem : matching) {
                        // After the first resolve viewModelLazy returns the cached
                        // FavoritesViewModel, so reading it inside the loop creates nothing new;
                        // there is one deleteFavorite call per matching item.
                        FavoritesViewModel viewModel = (FavoritesViewModel) this.fragment.viewModelLazy.getValue();
                        Intrinsics.checkNotNullExpressionValue(mediaItem, "it");
                        viewModel.deleteFavorite(mediaItem);
                    }
                    ActionMode currentMode = App.actionMode;
                    if (currentMode != null) {
                        currentMode.finish();
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
                    throw null;
                }
            }
            return handled;
        }

        /**
         * Returns true so the mode starts even with no attached activity, in which case the menu
         * stays empty.
         */
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            Intrinsics.checkNotNullParameter(actionMode, "mode");
            Intrinsics.checkNotNullParameter(menu, "menu");
            Activity activity = this.fragment.getActivity();
            if (activity != null) {
                MenuInflater menuInflater = activity.getMenuInflater();
                if (menuInflater != null) {
                    menuInflater.inflate(oss.gallerynew.android.R.menu.action_menu_favorites, menu);
                }
            }
            return true;
        }

        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            Intrinsics.checkNotNullParameter(actionMode, "mode");
            Intrinsics.checkNotNullParameter(menu, "menu");
            // false tells the framework the menu was not changed on this refresh.
            return false;
        }

        public final void onDestroyActionMode(ActionMode actionMode) {
            Intrinsics.checkNotNullParameter(actionMode, "mode");
            // Runs whenever the mode ends, including through the finish calls above: it clears the
            // selection and resets App.actionMode so later actions see no active mode, and it
            // throws if onViewCreated has not built the tracker yet.
            SelectionTracker<String> tracker = this.fragment.selectionTracker;
            if (tracker != null) {
                tracker.clearSelection();
                App.actionMode = null;
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("selectionTracker");
            throw null;
        }
    }
}
