package spans;

import androidx.recyclerview.widget.GridLayoutManager;

import oss.gallerynew.android.ui.custom.RecyclerViewScale;

/**
 * Posted by a pinch on RecyclerViewScale: sets the grid's column count, then tells the view's
 * listener.
 */
public final class ApplySpanTask implements Runnable {
    public final RecyclerViewScale recyclerView;
    public final int span;

    public ApplySpanTask(RecyclerViewScale recyclerView, int span) {
        this.recyclerView = recyclerView;
        this.span = span;
    }

    @Override
    public void run() {
        ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanCount(span);
        if (recyclerView.spanListener != null) {
            recyclerView.spanListener.onSpanChanged(span);
        }
    }
}
