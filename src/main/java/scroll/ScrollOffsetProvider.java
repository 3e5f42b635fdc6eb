package scroll;

import com.qmuiteam.qmui.nestedScroll.lu4e28_2;

public interface ScrollOffsetProvider extends lu4e28_2 {
    int getScrollOffsetRange();
    int getCurrentScroll();
    int clampScrollOffset(int newY);
}
