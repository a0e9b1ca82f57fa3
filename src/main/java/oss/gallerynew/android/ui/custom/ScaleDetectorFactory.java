/*
 * Creates the ScaleGestureDetector for a RecyclerViewScale when its Kotlin lazy is first read,
 * with that view as both the detector's listener and its context source.
 */
package oss.gallerynew.android.ui.custom;

import android.content.Context;
import android.view.ScaleGestureDetector;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ScaleDetectorFactory extends Lambda implements Function0 {
    public final Context context;
    public final RecyclerViewScale listener;

    @Override
    public Object invoke() {
        // Called once per lazy, so each view gets a single detector that keeps gesture state
        // across touch events.
        return new ScaleGestureDetector(context, listener);
    }

    public ScaleDetectorFactory(Context context, RecyclerViewScale listener) {
        super(0);
        this.context = context;
        this.listener = listener;
    }
}
