package app.usecase;

import app.network.ApiRequestType;

public abstract class GetAppVersionMapping153 {
    public static final int[] $SwitchMap$ng$ApiRequestType;

    static {
        int[] table = new int[ApiRequestType.values().length];
        try {
            ApiRequestType method = ApiRequestType.GETAPPVERSION;
            // Slot 153 is written directly; ApiRequestType needs over 153 constants or initialisation
            // throws.
            table[153] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiRequestType = table;
    }
}
