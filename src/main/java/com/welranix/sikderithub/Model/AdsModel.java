/*
 * Holds the ad switch and two ad unit ids, read through getters; AdmobCallback copies them into
 * AdConfig, and toString prints all three.
 */
package com.welranix.sikderithub.Model;

/**
 * An ad network's settings; adEnabled 1 turns ads on.
 */
public class AdsModel {
    /**
     * An int, not a boolean; AdmobCallback copies it unchanged into AdConfig.adEnabled.
     */
    private int adEnabled;
    private String primaryAdUnitId;
    private String fallbackAdUnitId;

    public int getAdEnabled() {
        return adEnabled;
    }

    public String getPrimaryAdUnitId() {
        return primaryAdUnitId;
    }

    public String getFallbackAdUnitId() {
        return fallbackAdUnitId;
    }

    @Override
    public String toString() {
        return "AdsModel{adEnabled=" + adEnabled + ", primaryAdUnitId=" + primaryAdUnitId + ", fallbackAdUnitId=" + fallbackAdUnitId + "}";
    }
}
