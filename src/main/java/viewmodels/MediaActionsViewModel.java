package viewmodels;

import android.app.Activity;
import android.app.Application;
import android.content.IntentSender;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Collections;

import media.MediaItem;

/**
 * Deletes the pager's item from the media store. From Android 11 the store asks the user first:
 * its request goes out on result, and the answer comes back to onDeleteResult.
 */
public final class MediaActionsViewModel extends AndroidViewModel {
    public enum Status { DELETING, DELETED, CANCELLED }

    /**
     * Where the delete stands.
     */
    public final MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * The media store's request for the user's consent, until it is answered.
     */
    public final MutableLiveData<IntentSender> result = new MutableLiveData<>();
    /**
     * The item last asked to be deleted.
     */
    public MediaItem item;

    public MediaActionsViewModel(Application application) {
        super(application);
    }

    public void delete(MediaItem item) {
        this.item = item;
        status.setValue(Status.DELETING);
        IntentSender request = MediaViewModel.deleteRequest(getApplication().getContentResolver(), Collections.singletonList(item));
        if (request != null) {
            result.setValue(request);
        } else {
            onDeleteResult(Activity.RESULT_OK);
        }
    }

    public void onDeleteResult(int resultCode) {
        result.setValue(null);
        status.setValue(resultCode == Activity.RESULT_OK ? Status.DELETED : Status.CANCELLED);
    }
}
