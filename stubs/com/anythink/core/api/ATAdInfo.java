// Stand-in for the TopOn (AnyThink) ads SDK, which no Maven registry serves: ATAdInfo, the facts
// about one loaded or shown ad that the SDK hands to its callbacks.
package com.anythink.core.api;

public class ATAdInfo {

    private final int networkFirmId;
    private final String topOnPlacementId;
    private final double ecpm;
    private final String currency;

    public ATAdInfo(int networkFirmId, String topOnPlacementId, double ecpm, String currency) {
        this.networkFirmId = networkFirmId;
        this.topOnPlacementId = topOnPlacementId;
        this.ecpm = ecpm;
        this.currency = currency;
    }

    /** Id of the ad network that filled the ad. */
    public int getNetworkFirmId() {
        return networkFirmId;
    }

    /** The TopOn placement the ad was loaded for. */
    public String getTopOnPlacementId() {
        return topOnPlacementId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "ATAdInfo{networkFirmId=" + networkFirmId + ", topOnPlacementId=" + topOnPlacementId
                + ", ecpm=" + ecpm + ", currency=" + currency + "}";
    }
}
