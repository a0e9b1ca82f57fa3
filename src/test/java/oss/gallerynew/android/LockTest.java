/*
 * Drives the app's settings and PIN-lock screens under Robolectric as a user would: each test
 * builds a screen, clicks its views or keypad keys, and then builds whatever screen was started,
 * through next, to go on. The lock's PIN, flag, question and answer sit in App's preferences.
 * lockWith writes them directly so a test can begin already locked, and App.getSecurityQuestion
 * and App.isPinLockEnabled read them back. The checks are the latest toast's text, the intents
 * each screen starts, and which settings rows are visible.
 */
package oss.gallerynew.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import oss.gallerynew.android.PinlockViewscreen.PinLockView;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.main.MainActivity;
import oss.gallerynew.android.ui.SplashScreenActivity;

/** Settings, the PIN lock and its question, the PIN gate at start-up and the app-open ad, as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Test
    public void settingsRowsLeadOn() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.view_rateus).getVisibility());
        settings.findViewById(R.id.view_privacypolicy).performClick();
        assertEquals(settings.getString(R.string.privacy_policy_url), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.view_shareus).performClick();
        // Share starts a chooser, so the send intent itself is read from the chooser's
        // EXTRA_INTENT extra.
        Intent send = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=oss.gallerynew.android"));
        settings.findViewById(R.id.view_about).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        settings.findViewById(R.id.id_close).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void lockWithQuestionAndPinTypedTwice() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity question = click(settings, R.id.view_lockbutton);
        // Submitting before a question is picked is refused with a toast, and no screen is
        // followed from it.
        question.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Select Question", ShadowToast.getTextOfLatestToast());
        AutoCompleteTextView questions = question.findViewById(R.id.autoCompleteTextView);
        // The drop-down must be shown and the looper idled before key events reach its list. Two
        // DOWN presses and ENTER then pick the entry at index 1, which is what must end up stored
        // as the security question.
        questions.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        for (int key : new int[] {KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_ENTER}) {
            questions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            questions.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        question.findViewById(R.id.btn_submit).performClick();
        assertEquals("Please Enter Answer", ShadowToast.getTextOfLatestToast());
        ((EditText) question.findViewById(R.id.edt_answer)).setText("blue");
        // A right question and answer lead on to the PIN creation screen.
        Activity create = click(question, R.id.btn_submit);
        assertEquals(questions.getAdapter().getItem(1), App.getSecurityQuestion());

        // The first four digits are taken as the PIN and the screen asks for it again. A repeat of
        // 1235 is refused but keeps the first PIN. 129x34 presses 1, 2, 9, delete, 3 and 4, so the
        // delete drops the 9, the repeat reads 1234, and it matches.
        type(create, R.id.pin_lock_views, "1234");
        assertEquals("Repeat Pin Set", ShadowToast.getTextOfLatestToast());
        type(create, R.id.pin_lock_views, "1235");
        assertEquals("Wrong Please Try Again!", ShadowToast.getTextOfLatestToast());
        type(create, R.id.pin_lock_views, "129x34");
        assertEquals("Successfully Pin Set", ShadowToast.getTextOfLatestToast());
        // Once the PIN is set the screen returns to settings, where the unlock row replaces the
        // lock row.
        Activity settingsAgain = next(create);
        assertEquals(View.VISIBLE, settingsAgain.findViewById(R.id.view_unlockbutton).getVisibility());
        assertEquals(View.GONE, settingsAgain.findViewById(R.id.view_lockbutton).getVisibility());
    }

    @Test
    public void startWithPinAsksForItBeforeTheMainScreen() {
        lockWith("1234", "blue");
        // The splash is given a launcher intent, as a home screen would start it.
        Intent launch = Intent.makeMainActivity(new ComponentName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class));
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // With the lock on, the splash finishes at once and opens the PIN gate.
        assertTrue(splash.isFinishing());
        Activity gate = next(splash);
        type(gate, R.id.pin_lock_view, "9999");
        assertEquals("Your Pin Wrong!", ShadowToast.getTextOfLatestToast());
        // A wrong PIN starts nothing.
        assertNull(shadowOf(gate).getNextStartedActivity());
        type(gate, R.id.pin_lock_view, "1234");
        // peek leaves the intent queued, so next can still open it afterwards.
        Intent unlocked = shadowOf(gate).peekNextStartedActivity();
        // The right PIN restarts the app in a fresh task that replaces the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, unlocked.getFlags());
        Activity splashAgain = next(gate);
        // The splash reached through the gate stays up until SPLASH_MILLIS of looper time have
        // passed, and only then moves on to MainActivity.
        assertFalse(splashAgain.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreenActivity.SPLASH_MILLIS));
        assertTrue(splashAgain.isFinishing());
        assertTrue(next(splashAgain) instanceof MainActivity);
    }

    @Test
    public void forgotPinAsksTheQuestionThenTakesANewPin() {
        lockWith("1234", "blue");
        // Four digits complete one entry, so eight give CreateLock the PIN 1234 and its repeat.
        Activity first = Robolectric.buildActivity(CreateLock.class).setup().get();
        type(first, R.id.pin_lock_views, "12341234");
        Activity gate = Robolectric.buildActivity(PinlockViewActivity.class).setup().get();
        Activity forgot = click(gate, R.id.rel_forgatepss);
        assertEquals(App.getSecurityQuestion(), ((TextView) forgot.findViewById(R.id.lbl_question)).getText().toString());
        // Submitting an empty answer shows no toast: the count of toasts before and after is the
        // same.
        int toasts = ShadowToast.shownToastCount();
        forgot.findViewById(R.id.btn_submit).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        answer(forgot, "red");
        assertEquals("Your Answer Wrong!", ShadowToast.getTextOfLatestToast());
        // Go back returns to the PIN gate, from which the forgot row opens the question again.
        Activity back = click(forgot, R.id.mid_goback);
        assertTrue(back instanceof PinlockViewActivity);
        forgot = click(back, R.id.rel_forgatepss);
        answer(forgot, "blue");
        assertEquals("Your Answer Right!", ShadowToast.getTextOfLatestToast());
        // The right answer leads to the create screen, where 43214321 sets 4321 and its repeat.
        Activity create = next(forgot);
        type(create, R.id.pin_lock_views, "43214321");
        assertEquals("Successfully Pin Set", ShadowToast.getTextOfLatestToast());
        gate = Robolectric.buildActivity(PinlockViewActivity.class).setup().get();
        // The old PIN is refused and the new one opens the splash, so the new PIN has replaced the
        // old.
        type(gate, R.id.pin_lock_view, "1234");
        assertEquals("Your Pin Wrong!", ShadowToast.getTextOfLatestToast());
        type(gate, R.id.pin_lock_view, "4321");
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unlockWithTheRightPinRemovesTheLock() {
        lockWith("1234", "blue");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity unlock = click(settings, R.id.view_unlockbutton);
        // A wrong PIN keeps the lock and shows this toast.
        type(unlock, R.id.pin_lock_views, "9999");
        assertEquals("Wrong Pin Please Try Again!", ShadowToast.getTextOfLatestToast());
        type(unlock, R.id.pin_lock_views, "1234");
        assertEquals("Successfully Remove Security", ShadowToast.getTextOfLatestToast());
        // The right PIN clears the lock flag, and settings shows the lock row again.
        assertFalse(App.isPinLockEnabled());
        assertEquals(View.VISIBLE, next(unlock).findViewById(R.id.view_lockbutton).getVisibility());
        // The unlock screen also offers the forgot row, and it leads to ForggatePassword.
        Activity again = Robolectric.buildActivity(CreateUnLock.class).setup().get();
        assertTrue(click(again, R.id.rel_forgatepss) instanceof ForggatePassword);
    }

    @Test
    public void foregroundLoadsAnAppOpenAdThroughTheStandInAndShowsNone() {
        // A device creates the manifest's providers, androidx.startup's among them, before the app;
        // Robolectric creates them when resolved. That provider sets up the process lifecycle.
        RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient("oss.gallerynew.android.androidx-startup").close();
        // Building a screen and idling the looper brings the app to the foreground. AppOpenManager
        // then logs that it can not show an ad and that loading failed, and no screen is started.
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("Can not show ad."));
        assertTrue(logged("failed to load"));
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    private static boolean logged(String message) {
        // Only an exact message logged at DEBUG under the AppOpenManager tag counts; other levels
        // or partial text do not.
        return ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.type == Log.DEBUG && log.msg.equals(message));
    }

    private static void lockWith(String pin, String answer) {
        // The keys are spelled as the app reads them, and the values are committed before any
        // screen is built, so the next screen sees the lock on.
        App.editor.putString("KEYPass", pin).putBoolean("PinLock", true)
                .putString("SequrityQuestion", "What is your favourite colour?").putString("SequrityAnswer", answer).commit();
    }

    private static void answer(Activity forgot, String text) {
        ((EditText) forgot.findViewById(R.id.edt_answer)).setText(text);
        forgot.findViewById(R.id.btn_submit).performClick();
    }

    /** Presses the keypad's keys: digits, or x for its delete key. */
    private static void type(Activity activity, int keypad, String keys) {
        // Each key is found among the keypad's direct children by its label. Every child is cast
        // to TextView, and a key with no matching label clicks nothing and raises no error.
        PinLockView view = activity.findViewById(keypad);
        for (char key : keys.toCharArray()) {
            String label = key == 'x' ? "Delete" : String.valueOf(key);
            for (int i = 0; i < view.getChildCount(); i++) {
                TextView child = (TextView) view.getChildAt(i);
                if (child.getText().toString().equals(label)) {
                    child.performClick();
                    break;
                }
            }
        }
    }

    private static Activity click(Activity activity, int id) {
        // Returns the screen that the click started, so the click must start one.
        activity.findViewById(id).performClick();
        return next(activity);
    }

    /** Opens the screen that the activity started last. */
    private static Activity next(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is opened
        // once. A screen that started nothing gives a null intent, and the call then fails.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The screen is built with the very intent it was started with, so its extras and
            // flags reach it.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
