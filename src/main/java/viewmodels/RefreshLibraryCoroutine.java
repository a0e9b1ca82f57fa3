package viewmodels;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The suspend block the Library tab launches in the view model's scope: reads the media store
 * again into AlbumsViewModel.albums.
 */
public final class RefreshLibraryCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final AlbumsViewModel viewModel;

    public RefreshLibraryCoroutine(AlbumsViewModel viewModel, Continuation<? super Unit> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        viewModel.refresh();
        return Unit.INSTANCE;
    }
}
