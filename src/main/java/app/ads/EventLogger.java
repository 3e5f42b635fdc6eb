package app.ads;

import org.jetbrains.annotations.Nullable;

import text.StringDecoder;

public interface EventLogger {
    final class Defaults {
        //记录事件的默认方法
        public static void logEvent(final EventLogger obj, final String category, final String action, final String label, final Long value,
                             final long context, final Double account, final Integer bitrate, final String eventName,
                             final int productID, final Object stage) {
            //默认参数的辅助方法不支持super调用
            if (stage != null) throw new UnsupportedOperationException(StringDecoder.decode(new byte[] {}, new byte[] {}));
            //按掩码位使用默认值
            obj.logEvent(category, action, label, value, ((productID & 16) != 0) ? 0L : context, ((productID & 32) != 0) ? null : account, ((productID & 64) !=  0 )? null : bitrate, ((productID & 128) != 0) ? null : eventName);
        }}
    //记录事件
    void logEvent(@Nullable final String category,@Nullable final String action, @Nullable final String label, @Nullable final Long value,
                  final long context, @Nullable final Double account,
                  @Nullable final Integer bitrate, @Nullable final String eventName);
}
