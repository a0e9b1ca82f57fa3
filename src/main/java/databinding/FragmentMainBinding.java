/*
 * Inflates fragment_main and looks up each view once by id, so callers use fields instead of
 * repeated findViewById calls. The constructor is private, so inflate is the only way to build a
 * binding. The empty state gets its own EmptyStateBinding through bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import oss.gallerynew.android.R;
import oss.gallerynew.android.ui.custom.RecyclerViewScale;

/**
 * View binding of layout fragment_main, the layout the tabs, the search screen and the album screen
 * share.
 */
public final class FragmentMainBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final MaterialToolbar toolbar;
    public final ImageView primaryAction;
    public final ImageView secondaryAction;
    public final SearchView searchView;
    public final EmptyStateBinding emptyState;
    public final RecyclerViewScale recyclerView;
    public final ShimmerFrameLayout shimmerViewContainer;
    public final FrameLayout mAdConternerview;

    /**
     * findViewById returns null for an id absent from the layout, so these fields may be null
     * without any error. The emptyState lookup is the exception: bind then calls findViewById on
     * null and throws a NullPointerException at once.
     */
    private FragmentMainBinding(CoordinatorLayout root) {
        this.root = root;
        this.collapsingToolbar = root.findViewById(R.id.collapsingToolbar);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.primaryAction = root.findViewById(R.id.primaryAction);
        this.secondaryAction = root.findViewById(R.id.secondaryAction);
        this.searchView = root.findViewById(R.id.searchView);
        this.emptyState = EmptyStateBinding.bind(root.findViewById(R.id.emptyState));
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.shimmerViewContainer = root.findViewById(R.id.shimmer_view_container);
        this.mAdConternerview = root.findViewById(R.id.mAdConternerview);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    public static FragmentMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the inflated layout itself rather than parent,
        // which is what the CoordinatorLayout cast below needs. Attaching is then done by hand.
        View view = inflater.inflate(R.layout.fragment_main, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or addView throws.
            parent.addView(view);
        }
        return new FragmentMainBinding((CoordinatorLayout) view);
    }
}
