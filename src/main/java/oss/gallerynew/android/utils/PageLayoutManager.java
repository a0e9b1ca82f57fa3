package oss.gallerynew.android.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
  public final RecyclerView.OnChildAttachStateChangeListener scrollListener;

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
    this.scrollListener = new RecyclerView.OnChildAttachStateChangeListener() {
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
        ((ImageView) itemPageBinding.imageOn).setVisibility(View.VISIBLE);
        ((ImageView) itemPageBinding.imageOff).setVisibility(View.GONE);
        ((FrameLayout) itemPageBinding.container).setOnClickListener(null);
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
        final int k;
        final boolean isLast;
        k = getPosition(view);
        // isLast holds when k equals I() - 1. For example, when I() is 5, k of 4 is last.
        isLast = k == getItemCount() - 1;
        // One page on screen: a scroll toward a page also lays out the one beyond it, off screen.
        if (findFirstVisibleItemPosition() == findLastVisibleItemPosition()) {
          listener.onPageChanged(k, isLast);
        }
      }
    }
  }

  @Override
  public void onAttachedToWindow(RecyclerView recyclerView) {
    Intrinsics.checkNotNullParameter(recyclerView, "view");
    ((PagerSnapHelper) snapHelper.getValue()).attachToRecyclerView(recyclerView);
    // Added once: a view attached again keeps the listener it had.
    recyclerView.removeOnChildAttachStateChangeListener(scrollListener);
    recyclerView.addOnChildAttachStateChangeListener(scrollListener);
  }

  public interface PageListener {
    void onPageChanged(final int position, final boolean isLastPage);
    void onScrollIdle();
  }
}
