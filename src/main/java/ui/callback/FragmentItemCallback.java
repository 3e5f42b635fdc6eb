/*
 * Passes a Fragment, a selected media item and that item's position.
 */
package ui.callback;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

public interface FragmentItemCallback {
    void onItemSelected(Fragment fragment, LocalMedia item, int position);
}
