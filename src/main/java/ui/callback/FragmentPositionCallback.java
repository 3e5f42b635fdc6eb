/*
 * Delivers an int position along with the Fragment it belongs to.
 */
package ui.callback;

import androidx.fragment.app.Fragment;

public interface FragmentPositionCallback {
    void onPosition(Fragment fragment, int position);
}
