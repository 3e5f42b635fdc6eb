/*
 * Describes an item backed by an optional View, with a non-null title and flags for visibility and
 * stickiness.
 */
package app.ads;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ViewItem {
    // 判定是否可见
    boolean isVisible();
    // 返回View
    @Nullable
    View getView();
    // 返回标题
    @NotNull
    String getTitle();
    // 是否固定
    boolean isSticky();
}
