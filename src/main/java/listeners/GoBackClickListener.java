package listeners;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.activity.ComponentActivity;

/**
 * A screen's back arrow: goes back as the Back key does, to the screen it was opened from.
 */
public final class GoBackClickListener implements View.OnClickListener {
    public static final GoBackClickListener INSTANCE = new GoBackClickListener();

    @Override
    public void onClick(View view) {
        Context context = view.getContext();
        while (!(context instanceof ComponentActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
    }
}
