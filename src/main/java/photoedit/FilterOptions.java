/*
 * Maps each filter type to a freshly built Glide transformation, feeding the slider value into the
 * one setting that type exposes. The colour filter is built separately from a picked colour.
 * create's result is what SliderChangeListener stores in the EditState the Listener carries.
 */
package photoedit;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.core.graphics.ColorUtils;

import com.bumptech.glide.load.Transformation;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGlassSphereFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHalftoneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;
import jp.wasabeef.glide.transformations.GrayscaleTransformation;
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ContrastFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.InvertFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.KuwaharaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.PixelationFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SepiaFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.SwirlFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.ToonFilterTransformation;
import jp.wasabeef.glide.transformations.gpu.VignetteFilterTransformation;

import oss.gallerynew.android.utils.FilterType;

/**
 * The photo editor's filters as Glide transformations (glide-transformations, and GPUImage
 * filters wrapped by it).
 */
public final class FilterOptions {
    /**
     * Told when a filter is picked.
     */
    public interface Listener {
        /**
         * Receives the whole state, type and transformation together.
         */
        void onFilterStateChanged(EditState state);
    }

    /**
     * The transformation that renders the filter at the value (the slider's). NONE has none, and
     * COLOR has none until a colour is picked (see color).
     */
    public static Transformation<Bitmap> create(FilterType type, float value) {
        // Normalized coordinates: 0.5, 0.5 is the image centre, shared by the vignette, glass
        // sphere and swirl.
        PointF center = new PointF(0.5F, 0.5F);
        switch (type) {
            case CONTRAST:
                // CONTRAST, BRIGHTNESS and PIXELATION pass the slider value straight in as their
                // one parameter.
                return new ContrastFilterTransformation(value);
            case BRIGHTNESS:
                return new BrightnessFilterTransformation(value);
            case PIXELATION:
                return new PixelationFilterTransformation(value);
            // GRAY, INVERT, SKETCH and SOBE take no value, so moving the slider rebuilds an
            // identical filter.
            case GRAY:
                return new GrayscaleTransformation();
            case INVERT:
                return new InvertFilterTransformation();
            case VIGNETTE:
                // Black vignette starting at 0 and ending at the slider value.
                return new VignetteFilterTransformation(center, new float[]{0F, 0F, 0F}, 0F, value);
            case SKETCH:
                return new SketchFilterTransformation();
            case BLUR:
                // Truncated to an int radius, so 12.7 becomes 12; KUWAHARA truncates the same way.
                return new BlurTransformation((int) value);
            case GAUSSIAN_BLUR:
                return new GPUFilterTransformation(new GPUImageGaussianBlurFilter(value));
            case SOBE:
                return new GPUFilterTransformation(new GPUImageSobelEdgeDetectionFilter());
            case TOON:
                // Threshold fixed at 0.2; the value sets the quantization levels.
                return new ToonFilterTransformation(0.2F, value);
            case GLASS_SPHERE:
                // The value is the sphere's radius, with the refractive index fixed at 0.71.
                return new GPUFilterTransformation(new GPUImageGlassSphereFilter(center, value, 0.71F));
            // GAMMA, SEPIA, HUE, HALFTONE and EMBOSS likewise take the value as their single
            // setting.
            case GAMMA:
                return new GPUFilterTransformation(new GPUImageGammaFilter(value));
            case SEPIA:
                return new SepiaFilterTransformation(value);
            case SWIRL:
                // The value is the swirl radius, with the angle fixed at 1.0 around the centre.
                return new SwirlFilterTransformation(value, 1.0F, center);
            case HUE:
                return new GPUFilterTransformation(new GPUImageHueFilter(value));
            case HALFTONE:
                return new GPUFilterTransformation(new GPUImageHalftoneFilter(value));
            case EMBOSS:
                return new GPUFilterTransformation(new GPUImageEmbossFilter(value));
            case CROSSHATCH:
                // The value sets the hatch spacing; the line width stays 0.003.
                return new GPUFilterTransformation(new GPUImageCrosshatchFilter(value, 0.003F));
            case KUWAHARA:
                return new KuwaharaFilterTransformation((int) value);
            case WHITE_BALANCE:
                // The value is the temperature; tint stays 0.
                return new GPUFilterTransformation(new GPUImageWhiteBalanceFilter(value, 0F));
            default:
                // NONE, COLOR and any type not listed give null, which PhotoLoader treats as
                // showing the photo unfiltered.
                return null;
        }
    }

    /**
     * COLOR's transformation: the colour at half strength over the photo.
     */
    public static Transformation<Bitmap> color(int color) {
        // Replaces the colour's alpha with 0x80, 128 of 255: opaque red 0xFFFF0000 becomes
        // 0x80FF0000.
        return new ColorFilterTransformation(ColorUtils.setAlphaComponent(color, 0x80));
    }
}
