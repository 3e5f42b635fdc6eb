package scroll;

import com.qmuiteam.qmui.nestedScroll.lu4e28_2;

public interface ScrollContainer extends lu4e28_2 {
   int INVALID_SCROLL = -1;
   int getContentHeight();
   int getScrollOffsetRange();
   int getCurrentScroll();
   void scrollToOffset(int newY);
   void stopScroll();
   void smoothScrollBy(int distance, int sleep);
}
