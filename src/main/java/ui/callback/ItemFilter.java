/*
 * Boolean test applied to a single media item through accept.
 */
package ui.callback;

import com.luck.picture.lib.entity.LocalMedia;

public interface ItemFilter {
    boolean accept(LocalMedia item);
}
