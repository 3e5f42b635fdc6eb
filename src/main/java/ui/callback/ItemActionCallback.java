/*
 * Delivers an int action code together with a media folder.
 */
package ui.callback;

import com.luck.picture.lib.entity.LocalMediaFolder;

public interface ItemActionCallback {
    void onAction(int code, LocalMediaFolder item);
}
