/*
 * Shared typeface constants created once from the platform default styles; normal and
 * defaultTypeface both use NORMAL.
 */
package com.swrve.sdk;

import android.graphics.Typeface;

public abstract class SwrveFonts {
    public static final Typeface normal = Typeface.defaultFromStyle(Typeface.NORMAL);
    public static final Typeface bold = Typeface.defaultFromStyle(Typeface.BOLD);
    public static final Typeface defaultTypeface = Typeface.defaultFromStyle(Typeface.NORMAL);
}
