/*
 * Requests permissions for a Fragment under a request code, delivering a Boolean outcome through
 * ResultCallback.
 */
package ui.callback;

import androidx.fragment.app.Fragment;

public interface PermissionRequestHandler {
    void requestPermissions(Fragment frag,
                            String[] permissions,
                            int requestCode,
                            ResultCallback<Boolean> callback);
}
