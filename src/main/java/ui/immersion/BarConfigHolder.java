/*
 * Interface for objects that return and accept an ImmersionBar configuration, either of which may
 * be null.
 */
package ui.immersion;

import com.gyf.immersionbar.ImmersionBar;

import org.jetbrains.annotations.Nullable;

public interface BarConfigHolder {

    @Nullable
    ImmersionBar getBarConfig();

    void initImmersionBar(@Nullable ImmersionBar immersionBar);
}
