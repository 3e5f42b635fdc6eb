/*
 * Declares an event-logging callback, plus a static helper that fills in defaults for the trailing
 * arguments from a bit mask and then forwards the call.
 */
package app.ads;

import org.jetbrains.annotations.Nullable;

import text.StringDecoder;

public interface EventLogger {
    /**
     * Mask bits 16, 32, 64 and 128 replace time with 0L, and ecpm, adType and eventName with null.
     * For example, mask 48 forwards time 0L and ecpm null and leaves the rest unchanged. A
     * non-null marker throws instead of forwarding.
     */
    final class Defaults {
        //记录事件的默认方法
        public static void logEvent(final EventLogger obj, final String category, final String action, final String label, final Long value,
                             final long time, final Double ecpm, final Integer adType, final String eventName,
                             final int mask, final Object marker) {
            //默认参数的辅助方法不支持super调用
            if (marker != null) throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            //按掩码位使用默认值
            obj.logEvent(category, action, label, value, ((mask & 16) != 0) ? 0L : time, ((mask & 32) != 0) ? null : ecpm, ((mask & 64) !=  0 )? null : adType, ((mask & 128) != 0) ? null : eventName);
        }}
    //记录事件
    void logEvent(@Nullable final String category,@Nullable final String action, @Nullable final String label, @Nullable final Long value,
                  final long time, @Nullable final Double ecpm,
                  @Nullable final Integer adType, @Nullable final String eventName);
}
