package oss.gallerynew.android.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import databinding.ItemPageBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * LinearLayoutManager that snaps to pages and reports the settled page to a PageListener.
 */
public final class PageLayoutManager extends LinearLayoutManager {
  public final PageListener listener;
  public final Lazy snapHelper;
  public final RecyclerView.OnChildAttachStateChangeListener childAttachListener;

  public PageLayoutManager(
      final int orientation,
      final PageListener listener,
      final Context context) {
    // reverseLayout is false, so position 0 is laid out first.
    super(
        context, orientation,
        false);
    this.listener = listener;
    // Each manager gets its own snap helper, built on first use in onAttachedToWindow or
    // onScrollStateChanged.
    this.snapHelper = LazyKt.lazy(SnapHelperFactory.INSTANCE);
    this.childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
      @Override
      public void onChildViewAttachedToWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (getChildCount() == 1) {
          listener.onScrollIdle();
        }
      }

      @Override
      public void onChildViewDetachedFromWindow(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        final ItemPageBinding itemPageBinding;
        itemPageBinding = ItemPageBinding.bind(view);
        itemPageBinding.imageOn.setVisibility(View.VISIBLE);
        itemPageBinding.imageOff.setVisibility(View.GONE);
        itemPageBinding.container.setOnClickListener(null);
      }
    };
  }

  // Once scrolling settles, reports the snapped page and whether it is the last one.
  @Override
  public void onScrollStateChanged(int state) {
    if (state == RecyclerView.SCROLL_STATE_IDLE) {
      final View view = ((PagerSnapHelper) snapHelper.getValue()).findSnapView(this);
      // No snapped view, for example in an empty list, means nothing is reported.
      if (view != null) {
        final int position;
        final boolean isLast;
        position = getPosition(view);
        // isLast holds when position equals getItemCount() - 1. For example, when getItemCount()
        // is 5, position 4 is last.
        isLast = position == getItemCount() - 1;
        // One page on screen: a scroll toward a page also lays out the one beyond it, off screen.
        if (findFirstVisibleItemPosition() == findLastVisibleItemPosition()) {
          listener.onPageChanged(position, isLast);
        }
      }
    }
  }

  @Override
  public void onAttachedToWindow(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "view");
    ((PagerSnapHelper) snapHelper.getValue()).attachToRecyclerView(recyclerView);
    // Added once: a view attached again keeps the listener it had.
    recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
    recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
  }

  public interface PageListener {
    void onPageChanged(final int position, final boolean isLastPage);
    void onScrollIdle();
  }
}
