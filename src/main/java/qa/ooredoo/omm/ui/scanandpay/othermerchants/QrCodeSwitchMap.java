/*
 * Maps each QRCodeEnum ordinal to a fixed case number from 1 to 4, so a switch can find its branch
 * by ordinal. An ordinal left at zero has no branch.
 */
package qa.ooredoo.omm.ui.scanandpay.othermerchants;

import qa.ooredoo.omm.data.model.QRCodeEnum;

/**
 * Lookup table used by switches over {@link QRCodeEnum}.
 */
public abstract class QrCodeSwitchMap {
    public static final int[] $SwitchMap$qa$ooredoo$omm$data$model$QRCodeEnum;

    static {
        int[] ordinals = new int[QRCodeEnum.values().length];
        // Each assignment sits in its own try, so a constant absent at run time is skipped and the
        // others still load.
        try {
            ordinals[QRCodeEnum.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[QRCodeEnum.QR_CODE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[QRCodeEnum.BAR_CODE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[QRCodeEnum.BOTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$qa$ooredoo$omm$data$model$QRCodeEnum = ordinals;
    }
}
