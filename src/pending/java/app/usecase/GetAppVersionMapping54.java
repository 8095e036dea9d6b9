package app.usecase;

import ng.ApiMethod;

public abstract class GetAppVersionMapping54 {
    public static final int[] $SwitchMap$ng$ApiMethod;

    static {
        int[] table = new int[ApiMethod.values().length];
        try {
            ApiMethod method = ApiMethod.GETAPPVERSION;
            // Slot 54 is written directly; ApiMethod needs over 54 constants or initialisation
            // throws.
            table[54] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiMethod = table;
    }
}
