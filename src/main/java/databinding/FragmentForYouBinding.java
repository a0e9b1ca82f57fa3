package databinding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of layout fragment_for_you, the For You tab: a player under the collapsing title,
 * the empty state and the list of videos. ForYouFragment looks its views up.
 */
public final class FragmentForYouBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final EmptyStateBinding layoutNoData;
    public final PlayerView playerView;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public FragmentForYouBinding(CoordinatorLayout root, CollapsingToolbarLayout collapsingToolbar, EmptyStateBinding layoutNoData,
            PlayerView playerView, RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.root = root;
        this.collapsingToolbar = collapsingToolbar;
        this.layoutNoData = layoutNoData;
        this.playerView = playerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
