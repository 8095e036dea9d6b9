// Stand-in for the Swrve SDK's push handling (com.swrve.sdk.SwrvePushManagerImp), which the package
// registry does not serve. processMessage keeps each push it is handed (it shows no notification);
// isDupe tells whether a push with the same "_sid" was processed before.
package com.swrve.sdk;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SwrvePushManagerImp {
    /** The pushes processed, in order. */
    public static final List<Bundle> processed = new ArrayList<>();
    private static final Set<String> processedSids = new HashSet<>();

    private final Context context;

    public SwrvePushManagerImp(Context context) {
        this.context = context;
    }

    public void processMessage(Bundle msg) {
        synchronized (SwrvePushManagerImp.class) {
            processed.add(msg);
            String sid = msg.getString("_sid");
            if (sid != null) processedSids.add(sid);
        }
    }

    public static boolean isDupe(Context context, Map<String, String> data) {
        String sid = data.get("_sid");
        synchronized (SwrvePushManagerImp.class) {
            return sid != null && processedSids.contains(sid);
        }
    }
}
