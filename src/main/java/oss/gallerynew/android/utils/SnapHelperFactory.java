package oss.gallerynew.android.utils;

import androidx.recyclerview.widget.PagerSnapHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Single shared instance. Each invoke returns a new PagerSnapHelper, so managers never share one.
 */
public final class SnapHelperFactory extends Lambda<PagerSnapHelper> implements Function0<PagerSnapHelper> {
  public static final SnapHelperFactory INSTANCE = new SnapHelperFactory();

  public SnapHelperFactory() {
    super(0);
  }

  @Override
  public PagerSnapHelper invoke() {
    return new PagerSnapHelper();
  }
}
