/*
 * Builds the sheet's content in code rather than inflating a layout. It makes one padded text row
 * for each Option, in declaration order. A tap closes the sheet and passes that option to the
 * hosting activity, which must implement Listener or the cast throws ClassCastException.
 */
package dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import oss.gallerynew.android.R;

/**
 * The pager's menu: a sheet of options for the shown item; the chosen one goes to the activity,
 * its Listener.
 */
public class MediaMenuSheet extends BottomSheetDialogFragment {
    public interface Listener {
        void onMenuItemSelected(Option option);
    }

    /**
     * The options, in the order the listener reads them.
     */
    public enum Option {
        WALLPAPER(R.string.set_wallpaper), DETAILS(R.string.details), FILE(R.string.file);

        /**
         * A string resource id, set as the row's text.
         */
        public final int label;

        Option(int label) {
            this.label = label;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout options = new LinearLayout(requireContext());
        options.setOrientation(LinearLayout.VERTICAL);
        // Converts 16 dp to pixels; at a density of 2.0 this gives 32 px on every side of each
        // row.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (Option option : Option.values()) {
            TextView text = new TextView(requireContext());
            text.setText(option.label);
            text.setPadding(padding, padding, padding, padding);
            // Each lambda captures its own loop constant, so every row reports its own option.
            text.setOnClickListener(v -> {
                // The sheet is dismissed before the listener runs; requireActivity throws if the
                // fragment is no longer attached.
                dismiss();
                ((Listener) requireActivity()).onMenuItemSelected(option);
            });
            options.addView(text);
        }
        return options;
    }
}
