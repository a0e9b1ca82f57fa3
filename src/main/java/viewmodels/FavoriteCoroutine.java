package viewmodels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import media.MediaItem;
import oss.gallerynew.android.viewmodel.FavoritesViewModel;

/**
 * The suspend block the Library tab launches for each item chosen as a favorite: adds it to the
 * favorites.
 */
public final class FavoriteCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final MediaItem item;
    public final FavoritesViewModel viewModel;

    public FavoriteCoroutine(MediaItem item, FavoritesViewModel viewModel, Continuation<? super Unit> completion) {
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.addFavorite(item);
        return Unit.INSTANCE;
    }
}
