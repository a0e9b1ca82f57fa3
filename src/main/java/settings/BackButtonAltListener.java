package settings;

import oss.gallerynew.android.SettingActivity;

/**
 * Settings' back arrow: leaves the screen, as the close icon does.
 */
public class BackButtonAltListener extends CloseButtonListener {
    public BackButtonAltListener(SettingActivity activity) {
        super(activity);
    }
}
