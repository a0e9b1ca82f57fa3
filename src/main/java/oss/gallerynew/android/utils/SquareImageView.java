/*
 * An image view that stays as tall as it is wide: it measures as usual, then replaces its height
 * with the measured width.
 */
package oss.gallerynew.android.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

public final class SquareImageView extends AppCompatImageView {
  public SquareImageView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    // Only the two-argument constructor exists, the one layout inflation calls.
    Intrinsics.checkNotNullParameter(context, "context");
  }

  // The height follows the measured width so the view stays square.
  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }
}
