package app.usecase;

import ng.ApiMethod;

public abstract class GetAppVersionMapping14 {
    public static final int[] $SwitchMap$ng$ApiMethod;

    static {
        int[] table = new int[ApiMethod.values().length];
        try {
            ApiMethod method = ApiMethod.GETAPPVERSION;
            // Slot 14 is written directly; ApiMethod needs over 14 constants or initialisation
            // throws.
            table[14] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiMethod = table;
    }
}
