/*
 * Builds the editor's dialogs from code, without layout files. Each dialog delivers its result
 * only through the listener it was given, so nothing is returned to the caller. Colours come from
 * the photo_edit_colors resource and sticker images from STICKERS.
 */
package photoedit;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.slider.Slider;

import oss.gallerynew.android.R;

/**
 * The photo editor's pickers: the text dialog, the sticker and emoji pickers and the brush sheet.
 * Each hands its choice to its listener.
 */
public final class EditorDialogs {
    /**
     * The sticker placeholders: bitmaps, since the editor decodes a sticker with BitmapFactory.
     */
    public static final int[] STICKERS = {R.drawable.sticker_circle, R.drawable.sticker_square, R.drawable.sticker_triangle};

    /**
     * Asks for a text and one of the editor's colours (white first).
     */
    public static void showTextEditor(Context context, TextEditorListener listener) {
        EditText input = new EditText(context);
        input.setHint(R.string.photo_edit_text_hint);
        // A one-element array, because lambdas may only capture effectively final locals yet the
        // choice must change. It starts at colour 0 to match the initially checked item 0.
        int[] color = {colors(context)[0]};
        // Each pick re-reads the colours and indexes them by the name's position, so the names
        // array must not be longer than the colours array. OK passes the typed text, even empty,
        // with the last picked colour.
        new AlertDialog.Builder(context)
                .setTitle(R.string.photo_edit_text)
                .setView(input)
                .setSingleChoiceItems(R.array.photo_edit_color_names, 0, (dialog, which) -> color[0] = colors(context)[which])
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.addTextWithColor(input.getText().toString(), color[0]))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static void showStickerPicker(Context context, StickerListener listener) {
        LinearLayout row = new LinearLayout(context);
        // Created before the loop so each sticker's click handler can dismiss it before reporting
        // the choice.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(R.string.photo_edit_sticker).setView(row).create();
        for (int sticker : STICKERS) {
            ImageView image = new ImageView(context);
            image.setImageResource(sticker);
            image.setOnClickListener(view -> {
                dialog.dismiss();
                listener.onStickerResourceSelected(sticker);
            });
            // Width 0 with weight 1 splits the row equally, a third each for the three stickers.
            row.addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog.show();
    }

    public static void showEmojiPicker(Context context, EmojiListener listener) {
        String[] emojis = context.getResources().getStringArray(R.array.photo_edit_emojis);
        // The clicked position indexes the same array that was shown.
        new AlertDialog.Builder(context)
                .setTitle(R.string.photo_edit_emoji)
                .setItems(emojis, (dialog, which) -> listener.onEmojiSelected(emojis[which]))
                .show();
    }

    /**
     * Sliders for the brush's size and opacity (percent) and the eraser's size, starting at the
     * editor's own defaults.
     */
    public static void showBrushSheet(Context context, BrushListener listener) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // Padding is in pixels.
        column.setPadding(32, 32, 32, 32);
        // addSlider sets the starting value before these listeners are attached, so the starts 25,
        // 100 and 50 are not reported. Later changes are, cast to int for the sizes.
        addSlider(column, R.string.photo_edit_brush_size, 1, 100, 25).addOnChangeListener((slider, value, fromUser) -> listener.onBrushSizeChanged((int) value));
        addSlider(column, R.string.photo_edit_brush_opacity, 0, 100, 100).addOnChangeListener((slider, value, fromUser) -> listener.onBrushOpacityChanged(value));
        addSlider(column, R.string.photo_edit_eraser_size, 1, 100, 50).addOnChangeListener((slider, value, fromUser) -> listener.onEraserSizeChanged((int) value));
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(column);
        dialog.show();
    }

    /**
     * Sets the range before the value, so the value lands inside it. With step 1 and whole-number
     * ends, a start such as 25 on 1 to 100 falls on a step.
     */
    private static Slider addSlider(LinearLayout column, int label, float from, float to, float value) {
        TextView text = new TextView(column.getContext());
        text.setText(label);
        Slider slider = new Slider(column.getContext());
        slider.setValueFrom(from);
        slider.setValueTo(to);
        slider.setStepSize(1);
        slider.setValue(value);
        column.addView(text);
        column.addView(slider);
        return slider;
    }

    /**
     * The editor's colours (text and the colour filter), in the order of their names.
     */
    public static int[] colors(Context context) {
        // Reads each entry as a colour, 0 where an entry has none, and recycles the TypedArray
        // only after all are copied out.
        TypedArray array = context.getResources().obtainTypedArray(R.array.photo_edit_colors);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        return colors;
    }
}
