/*
 * Shows the search screen by reusing the main layout binding: the toolbar is retitled, the search
 * field shown, and the empty state set to a search icon and message. The recycler view gets a
 * lazily built FavoritesAdapter. Once the view exists, the fragment observes the view model's
 * results and state for the view's lifetime. It also passes search field focus and query events to
 * listeners that hold this fragment.
 */
package oss.gallerynew.android.ui.mainnavigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import search.SearchFocusListener;
import search.SearchQueryListener;
import search.SearchResultsCallback;
import search.SearchStateCallback;

import viewmodels.AlbumsViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import adapters.FavoritesAdapter;

import databinding.FragmentMainBinding;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

public final class SearchFragment extends Fragment {
  public FragmentMainBinding binding;

  /**
   * Created on the first getValue call, which happens in onCreateView; the adapter needs the host
   * activity, so it cannot be built before the fragment is attached.
   */
  public final Lazy adapterLazy = LazyKt.lazy(new AdapterProvider());

  /**
   * The view model is resolved on the first getViewModel call from store and factory providers
   * built on this fragment; its creation extras are the host activity's defaults.
   */
  public final Lazy viewModelLazy =
      new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlbumsViewModel.class), new ViewModelStoreProvider(this),
              new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
  public static final int INITIAL_SEARCH_STATE = 0;

  @Override
  public View onCreateView(
      LayoutInflater layoutInflater,
      ViewGroup viewGroup,
      Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    binding = FragmentMainBinding.inflate(layoutInflater, viewGroup, false);
    binding.collapsingToolbar.setTitle(getString(R.string.search));

    // Show search field
    binding.searchView.setVisibility(View.VISIBLE);

    // Setup empty state
    binding.emptyState.icon.setImageResource(R.drawable.ic_search);
    binding.emptyState.message.setText(getString(R.string.no_search));

    // Setup recycler view
    final RecyclerViewScale recyclerView = binding.recyclerView;
    recyclerView.setAdapter((FavoritesAdapter) adapterLazy.getValue());
    recyclerView.minSpan = 2;
    recyclerView.maxSpan = 6;
    recyclerView.spanListener = null;

    final CoordinatorLayout root = binding.root;
    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
    return root;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    // Runs after onCreateView, so binding is already set when the listeners are attached below.
    Intrinsics.checkNotNullParameter(view, "view");

    // Register observers
    getViewModel().results.observe(getViewLifecycleOwner(), new ObserverWrapper(new SearchResultsCallback(this)));
    // Both observers are tied to the view lifecycle owner, so they stop when the view is destroyed
    // and a re-created view registers fresh ones instead of piling up duplicates.
    getViewModel().state.observe(getViewLifecycleOwner(), new ObserverWrapper(new SearchStateCallback(this)));

    // Handle search view focus and query changes
    binding.searchView.setOnQueryTextFocusChangeListener(new SearchFocusListener(this));
    binding.searchView.setOnQueryTextListener(new SearchQueryListener(this));
  }

  public final AlbumsViewModel getViewModel() {
    // Every call goes through the same Lazy, so the view model is looked up once per fragment
    // instance and reused afterwards.
    return (AlbumsViewModel) this.viewModelLazy.getValue();
  }

  final class AdapterProvider extends Lambda<FavoritesAdapter> implements Function0<FavoritesAdapter> {
    AdapterProvider() {
      super(0);
    }

    @Override
    public FavoritesAdapter invoke() {
      // Runs only on the first adapterLazy access and needs the fragment to be attached to an
      // activity.
      return new FavoritesAdapter(SearchFragment.this.requireActivity());
    }
  }
}
