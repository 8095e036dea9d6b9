/*
 * Plain mutable record pairing a timestamp with a url, title, id and enabled flag.
 */
package com.swrve.sdk;

public final class CachedEntry {
    public long timestamp;
    public String url;
    public String title;
    public String id;
    public boolean enabled;
}
