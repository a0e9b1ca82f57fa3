package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import oss.gallerynew.android.R;

/**
 * View binding of layout empty_state: the icon and message a screen shows when it has nothing to
 * list.
 */
public final class EmptyStateBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icon;
    public final TextView message;

    private EmptyStateBinding(LinearLayout root, ImageView icon, TextView message) {
        this.root = root;
        this.icon = icon;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding bind(View view) {
        return new EmptyStateBinding((LinearLayout) view, view.findViewById(R.id.icon), view.findViewById(R.id.message));
    }
}
