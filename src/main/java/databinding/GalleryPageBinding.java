/*
 * Binds a gallery_page view. bind casts the root to FrameLayout and fetches four children through
 * find, which throws at once if any of them is missing, so a built binding never holds a null
 * field. The constructor is private, so bind is the only entry point.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oss.gallerynew.android.R;

/**
 * Binding of a pager page (layout gallery_page) as the pager uses it: the frame the shared player
 * moves into, the thumbnail above the player, and the video controls.
 */
public final class GalleryPageBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout mediaPlayer;
    public final ImageButton actionButton;
    public final View overlayView;
    public final ImageView thumbnail;

    private GalleryPageBinding(FrameLayout root, FrameLayout mediaPlayer, ImageButton actionButton, View overlayView, ImageView thumbnail) {
        this.root = root;
        this.mediaPlayer = mediaPlayer;
        this.actionButton = actionButton;
        this.overlayView = overlayView;
        this.thumbnail = thumbnail;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Throws ClassCastException if the root view is not a FrameLayout.
     */
    public static GalleryPageBinding bind(View view) {
        return new GalleryPageBinding((FrameLayout) view, find(view, R.id.mediaPlayer), find(view, R.id.actionButton),
                find(view, R.id.overlayView), find(view, R.id.thumbnail));
    }

    static <T extends View> T find(View root, int id) {
        // Searches the descendants of root but never root itself; a root that is not a ViewGroup
        // always yields null.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName turns the id into its resource name for the message; an id unknown
            // to the resources makes that call throw instead.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
