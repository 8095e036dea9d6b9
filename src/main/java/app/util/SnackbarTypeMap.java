/*
 * Builds a lookup table from each SnackbarType constant's ordinal to a case number from 1 to 9,
 * for switching over snack bar types; any constant not listed keeps slot value 0.
 */
package app.util;

import qa.ooredoo.omm.data.model.SnackbarType;

public abstract class SnackbarTypeMap {
    public static final int[] $SwitchMap$qa$ooredoo$omm$data$model$SnackbarType;

    static {
        // Sized by the enum's current constant count, so slots for constants not listed stay 0 and
        // fall to a switch's default branch.
        int[] typeMap = new int[SnackbarType.values().length];
        // Each entry sits in its own try so a constant absent at run time, which raises
        // NoSuchFieldError, skips only its own slot instead of failing class setup.
        try {
            typeMap[SnackbarType.GREEN_BAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.RED_BAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.DARK_BAR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.DARK_BAR_DELETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.DARK_BAR_INTERNET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.DARK_BAR_INDEFINITE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.RED_BAR_INDEFINITE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.DARK_BAR_NO_INTERNET_INDEFINITE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            typeMap[SnackbarType.DARK_BAR_ALERT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$qa$ooredoo$omm$data$model$SnackbarType = typeMap;
    }
}
