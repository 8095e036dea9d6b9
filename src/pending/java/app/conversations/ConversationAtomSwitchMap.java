/*
 * Builds a lookup table from each ConversationAtom.TYPE ordinal to a fixed case number from 1 to
 * 7, so code can switch on table[type.ordinal()] with stable numbers even if the enum's order
 * changes. Slots for constants not listed keep 0.
 */
package app.conversations;

import com.swrve.sdk.conversations.engine.model.ConversationAtom;

public abstract class ConversationAtomSwitchMap {
    /**
     * Sized from values().length at class load, so every current constant has a slot.
     */
    public static final int[] $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE = new int[ConversationAtom.TYPE.values().length];

    static {
        // Each assignment sits in its own try so that a constant missing from the enum at run time
        // raises NoSuchFieldError, is skipped, and leaves the other entries filled.
        try {
            $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE[ConversationAtom.TYPE.CONTENT_HTML.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE[ConversationAtom.TYPE.CONTENT_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE[ConversationAtom.TYPE.CONTENT_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE[ConversationAtom.TYPE.CONTENT_SPACER.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE[ConversationAtom.TYPE.INPUT_MULTIVALUE.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE[ConversationAtom.TYPE.INPUT_STARRATING.ordinal()] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            $SwitchMap$com$swrve$sdk$conversations$engine$model$ConversationAtom$TYPE[ConversationAtom.TYPE.UNKNOWN.ordinal()] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
