/*
 * Launches the system confirmation that the media store hands back for a delete, through the
 * activity's result launcher; the request is wrapped before launch.
 */
package pager;

import android.content.IntentSender;

import androidx.activity.result.IntentSenderRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import oss.gallerynew.android.ui.gallery.GalleryPagerActivity;

/**
 * Puts the media store's delete request before the user; the answer comes to PagerResultCallback 0.
 */
public final class ResultObserver implements Function1<IntentSender, Unit> {
    public final GalleryPagerActivity activity;

    public ResultObserver(GalleryPagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(IntentSender request) {
        // On a null request nothing is launched, and Unit is still returned.
        if (request != null) {
            activity.deleteRequestLauncher.launch(new IntentSenderRequest.Builder(request).build());
        }
        return Unit.INSTANCE;
    }
}
