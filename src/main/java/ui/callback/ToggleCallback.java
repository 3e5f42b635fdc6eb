/*
 * Paired show and hide notifications that take no arguments.
 */
package ui.callback;

public interface ToggleCallback {
    void onShow();

    void onHide();
}
