/*
 * Builds a table sized to the number of DocumentType constants. It stores case number 1 at index 0
 * and case number 2 at index 1, and every other index stays zero, which means no branch.
 */
package qa.ooredoo.omm.ui.login;

import scan.DocumentType;

/**
 * Lookup table used by switches over {@link DocumentType}.
 */
public abstract class PaymentModeSwitchMap {
    public static final int[] $SwitchMap$scan$DocumentType;

    static {
        int[] ordinals = new int[DocumentType.values().length];
        try {
            DocumentType type = DocumentType.QID_FW;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            DocumentType type = DocumentType.QID_FW;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$scan$DocumentType = ordinals;
    }
}
