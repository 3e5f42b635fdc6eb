/*
 * Reports an action on a View along with its int position.
 */
package ui.callback;

import android.view.View;

public interface ViewIndexCallback {
    void onViewAction(View view, int position);
}
