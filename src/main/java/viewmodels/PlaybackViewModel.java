package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the editor's preview player plays: the length in milliseconds of its file, once the player
 * knows it (set by PlayerEventListener).
 */
public final class PlaybackViewModel extends ViewModel {
    public final MutableLiveData<Long> duration = new MutableLiveData<>();
}
