/*
 * Launches with a Context, a chooser title and a MIME type, and takes a StringPairCallback.
 */
package ui.callback;

import android.content.Context;

public interface ShareLauncher {
    void launch(Context context, String chooserTitle, String mimeType, StringPairCallback callback);
}
