package filechooser;

import android.net.Uri;

/** Gets the files the user picked for a page's file input; null when nothing was picked. */
public interface FileChooseCallback {
    void onFilesChosen(Uri[] uris);
}
