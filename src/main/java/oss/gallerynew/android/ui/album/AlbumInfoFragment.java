package oss.gallerynew.android.ui.album;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ListAdapter;

import nativeads.NativeAdLoader;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import adapters.FavoritesAdapter;

import databinding.FragmentMainBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import listeners.GoBackClickListener;

import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Album screen with the album name in a collapsing toolbar, a native ad slot and a scalable media
 * grid.
 */
public final class AlbumInfoFragment extends Fragment {

    public final static int DEFAULT_ARG = 0;

    /**
     * The adapter comes from AdapterFactory on first read, so recreated views reuse the instance
     * held here.
     */
    public final Lazy adapterLazy;

    public FragmentMainBinding binding;
    public String albumName;
    public ShimmerFrameLayout mShimmerAdview;
    public FrameLayout mAdConternerview;


    public AlbumInfoFragment() {
        super();
        this.adapterLazy = LazyKt.lazy(new AdapterFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, albumName stays null and the toolbar gets a null title.
        if (bundle != null) {
            this.albumName = bundle.getString("albumNameKey");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        AlbumInfoFragment thiz = this;
        FragmentMainBinding binding = thiz.binding = FragmentMainBinding.inflate(inflater, container, false);
        ((CollapsingToolbarLayout) binding.collapsingToolbar).setTitle(this.albumName);
        // Each re-read of the binding field throws UninitializedPropertyAccessException if it is
        // null.
        binding = thiz.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CollapsingToolbarLayout) binding.collapsingToolbar).setExpandedTitleColor(-1);
        binding = thiz.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((CollapsingToolbarLayout) binding.collapsingToolbar).setCollapsedTitleTextColor(-1);
        binding = thiz.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialToolbar) binding.toolbar).setNavigationIcon(oss.gallerynew.android.R.drawable.ic_go_back);

        // Ad setup is skipped when S() is null; the rest of the layout is still built.
        if (getActivity() != null) {
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // findViewById also matches the view itself, so this returns the container when it
            // carries this id. A null result throws.
            View mView = ((ShimmerFrameLayout) binding.shimmerViewContainer).findViewById(oss.gallerynew.android.R.id.shimmer_view_container);
            Intrinsics.checkNotNullExpressionValue(mView, "binding.shimmerViewConta\u2026d.shimmer_view_container)");
            ShimmerFrameLayout f = (ShimmerFrameLayout) mView;
            Intrinsics.checkNotNullParameter(f, "<set-?>");
            this.mShimmerAdview = f;

            NativeAdLoader adLoader = new NativeAdLoader(getActivity());
            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View mView1 = ((FrameLayout) binding.mAdConternerview).findViewById(oss.gallerynew.android.R.id.mAdConternerview);
            Intrinsics.checkNotNullExpressionValue(mView1, "binding.mAdConternerview\u2026Id(R.id.mAdConternerview)");
            FrameLayout f1 = (FrameLayout) mView1;
            Intrinsics.checkNotNullParameter(f1, "<set-?>");
            this.mAdConternerview = f1;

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
            // The shimmer placeholder and the ad container are both handed over, so the loader can
            // swap one for the other.
            adLoader.load(activity, mAdConternerview, mShimmerAdview);
        }

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CoordinatorLayout constraintLayout = (CoordinatorLayout) binding.rootView;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");

        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        AlbumInfoFragment thiz = this;

        FragmentMainBinding binding = thiz.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(GoBackClickListener.INSTANCE);
        binding = thiz.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((RecyclerViewScale) binding.recyclerView).setAdapter((FavoritesAdapter) thiz.adapterLazy.getValue());
        ListAdapter value = (FavoritesAdapter) thiz.adapterLazy.getValue();
        App instance = App.instance;
        // Hands the shared App.mediaList to the adapter after it is attached to the grid.
        value.submitList(App.mediaList);
    }




    /**
     * Producer that adapterLazy calls to build the FavoritesAdapter.
     */
    final class AdapterFactory extends Lambda implements Function0 {
        AdapterFactory() {
            super(DEFAULT_ARG);
        }

        @Override
        public Object invoke() {
            return new FavoritesAdapter(AlbumInfoFragment.this.requireActivity());
        }
    }
}
