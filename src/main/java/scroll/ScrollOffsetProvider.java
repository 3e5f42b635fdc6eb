/*
 * Exposes a scrollable's offset range and current offset, and clamps a requested offset.
 */
package scroll;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;

public interface ScrollOffsetProvider extends IQMUIContinuousNestedScrollCommon {
    int getScrollOffsetRange();
    int getCurrentScroll();
    int clampScrollOffset(int newY);
}
