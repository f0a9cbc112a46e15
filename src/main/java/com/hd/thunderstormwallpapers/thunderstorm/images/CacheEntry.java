/*
 * Holds a long expiry value alongside an AdSettings configuration object.
 */
package com.hd.thunderstormwallpapers.thunderstorm.images;

public class CacheEntry {

    public long expiry;
    public AdSettings config;
}
