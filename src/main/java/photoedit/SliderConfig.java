package photoedit;

import com.google.android.material.slider.Slider;

/**
 * Sets a slider's step, value and lower end, in that order; the caller sets the upper end.
 * Slider checks them together only when it next draws.
 */
public final class SliderConfig {
    public static void configure(Slider slider, float step, float value, float from) {
        slider.setStepSize(step);
        slider.setValue(value);
        slider.setValueFrom(from);
    }
}
