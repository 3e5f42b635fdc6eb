/*
 * Requests permissions for a Fragment and dismisses its rationale.
 */
package ui.callback;

import androidx.fragment.app.Fragment;

public interface FragmentPermissionHandler {
    void requestPermissions(Fragment fragment, String[] permissions);

    void dismissRationale(Fragment fragment);
}
