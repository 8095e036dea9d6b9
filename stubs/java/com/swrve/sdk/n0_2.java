// Stand-in for the helper class the code names under the obfuscated name com.swrve.sdk.n0_2 (inside the
// Swrve SDK's package, which the package registry does not serve). Only the member the international
// payment review calls is here: v gives a count (the schedule's duration in months) as the context's
// language writes numbers. The other names other files call on n0_2 (q, F, K, O) are not written here.
package com.swrve.sdk;

import android.content.Context;

import java.text.NumberFormat;

public final class n0_2 {
    private n0_2() {
    }

    /** The number in value written in the context's locale; text that is no number comes back as it is. */
    public static String v(Context context, String value) {
        try {
            long count = Long.parseLong(value.trim());
            return NumberFormat.getIntegerInstance(context.getResources().getConfiguration().getLocales().get(0)).format(count);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
