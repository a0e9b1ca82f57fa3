/*
 * Mirrors each HistoryState the activity observes onto the enabled flags of the undo and redo
 * buttons. It returns Unit, as a Kotlin function type requires.
 */
package videoedit;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import oss.gallerynew.android.ui.edit.VideoEditActivity;

import viewmodels.VideoEditViewModel.HistoryState;

/**
 * Enables undo and redo while there is something to undo or redo.
 */
public final class HistoryObserver implements Function1<HistoryState, Unit> {
    public final VideoEditActivity activity;

    public HistoryObserver(VideoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(HistoryState state) {
        // Both flags are written on every state, so neither button keeps a stale flag.
        activity.getBinding().btnUndo.setEnabled(state.canUndo);
        activity.getBinding().btnRedo.setEnabled(state.canRedo);
        return Unit.INSTANCE;
    }
}
