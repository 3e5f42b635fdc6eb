/*
 * Reports a View together with a boolean visibility state.
 */
package ui.callback;

import android.view.View;

public interface ViewVisibilityCallback {
    void onVisibilityChanged(View view, boolean isVisible);
}
