package mediastore;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for the system's "allow deleting these items?" screen that a media store delete
 * request opens (see FolderMediaStore): the user allows, the items go, and the caller gets OK.
 */
public class ConfirmDeleteActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<Uri> uris = getIntent().getParcelableArrayListExtra("uri_list");
        for (Uri uri : uris) {
            getContentResolver().delete(uri, null, null);
        }
        setResult(RESULT_OK);
        finish();
    }
}
