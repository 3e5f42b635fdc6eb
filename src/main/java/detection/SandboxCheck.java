/*
 * Flags a sandboxed run with 1009 when either the process uid or a readable marker file in the
 * app's data directory says so, else returns 0. A single shared instance is reached through
 * getInstance.
 */
package detection;

import android.content.Context;

import text.StringDecoder;

import java.io.File;

public class SandboxCheck {

        /**
         * The holder class is loaded on first use, so INSTANCE is created lazily and once, by the
         * class loader.
         */
        public static class InstanceHolder {
                public static final SandboxCheck INSTANCE = new SandboxCheck();
                public static SandboxCheck get() {
                        return INSTANCE;
                }
        }

        public static SandboxCheck getInstance() {
                return InstanceHolder.get();
        }

        public final boolean hasSandboxMarkerFile(Context context) {
                String marker = StringDecoder.decode(
                                new byte[]{},
                                new byte[]{});
                return !marker.isEmpty() && new File(
                        context.getApplicationInfo().dataDir + File.separator + marker
                ).canRead();
        }

        public int checkSandbox(Context context) {
                final boolean isIsolated = isIsolatedProcess();
                final boolean isSandboxed = isIsolated || hasSandboxMarkerFile(context);
                return isSandboxed ? 1009 : 0;
        }

        public final boolean isIsolatedProcess() {
                int uid = android.os.Process.myUid();
                // Integer division by 100000: uid 10123 gives 0 and false, while uid 1010123 gives
                // 10 and true.
                return (uid / 100000) != 0;
        }
}
