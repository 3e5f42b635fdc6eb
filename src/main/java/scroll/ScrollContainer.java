/*
 * Extends the QMUI nested-scroll common interface with the content height, the offset range, the
 * current offset, and commands to jump to an offset, stop, or animate scrolling.
 */
package scroll;

import com.qmuiteam.qmui.nestedScroll.IQMUIContinuousNestedScrollCommon;

public interface ScrollContainer extends IQMUIContinuousNestedScrollCommon {
   int INVALID_SCROLL = -1;
   int getContentHeight();
   int getScrollOffsetRange();
   int getCurrentScroll();
   void scrollToOffset(int newY);
   void stopScroll();
   void smoothScrollBy(int distance, int duration);
}
