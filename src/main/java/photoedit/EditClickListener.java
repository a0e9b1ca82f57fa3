/*
 * Uses one listener per button, each fixed to a code at construction. A click fetches the
 * activity's editor and dispatches on the code to an editor call, a dialog or the crop launcher.
 * The activity is passed as the listener for every dialog, so it implements each listener
 * interface.
 */
package photoedit;

import android.view.View;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import viewmodels.PhotoEditViewModel;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import oss.gallerynew.android.ui.edit.PhotoEditActivity;

/**
 * The photo editor's buttons, by code: 0 save, 1 undo, 2 redo, 3 text, 4 crop, 5 sticker,
 * 6 emoji, 7 brush, 8 eraser.
 */
public final class EditClickListener implements View.OnClickListener {
    private final PhotoEditActivity activity;
    private final int code;

    public EditClickListener(PhotoEditActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        // Fetched on each click rather than stored, so it follows whatever editor the activity
        // holds then.
        PhotoEditor editor = activity.getEditor();
        switch (code) {
            case 0:
                // The editor draws its view into a bitmap; the view model writes it as a new image.
                editor.saveAsBitmap(bitmap -> ((PhotoEditViewModel) activity.viewModel.getValue()).save(bitmap));
                break;
            case 1:
                editor.undo();
                break;
            case 2:
                editor.redo();
                break;
            case 3:
                EditorDialogs.showTextEditor(activity, activity);
                break;
            case 4:
                // The cropper answers through cropLauncher's callback.
                activity.cropLauncher.launch(new CropImageContract().createIntent(activity,
                        new CropImageContractOptions(activity.mediaItem.uri, new CropImageOptions())));
                break;
            case 5:
                EditorDialogs.showStickerPicker(activity, activity);
                break;
            case 6:
                EditorDialogs.showEmojiPicker(activity, activity);
                break;
            case 7:
                // Drawing mode goes on before the sheet opens; the sheet only adjusts brush and
                // eraser sizes and opacity.
                editor.setBrushDrawingMode(true);
                EditorDialogs.showBrushSheet(activity, activity);
                break;
            case 8:
                // Switches the editor's brush to erasing; no sheet is shown.
                editor.brushEraser();
                break;
            // A code outside 0 to 8 does nothing.
            default:
                break;
        }
    }
}
