/*
 * Requests permissions for a Fragment with a result callback, and reports whether a rationale
 * should be shown.
 */
package ui.callback;

import androidx.fragment.app.Fragment;

public interface FragmentPermissionCallback {
    void requestWithCallback(Fragment fragment, String[] permissions, PermissionResultCallback callback);

    boolean shouldShowRationale(Fragment fragment, String[] permissions);
}
