package ui.immersion;

import com.gyf.immersionbar.iu4e28_2;

import org.jetbrains.annotations.Nullable;

public interface BarConfigHolder {

    /**
     * May return null, so callers must check before using it.
     */
    @Nullable
    iu4e28_2 getBarConfig();

    void setBarConfig(@Nullable iu4e28_2 config);
}
