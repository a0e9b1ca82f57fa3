package oss.gallerynew.android.utils;

/**
 * The photo editor's filters. The editor fits its slider to a filter by ordinal, so the order is
 * fixed; NONE, GRAY, INVERT, SKETCH, SOBE and COLOR have no slider. Each is named after the
 * GPUImage filter (or glide-transformations' one) that renders it; value is the slider's start
 * value for it.
 */
public enum FilterType {
    NONE(0F),
    CONTRAST(2.0F),
    BRIGHTNESS(0.3F),
    PIXELATION(10.0F),
    GRAY(0F),
    INVERT(0F),
    VIGNETTE(0.75F),
    SKETCH(0F),
    BLUR(15.0F),
    GAUSSIAN_BLUR(2.5F),
    SOBE(0F),
    TOON(15.0F),
    GLASS_SPHERE(0.35F),
    GAMMA(0.3F),
    SEPIA(2.0F),
    SWIRL(0.4F),
    HUE(55.0F),
    HALFTONE(0.02F),
    COLOR(0F),
    EMBOSS(1.0F),
    CROSSHATCH(0.03F),
    KUWAHARA(3.0F),
    WHITE_BALANCE(2500.0F);

    public final float value;

    FilterType(float value) {
        this.value = value;
    }
}
