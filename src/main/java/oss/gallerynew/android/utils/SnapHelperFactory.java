package oss.gallerynew.android.utils;

import androidx.recyclerview.widget.e0_2;

import functions.Function0;

import runtime.Lambda;

/**
 * Single shared instance. Each invoke returns a new e0_2, so managers never share one.
 */
public final class SnapHelperFactory extends Lambda implements Function0<e0_2> {
  public static final SnapHelperFactory INSTANCE = new SnapHelperFactory();

  public SnapHelperFactory() {
    super(0);
  }

  @Override
  public e0_2 invoke() {
    final e0_2 snapHelper = new e0_2();
    return snapHelper;
  }
}
