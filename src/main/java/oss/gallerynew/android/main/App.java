package oss.gallerynew.android.main;

import android.app.Application;
import android.content.SharedPreferences;
import android.view.ActionMode;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

import oss.gallerynew.android.ui.Adss.AppOpenManager;

/**
 * The application: the shared preferences every screen reads and writes, the media list the pager
 * and the album screen show, and the selection mode open in a tab. It starts the app-open ads.
 */
public class App extends Application {
    public static App instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    public static List<MediaItem> mediaList = new ArrayList<>();
    public static ActionMode actionMode;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        editor = preferences.edit();
        new AppOpenManager(this);
    }

    public static String getSecurityQuestion() {
        return preferences.getString("SequrityQuestion", "abcdefg");
    }

    public static boolean isPinLockEnabled() {
        return preferences.getBoolean("PinLock", false);
    }

    /**
     * The one ad flag: "Premium" is set for a paying user, and nothing in the app sets it.
     */
    public static boolean isPremium() {
        return preferences.getBoolean("Premium", false);
    }

    public static boolean isAdFree() {
        return isPremium();
    }

    public static boolean adsEnabled() {
        return !isPremium();
    }

    public static boolean isHouseAdEnabled() {
        return !isPremium();
    }
}
