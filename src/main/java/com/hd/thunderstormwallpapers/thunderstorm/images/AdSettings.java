package com.hd.thunderstormwallpapers.thunderstorm.images;

/**
 * The ad settings stored as JSON under "favourite": one AdConfig line per placement, the number
 * of days before the rate prompt and the two texts the launch screen compares.
 */
public class AdSettings {

    public String shaking31;
    public String shaking32;
    public String shaking41;
    public long balloons;
    public String coastal = "";
    public String temporal = "";
}
