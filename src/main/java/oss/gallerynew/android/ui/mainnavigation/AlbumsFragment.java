/*
 * Shows the albums list as a grid screen with a collapsing toolbar, an empty-state panel, two
 * action buttons and an ad slot. Its view model comes from ViewModelLazy, whose store, factory and
 * extras providers all read the hosting activity. The adapter is built lazily as well, so both the
 * view model and the adapter need the fragment attached before first use. onCreateView inflates
 * FragmentMainBinding, styles it, wires the RecyclerView and starts the ad load. onViewCreated
 * then subscribes to the view model's albums and emptyState LiveData under the view lifecycle
 * owner, so those observers end with each view.
 */
package oss.gallerynew.android.ui.mainnavigation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;

import navigation.AlbumsClickListener;
import navigation.AlbumsEmptyObserver;
import navigation.AlbumsListObserver;

import helpers.AdLoader;

import com.facebook.shimmer.ShimmerFrameLayout;

import viewmodels.AlbumsViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import adapters.AlbumsAdapter;

import databinding.FragmentMainBinding;

import oss.gallerynew.android.ui.custom.RecyclerViewScale;

import databinding.EmptyStateBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * binding, adContainer and shimmerAdView are public and stay null until onCreateView assigns them;
 * adContainer and shimmerAdView are set only when an activity is attached at that point.
 */
public final class AlbumsFragment extends Fragment {
    public static final int DEFAULT_VALUE = 0;
    public FrameLayout adContainer;
    public FragmentMainBinding binding;

    /**
     * Filled on the first getValue by the local factory below; LazyKt.lazy synchronizes, so one
     * AlbumsAdapter is built and then reused by every view this fragment instance creates.
     */
    public final Lazy adapterLazy;
    public ShimmerFrameLayout shimmerAdView;

    /**
     * On the first call ViewModelLazy asks the three providers for the activity's store, factory
     * and extras, then caches the view model; calling this before attach makes requireActivity
     * throw.
     */
    public final AlbumsViewModel getViewModel() {
        return (AlbumsViewModel) viewModelLazy.getValue();
    }

    public final Lazy viewModelLazy;

    public AlbumsFragment() {
        super();

        // The view model is shared with the hosting activity
        viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AlbumsViewModel.class), new AlbumsViewModelStoreProvider(this), new AlbumsViewModelFactoryProvider(this), new AlbumsExtrasProvider(null, this));

        // The adapter is created on first use
        final class AlbumsAdapterFactory extends Lambda implements Function0 {
            @Override
            public AlbumsAdapter invoke() {
                return new AlbumsAdapter(requireContext());
            }

            public AlbumsAdapterFactory() {
                super(0);
            }
        }
        // Only the factory is stored here; requireContext runs on the first getValue, which
        // happens in onCreateView once the fragment is attached.
        adapterLazy = LazyKt.lazy(new AlbumsAdapterFactory());
    }

    @Override 
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the FragmentManager adds the returned view to container
        // itself, and a view can have only one parent.
        FragmentMainBinding inflated = FragmentMainBinding.inflate(inflater, container, false);
        this.binding = inflated;
        // Title text, then the expanded and collapsed title colours, all go to the same
        // CollapsingToolbarLayout, so the title stays white in both states.
        inflated.collapsingToolbar.setTitle(getString(oss.gallerynew.android.R.string.albums));
        // binding was assigned just above, so each of these re-reads passes unless binding is
        // cleared in between. A null takes the matching
        // throwUninitializedPropertyAccessException("binding") branch.
        FragmentMainBinding fragmentMainBinding = this.binding;
        if (fragmentMainBinding != null) {
            fragmentMainBinding.collapsingToolbar.setExpandedTitleColor(Color.WHITE);
            FragmentMainBinding fragmentMainBinding2 = this.binding;
            if (fragmentMainBinding2 != null) {
                fragmentMainBinding2.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                FragmentMainBinding fragmentMainBinding3 = this.binding;
                if (fragmentMainBinding3 != null) {
                    // The shared empty-state layout is filled with the albums icon and message;
                    // this code only sets its content, not its visibility.
                    EmptyStateBinding emptyStateBinding = fragmentMainBinding3.emptyState;
                    emptyStateBinding.icon.setImageResource(oss.gallerynew.android.R.drawable.ic_albums);
                    emptyStateBinding.message.setText(getString(oss.gallerynew.android.R.string.no_albums));
                    FragmentMainBinding fragmentMainBinding4 = this.binding;
                    if (fragmentMainBinding4 != null) {
                        RecyclerViewScale recyclerViewScale = fragmentMainBinding4.recyclerView;
                        // The grid opens at three columns, equal to the maxSpan given below, so it
                        // starts at the top of the 1 to 3 range RecyclerViewScale receives.
                        recyclerViewScale.setLayoutManager(new GridLayoutManager(requireContext(), 3));
                        // First read of adapterLazy, which creates the AlbumsAdapter with this
                        // fragment's context; a later view gets the same adapter instance.
                        recyclerViewScale.setAdapter((AlbumsAdapter) adapterLazy.getValue());
                        recyclerViewScale.minSpan = 1;
                        recyclerViewScale.maxSpan = 3;
                        recyclerViewScale.spanListener = null;
                        FragmentMainBinding fragmentMainBinding5 = this.binding;
                        if (fragmentMainBinding5 != null) {
                            // One listener class serves both buttons, told apart only by its
                            // second argument: 0 here and 1 for the secondary button.
                            fragmentMainBinding5.primaryAction.setOnClickListener(new AlbumsClickListener(this, 0));
                            FragmentMainBinding fragmentMainBinding6 = this.binding;
                            if (fragmentMainBinding6 != null) {
                                fragmentMainBinding6.secondaryAction.setOnClickListener(new AlbumsClickListener(this, 1));
                                // The ad setup runs only with an attached activity, since AdLoader
                                // and loadAd both take it; without one the ad fields stay unset
                                // and the method goes straight to returning the root.
                                if (getActivity() != null) {
                                    FragmentMainBinding fragmentMainBinding7 = this.binding;
                                    if (fragmentMainBinding7 != null) {
                                        // findViewById also matches the view it is called on, so
                                        // this returns shimmerViewContainer itself when it carries
                                        // that id; a null result throws through
                                        // checkNotNullExpressionValue, and a view that is not a
                                        // ShimmerFrameLayout fails the cast.
                                        View shimmerView = fragmentMainBinding7.shimmerViewContainer.findViewById(oss.gallerynew.android.R.id.shimmer_view_container);
                                        Intrinsics.checkNotNullExpressionValue(shimmerView, "binding.shimmerViewConta\u2026d.shimmer_view_container)");
                                        this.shimmerAdView = (ShimmerFrameLayout) shimmerView;
                                        AdLoader adLoader = new AdLoader(getActivity());
                                        FragmentMainBinding fragmentMainBinding8 = this.binding;
                                        if (fragmentMainBinding8 != null) {
                                            // Same lookup for the ad slot: a FrameLayout with id
                                            // mAdConternerview must be found on or under that
                                            // binding view, or the null check or the cast fails.
                                            View containerView = fragmentMainBinding8.mAdConternerview.findViewById(oss.gallerynew.android.R.id.mAdConternerview);
                                            Intrinsics.checkNotNullExpressionValue(containerView, "binding.mAdConternerview\u2026Id(R.id.mAdConternerview)");
                                            this.adContainer = (FrameLayout) containerView;
                                            FragmentActivity activity = getActivity();
                                            FrameLayout frameLayout = this.adContainer;
                                            // Both fields were just assigned from null-checked
                                            // values, so these branches pass and loadAd receives
                                            // the activity, the container and the shimmer
                                            // placeholder.
                                            if (frameLayout != null) {
                                                ShimmerFrameLayout shimmerFrameLayout = this.shimmerAdView;
                                                if (shimmerFrameLayout != null) {
                                                    adLoader.loadAd(activity, frameLayout, shimmerFrameLayout);
                                                } else {
                                                    // throw null ends the branch so no return value is
                                                    // needed. If the call returns, a
                                                    // NullPointerException is thrown instead.
                                                    Intrinsics.throwUninitializedPropertyAccessException("mShimmerAdview");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("mAdConternerview");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                }
                                // Reached with or without the ad setup; the root CoordinatorLayout
                                // is the view the fragment displays.
                                FragmentMainBinding fragmentMainBinding9 = this.binding;
                                if (fragmentMainBinding9 != null) {
                                    CoordinatorLayout coordinatorLayout = fragmentMainBinding9.root;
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

    @Override 
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Observers are tied to getViewLifecycleOwner rather than the fragment, so each new view
        // registers its own and the previous view's observers are removed when that view is
        // destroyed.
        getViewModel().albums.observe(getViewLifecycleOwner(), new AlbumsLiveDataObserver(new AlbumsListObserver(this)));
        // emptyState gets its own wrapper and observer; both wrappers only forward each new value
        // to the function they hold.
        getViewModel().emptyState.observe(getViewLifecycleOwner(), new AlbumsLiveDataObserver(new AlbumsEmptyObserver(this)));
    }
}
