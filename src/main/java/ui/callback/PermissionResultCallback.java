/*
 * Reports the requested permissions and whether all of them were granted.
 */
package ui.callback;

public interface PermissionResultCallback {
    void onPermissionResult(String[] allPermissions, boolean allGranted);
}
