package app.usecase;

import app.network.ApiRequestType;

public abstract class GetAppVersionMapping152 {
    public static final int[] $SwitchMap$ng$ApiRequestType;

    static {
        int[] table = new int[ApiRequestType.values().length];
        try {
            ApiRequestType method = ApiRequestType.GETAPPVERSION;
            // Slot 152 is written directly; ApiRequestType needs over 152 constants or initialisation
            // throws.
            table[152] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiRequestType = table;
    }
}
