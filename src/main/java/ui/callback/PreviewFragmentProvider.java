/*
 * Returns a PictureSelectorPreviewFragment through getPreviewFragment.
 */
package ui.callback;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

public interface PreviewFragmentProvider {
    PictureSelectorPreviewFragment getPreviewFragment();
}
