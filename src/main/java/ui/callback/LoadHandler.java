/*
 * Loads from a URL using a Context, and takes a StringPairCallback for the result.
 */
package ui.callback;

import android.content.Context;

public interface LoadHandler {
    void onLoad(Context context, String url, StringPairCallback callback);
}
