package app.usecase;

import ng.ApiMethod;

public abstract class GetAppVersionMapping153 {
    public static final int[] $SwitchMap$ng$ApiMethod;

    static {
        int[] table = new int[ApiMethod.values().length];
        try {
            ApiMethod method = ApiMethod.GETAPPVERSION;
            // Slot 153 is written directly; ApiMethod needs over 153 constants or initialisation
            // throws.
            table[153] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiMethod = table;
    }
}
