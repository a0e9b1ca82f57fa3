/*
 * Builds the album screen: a collapsing toolbar titled with the album name passed in the
 * arguments, a back icon, a native ad slot and a recycler list. onCreate reads the name from the
 * arguments, onCreateView inflates the binding, styles the toolbar and starts the ad load, and
 * onViewCreated wires the back click and the adapter. The adapter is created lazily with the host
 * activity and is always fed App.mediaList, whatever the album name. Each read of a lateinit-style
 * field is guarded by a null check that throws UninitializedPropertyAccessException.
 */
package oss.gallerynew.android.ui.album;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import nativeads.NativeAdLoader;

import com.facebook.shimmer.ShimmerFrameLayout;

import adapters.FavoritesAdapter;

import databinding.FragmentMainBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import listeners.GoBackClickListener;

import oss.gallerynew.android.main.App;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class AlbumInfoFragment extends Fragment {

    /**
     * Filled on the first getValue(), which happens in onViewCreated once the fragment is attached
     * to its activity.
     */
    public final Lazy adapterLazy;

    /**
     * Assigned in onCreateView; reads before that throw UninitializedPropertyAccessException
     * through the null checks.
     */
    public FragmentMainBinding binding;
    /**
     * Stays null when there are no arguments or the key is missing, and setTitle then receives
     * null.
     */
    public String albumName;
    /**
     * Set only in onCreateView and only when getActivity() is non-null.
     */
    public ShimmerFrameLayout mShimmerAdview;
    public FrameLayout mAdConternerview;


    public AlbumInfoFragment() {
        super();
        // Deferred because requireActivity() would throw in the constructor, where the fragment
        // has no activity yet.
        this.adapterLazy = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Whoever creates this fragment must put the name under "albumNameKey" for the title
            // to show.
            this.albumName = bundle.getString("albumNameKey");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, so the root returned from this method is attached by the fragment
        // machinery.
        FragmentMainBinding binding = this.binding = FragmentMainBinding.inflate(inflater, container, false);
        binding.collapsingToolbar.setTitle(this.albumName);
        binding = this.binding;
        // This check cannot fail right after the assignment; the same guard is repeated before
        // every later use of binding.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.collapsingToolbar.setExpandedTitleColor(Color.WHITE);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.collapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.toolbar.setNavigationIcon(oss.gallerynew.android.R.drawable.ic_go_back);

        // Ad setup is skipped when getActivity() is null; the rest of the layout is still built.
        if (getActivity() != null) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // View.findViewById returns the view itself when its own id matches, so this yields
            // the bound shimmer view; the non-null check throws if the id is absent.
            View shimmerView = binding.shimmerViewContainer.findViewById(oss.gallerynew.android.R.id.shimmer_view_container);
            Intrinsics.checkNotNullExpressionValue(shimmerView, "binding.shimmerViewConta\u2026d.shimmer_view_container)");
            ShimmerFrameLayout shimmer = (ShimmerFrameLayout) shimmerView;
            Intrinsics.checkNotNullParameter(shimmer, "<set-?>");
            this.mShimmerAdview = shimmer;

            NativeAdLoader adLoader = new NativeAdLoader(getActivity());
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Looked up the same way as the shimmer view, so the ad container is the bound view
            // itself.
            View containerView = binding.mAdConternerview.findViewById(oss.gallerynew.android.R.id.mAdConternerview);
            Intrinsics.checkNotNullExpressionValue(containerView, "binding.mAdConternerview\u2026Id(R.id.mAdConternerview)");
            FrameLayout adContainer = (FrameLayout) containerView;
            Intrinsics.checkNotNullParameter(adContainer, "<set-?>");
            this.mAdConternerview = adContainer;

            FragmentActivity activity = getActivity();
            FrameLayout mAdConternerview = this.mAdConternerview;
            if (mAdConternerview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdConternerview");
                throw null;
            }
            ShimmerFrameLayout mShimmerAdview = this.mShimmerAdview;
            if (mShimmerAdview == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mShimmerAdview");
                throw null;
            }
            // The ad is loaded into the container, with the shimmer view as the second target.
            adLoader.load(activity, mAdConternerview, mShimmerAdview);
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CoordinatorLayout root = binding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentMainBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.toolbar.setNavigationOnClickListener(GoBackClickListener.INSTANCE);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The first getValue() builds the adapter and the second returns that same instance, so
        // the list goes to the adapter now attached to the recycler.
        binding.recyclerView.setAdapter((FavoritesAdapter) adapterLazy.getValue());
        ((FavoritesAdapter) adapterLazy.getValue()).submitList(App.mediaList);
    }




    /**
     * Supplies the lazy adapter; the lazy calls invoke() once and caches the result.
     */
    final class AdapterFactory extends Lambda implements Function0 {
        AdapterFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            // requireActivity() throws IllegalStateException if the fragment is not attached when
            // the lazy is first read.
            return new FavoritesAdapter(AlbumInfoFragment.this.requireActivity());
        }
    }
}
