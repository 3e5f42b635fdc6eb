/*
 * Handles a media item with a Context, returning a boolean, and receives int action codes.
 */
package ui.callback;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;

public interface ActionHandler {
    boolean handle(Context context, LocalMedia item);

    void onAction(int actionCode);
}
