// Stand-in for the AnyThink ad SDK's ATSDKUtils (not served): no exchange-rate service stands
// behind the stand-in, so the USD to RMB rate is unknown (0).
package com.anythink.core.api;

public final class ATSDKUtils {

    private ATSDKUtils() {
    }

    public static double getUsdChangeToRmbRate() {
        return 0.0;
    }
}
