/*
 * Maps each notification button action type to a fixed case number so switch statements can branch
 * on it: OPEN_URL 1, OPEN_APP 2, OPEN_CAMPAIGN 3, DISMISS 4.
 */
package com.swrve.sdk;

import com.swrve.sdk.notifications.model.SwrveNotificationButton;

public abstract class ButtonActionSwitchMap {
    /**
     * Indexed by enum ordinal and sized to the constant count, so ordinals given no case number
     * stay 0.
     */
    public static final int[] $SwitchMap$com$swrve$sdk$notifications$model$SwrveNotificationButton$ActionType = new int[SwrveNotificationButton.ActionType.values().length];

    static {
        // Each assignment has its own guard, so a constant missing from the enum at run time
        // leaves only its slot at zero.
        try {
            $SwitchMap$com$swrve$sdk$notifications$model$SwrveNotificationButton$ActionType[SwrveNotificationButton.ActionType.OPEN_URL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$swrve$sdk$notifications$model$SwrveNotificationButton$ActionType[SwrveNotificationButton.ActionType.OPEN_APP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$swrve$sdk$notifications$model$SwrveNotificationButton$ActionType[SwrveNotificationButton.ActionType.OPEN_CAMPAIGN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$swrve$sdk$notifications$model$SwrveNotificationButton$ActionType[SwrveNotificationButton.ActionType.DISMISS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
