package app.usecase;

import app.network.ApiRequestType;

public abstract class GetAppVersionMapping54 {
    public static final int[] $SwitchMap$ng$ApiRequestType;

    static {
        int[] table = new int[ApiRequestType.values().length];
        try {
            ApiRequestType method = ApiRequestType.GETAPPVERSION;
            // Slot 54 is written directly; ApiRequestType needs over 54 constants or initialisation
            // throws.
            table[54] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiRequestType = table;
    }
}
