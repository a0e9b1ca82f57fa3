/*
 * Robolectric tests that drive the photo editor the way a user would, through its bottom sheet,
 * its dialogs and the crop round trip, and then check the shown bitmap, the editor's layer views,
 * the saved file and the change flag. Each test calls open(), which serves one JPEG into a fresh
 * media store, builds a MediaItem from the store's first row and starts the activity with it under
 * "MediaKey". open() returns only once the source image view holds a bitmap. Loading, filtering
 * and saving finish through posted work, so each action is followed by idling the shadow main
 * looper or by polling with waitFor before anything is asserted. Native graphics mode makes
 * decoded pixels real, so colours can be read back.
 */
package oss.gallerynew.android.ui.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.BitmapUtils;
import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.slider.Slider;

import viewmodels.PhotoEditViewModel;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ja.burhanrashid52.photoeditor.DrawingView;
import ja.burhanrashid52.photoeditor.PhotoEditorView;

import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;

import media.MediaItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import oss.gallerynew.android.TestMedia;
import oss.gallerynew.android.utils.FilterType;

import photoedit.FilterOptions;

/** The photo editor, opened on a photo of the media store as the pager's Edit opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditActivityTest {
    /**
     * Each test gets a new root for the served media, so a file one test saves or deletes is not
     * seen by the next.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The id the photo editor library gives a text layer's TextView; the text, emoji and undo
     * checks all find the layer by it.
     */
    private static final int TEXT = ja.burhanrashid52.photoeditor.R.id.tvPhotoEditorText;

    /**
     * Precondition: serve leaves exactly one image, so the cursor's first row is that photo. Its
     * _id appended to the images collection URI gives the content URI the MediaItem carries.
     */
    private PhotoEditActivity open() throws Exception {
        TestMedia.serve(folder.getRoot(), "Camera/a.jpg");
        Uri images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        MediaItem item;
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(images, null, null, null, null)) {
            cursor.moveToFirst();
            item = new MediaItem(cursor, ContentUris.withAppendedId(images, cursor.getLong(cursor.getColumnIndexOrThrow("_id"))));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditActivity.class).putExtra("MediaKey", item);
        // setup() runs create, start and resume, but the photo arrives later, so the bitmap is
        // polled for next.
        PhotoEditActivity activity = Robolectric.buildActivity(PhotoEditActivity.class, intent).setup().get();
        waitFor(() -> source(activity) != null);
        return activity;
    }

    /**
     * Returns null while the view is empty or shows a drawable that is not a BitmapDrawable, which
     * lets callers poll for a loaded or replaced image.
     */
    private static Bitmap source(PhotoEditActivity activity) {
        Object drawable = activity.getPhotoEditorView().getSource().getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** Runs the main looper (Glide, coroutines, posted results) until the condition holds. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of a 10 ms sleep plus a main-looper idle, so roughly five seconds.
        // The condition is checked before the first sleep, so a condition that already holds costs
        // nothing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checking once more turns a timeout into a failed assertion instead of a silent return.
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Idling first lets a dialog shown by posted work exist before ShadowDialog is asked for it.
     * The cast fails if the latest dialog is not an AppCompat AlertDialog.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The view a dialog gets from setView is the first child of AppCompat's custom frame. The text
     * test reads it as an EditText and the sticker test reads it as a ViewGroup.
     */
    private static View customView(AlertDialog dialog) {
        return ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    /**
     * Picking brightness must show the slider fitted to that filter (range −0.5 to 0.5, starting
     * at 0.3), and moving the slider must rebuild the filter with the new value. Equality of the
     * filter objects is what proves it was rebuilt.
     */
    @Test
    public void filterFitsTheSliderAndTheSliderReappliesIt() throws Exception {
        PhotoEditActivity activity = open();
        RecyclerView filters = activity.getBinding().bottomSheet.recyclerViewFilters;
        Slider slider = activity.getBinding().bottomSheet.sliderFilter;
        // Filter rows are addressed by FilterType ordinal. findViewHolderForAdapterPosition
        // returns null for a row that is not bound, so rows further down are scrolled to first.
        filters.findViewHolderForAdapterPosition(FilterType.BRIGHTNESS.ordinal()).itemView.performClick();
        assertEquals(View.VISIBLE, slider.getVisibility());
        assertEquals(-0.5F, slider.getValueFrom(), 1e-6);
        assertEquals(0.5F, slider.getValueTo(), 1e-6);
        assertEquals(0.3F, slider.getValue(), 1e-6);
        // The user presses the slider's left end (laid out on the next frame).
        shadowOf(Looper.getMainLooper()).idle();
        // A down event at x = 0 on the laid-out track maps to valueFrom. The value becomes −0.5,
        // and the selected filter must equal a brightness transformation built with −0.5.
        slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(new BrightnessFilterTransformation(-0.5F), activity.selectedFilter.filter);

        // COLOR has no slider but the colour list; a colour re-applies it.
        filters.scrollToPosition(FilterType.COLOR.ordinal());
        shadowOf(Looper.getMainLooper()).idle();
        filters.findViewHolderForAdapterPosition(FilterType.COLOR.ordinal()).itemView.performClick();
        RecyclerView colors = activity.getBinding().bottomSheet.recyclerViewColors;
        assertEquals(View.GONE, slider.getVisibility());
        assertEquals(View.VISIBLE, colors.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // The third colour in the list must yield FilterOptions.color with the same constant the
        // text test expects from its colour list.
        colors.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(FilterOptions.color(0xFFE53935), activity.selectedFilter.filter);
    }

    /**
     * The text dialog holds an EditText and a colour list. Row 2 and the positive button add a
     * "Hello" layer in that colour. Undo removes the layer view, and redo adds it back.
     */
    @Test
    public void textIsUndoneAndRedone() throws Exception {
        PhotoEditActivity activity = open();
        activity.getBinding().bottomSheet.btnText.performClick();
        AlertDialog dialog = latestDialog();
        ((EditText) customView(dialog)).setText("Hello");
        // performItemClick(null, 2, 2) selects list row 2 without any real view, the same as a tap
        // on that row.
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoEditorView view = activity.getPhotoEditorView();
        TextView text = view.findViewById(TEXT);
        assertEquals("Hello", text.getText().toString());
        assertEquals(0xFFE53935, text.getCurrentTextColor());

        activity.getBinding().btnUndo.performClick();
        // After undo the layer's view is detached, so the lookup by id finds nothing.
        assertNull(view.findViewById(TEXT));
        activity.getBinding().btnRedo.performClick();
        assertEquals("Hello", ((TextView) view.findViewById(TEXT)).getText().toString());
    }

    /**
     * A full-width brush stroke through the centre must be burned into a new media store image,
     * and saving must clear hasChanges.
     */
    @Test
    public void brushStrokeIsSavedAsANewImage() throws Exception {
        PhotoEditActivity activity = open();
        activity.getBinding().bottomSheet.btnBrush.performClick();
        // The dialog the brush opens is closed untouched, so the stroke uses the editor's default
        // brush, which the pixel check below expects to be dark.
        ShadowDialog.getLatestDialog().dismiss();
        // The drawing view shows from here: laid out on the next frame.
        shadowOf(Looper.getMainLooper()).idle();
        DrawingView drawing = activity.getPhotoEditorView().getDrawingView$photoeditor_release();
        // The events run from x 0 to the view's width in 8 px steps at half height, all with one
        // timestamp, so the stroke crosses the exact centre that is sampled later.
        float y = drawing.getHeight() / 2F;
        long now = SystemClock.uptimeMillis();
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, y, 0));
        for (int x = 0; x <= drawing.getWidth(); x += 8) {
            drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        drawing.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, drawing.getWidth(), y, 0));

        // Saving posts the new item's URI to the view model's result LiveData, and that is polled
        // for.
        activity.getBinding().btnSave.performClick();
        PhotoEditViewModel model = (PhotoEditViewModel) activity.viewModel.getValue();
        waitFor(() -> model.result.getValue() != null);
        Uri saved = model.result.getValue();
        // The URI must be under the images collection, so the save inserts a store item rather
        // than writing a bare file.
        assertTrue(saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()));
        Bitmap image = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(saved));
        Bitmap original = BitmapFactory.decodeFile(folder.getRoot() + "/Camera/a.jpg");
        // The stroke runs black across the middle, where the photo is not dark.
        int stroke = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        int photo = original.getPixel(original.getWidth() / 2, original.getHeight() / 2);
        // The channel sums range from 0 to 765. A centre below 90 in the output and above 150 in
        // the served original means the dark pixel came from the stroke.
        assertTrue(Color.red(stroke) + Color.green(stroke) + Color.blue(stroke) < 90);
        assertTrue(Color.red(photo) + Color.green(photo) + Color.blue(photo) > 150);
        assertFalse(activity.hasChanges);
    }

    /**
     * A crop must survive every later step: two filters, a slider move, the next crop (which
     * starts from the cropped image) and the save. The photo is landscape, so its left half is
     * taller than it is wide, and width < height is the test for it.
     */
    @Test
    public void cropIsKeptByFiltersTheSliderTheNextCropAndSave() throws Exception {
        PhotoEditActivity activity = open();
        int width = source(activity).getWidth();
        activity.getBinding().bottomSheet.btnCrop.performClick();
        // Robolectric only records the intent started for a result, so the test builds the cropper
        // activity itself from that intent.
        Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());

        // The cropper asks OpenGL for the largest texture, which this host lacks: a device's answer.
        Field texture = BitmapUtils.class.getDeclaredField("mMaxTextureSize");
        texture.setAccessible(true);
        texture.setInt(null, 2048);
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        CropImageView view = cropper.findViewById(com.canhub.cropper.R.id.cropImageView);
        // The crop rect stays null until the cropper has loaded the image and placed its window.
        waitFor(() -> view.getCropRect() != null);
        // The user narrows the crop window to the left half.
        view.setCropRect(new Rect(0, 0, width / 2, source(activity).getHeight()));
        cropper.cropImage();
        waitFor(cropper::isFinishing);
        ShadowActivity result = shadowOf(cropper);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // receiveResult delivers the cropper's code and intent to the editor's result launcher, as
        // the system would.
        shadowOf(activity).receiveResult(crop, result.getResultCode(), result.getResultIntent());
        // A narrower source bitmap shows the crop was applied; hasChanges must also turn true.
        waitFor(() -> source(activity) != null && source(activity).getWidth() < width);
        assertTrue(activity.hasChanges);

        // The landscape photo's left half stands upright through a filter and a slider move.
        RecyclerView filters = activity.getBinding().bottomSheet.recyclerViewFilters;
        for (FilterType type : new FilterType[] {FilterType.GRAY, FilterType.BLUR}) {
            Bitmap before = source(activity);
            filters.scrollToPosition(type.ordinal());
            shadowOf(Looper.getMainLooper()).idle();
            filters.findViewHolderForAdapterPosition(type.ordinal()).itemView.performClick();
            // Reference inequality waits for a new bitmap object, not for different pixels. The
            // width < height check then fails if a filter was applied to the uncropped photo.
            waitFor(() -> source(activity) != null && source(activity) != before);
            assertTrue(source(activity).getWidth() < source(activity).getHeight());
        }
        Bitmap blurred = source(activity);
        // After BLUR the slider is shown. Pressing its start re-applies the blur with valueFrom,
        // which must again run on the cropped image.
        activity.getBinding().bottomSheet.sliderFilter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        waitFor(() -> source(activity) != null && source(activity) != blurred);
        assertTrue(source(activity).getWidth() < source(activity).getHeight());

        // The cropped image's URI is parsed from the same result intent the editor received, so it
        // can be compared with the next crop's input.
        Uri cropped = new CropImageContract().parseResult(result.getResultCode(), result.getResultIntent()).getUriContent();
        activity.getBinding().bottomSheet.btnCrop.performClick();
        Intent again = shadowOf(activity).getNextStartedActivityForResult().intent;
        CropImageView view2 = Robolectric.buildActivity(CropImageActivity.class, again).setup().get().findViewById(com.canhub.cropper.R.id.cropImageView);
        // The second crop must open on the earlier crop's output, not on the original.
        assertEquals(cropped, view2.getImageUri());
        activity.getBinding().btnSave.performClick();
        PhotoEditViewModel model = (PhotoEditViewModel) activity.viewModel.getValue();
        waitFor(() -> model.result.getValue() != null);
        Bitmap saved = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(model.result.getValue()));
        // The saved file must be portrait too, so saving starts from the cropped and filtered
        // image.
        assertTrue(saved.getWidth() < saved.getHeight());
    }

    /**
     * The first child of the sticker dialog's grid must add an image layer whose drawable has a
     * bitmap. Emoji row 0 must add a text layer showing that emoji.
     */
    @Test
    public void stickerAndEmojiLandOnThePhoto() throws Exception {
        PhotoEditActivity activity = open();
        activity.getBinding().bottomSheet.btnSticker.performClick();
        ((ViewGroup) customView(latestDialog())).getChildAt(0).performClick();
        ImageView sticker = activity.getPhotoEditorView().findViewById(ja.burhanrashid52.photoeditor.R.id.imgPhotoEditorImage);
        assertNotNull(((BitmapDrawable) sticker.getDrawable()).getBitmap());

        activity.getBinding().bottomSheet.btnEmoji.performClick();
        AlertDialog picker = latestDialog();
        picker.getListView().performItemClick(null, 0, 0);
        assertEquals("😀", ((TextView) activity.getPhotoEditorView().findViewById(TEXT)).getText().toString());
    }

    /**
     * The arrow's rotation tracks the sheet state: 180 when expanded, 0 when collapsed. One second
     * of looper time lets the settle animation end.
     */
    @Test
    public void sheetArrowFollowsTheSheet() throws Exception {
        PhotoEditActivity activity = open();
        BottomSheetBehavior<?> sheet = (BottomSheetBehavior<?>) activity.bottomSheetBehavior.getValue();
        sheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(180F, activity.getBinding().bottomSheet.imgArrow.getRotation(), 0);
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0F, activity.getBinding().bottomSheet.imgArrow.getRotation(), 0);
    }

    @Test
    public void adBannerStaysHidden() throws Exception {
        // The ad container is checked right after loading, with no other action taken.
        assertEquals(View.GONE, open().getBinding().mrelAdview.getVisibility());
    }

    /**
     * With no edit, back finishes at once. onEmojiSelected counts as an edit, so back then shows a
     * confirm dialog, and only its positive button finishes the activity.
     */
    @Test
    public void backAsksOnlyAfterAnEdit() throws Exception {
        PhotoEditActivity activity = open();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());

        activity = open();
        activity.onEmojiSelected("👍");
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
