package d;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBindings under its decompiled name: h(root, id) is findChildViewById(root, id).
 */
public final class b_2 {
    public static <T extends View> T h(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
