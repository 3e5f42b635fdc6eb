/*
 * Boolean test on one media item, shaped like ItemFilter but named test.
 */
package ui.callback;

import com.luck.picture.lib.entity.LocalMedia;

public interface ItemPredicate {
    boolean test(LocalMedia item);
}
