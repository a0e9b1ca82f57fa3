package sharing;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import media.MediaItem;

/**
 * Hands media to other apps.
 */
public final class MediaActions {
    /**
     * Offers the items to the apps that take them, through the system's chooser: one item goes as
     * ACTION_SEND, several as ACTION_SEND_MULTIPLE, typed as narrowly as they all fit (image/jpeg,
     * image/*, or any).
     */
    public static void share(FragmentActivity activity, List<MediaItem> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        String type = items.isEmpty() ? "*/*" : items.get(0).mimeType;
        for (MediaItem item : items) {
            uris.add(item.uri);
            String kind = item.mimeType.substring(0, item.mimeType.indexOf('/') + 1);
            if (!type.equals(item.mimeType)) {
                type = type.startsWith(kind) ? kind + "*" : "*/*";
            }
        }
        Intent intent = uris.size() == 1
                ? new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0))
                : new Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.setType(type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
