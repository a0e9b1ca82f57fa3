package oss.gallerynew.android;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The build's resources: the app's layout and the libraries' themes, from target/res/resources.ap_. */
@RunWith(RobolectricTestRunner.class)
// The manifest's .main.App is not written yet: a plain Application until the start-up issue adds it.
@Config(application = Application.class)
public class BuildSmokeTest {

    @Test
    public void inflatesAppLayoutInMaterialTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View item = LayoutInflater.from(context).inflate(R.layout.dropdown_item, null);
        assertTrue(item instanceof TextView);
        // MaterialButton throws on a theme that is not a MaterialComponents one.
        new MaterialButton(context);
        TypedValue secondary = new TypedValue();
        assertTrue(context.getTheme().resolveAttribute(com.google.android.material.R.attr.colorSecondary, secondary, true));
    }
}
