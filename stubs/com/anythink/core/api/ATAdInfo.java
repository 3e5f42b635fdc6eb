// Stand-in for the AnyThink ad SDK's ATAdInfo (not served): describes one shown ad of a
// placement; the stand-in's placeholder ads come from no network and earn nothing.
package com.anythink.core.api;

import java.util.UUID;

public class ATAdInfo {

    private final String placementId;
    private final String showId = UUID.randomUUID().toString();

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getTopOnPlacementId() {
        return placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getShowId() {
        return showId;
    }

    public String getEncEcpmInfo() {
        return "";
    }

    public String getSecretId() {
        return "";
    }
}
