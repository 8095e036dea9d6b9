package app.usecase;

import ng.ApiMethod;

public abstract class GetAppVersionMapping152 {
    public static final int[] $SwitchMap$ng$ApiMethod;

    static {
        int[] table = new int[ApiMethod.values().length];
        try {
            ApiMethod method = ApiMethod.GETAPPVERSION;
            // Slot 152 is written directly; ApiMethod needs over 152 constants or initialisation
            // throws.
            table[152] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ng$ApiMethod = table;
    }
}
