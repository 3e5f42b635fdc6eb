/*
 * Reports a request code and a result code together with the host Fragment.
 */
package ui.callback;

import androidx.fragment.app.Fragment;

public interface FragmentIntCallback {
    void onFragmentResult(Fragment host, int requestCode, int resultCode);
}
