/*
 * Returns a long item id for the View it is given.
 */
package ui.callback;

import android.view.View;

public interface ViewIdProvider {
    long getItemId(View view);
}
