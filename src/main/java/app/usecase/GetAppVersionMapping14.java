package app.usecase;

import app.network.ApiRequestType;

public abstract class GetAppVersionMapping14 {
    public static final int[] $SwitchMap$ng$ApiRequestType;

    static {
        int[] table = new int[ApiRequestType.values().length];
        try {
            ApiRequestType method = ApiRequestType.GETAPPVERSION;
            // Slot 14 is written directly; ApiRequestType needs over 14 constants or initialisation
            // throws.
            table[14] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiRequestType = table;
    }
}
