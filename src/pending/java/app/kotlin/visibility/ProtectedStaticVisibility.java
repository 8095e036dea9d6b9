package app.kotlin.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.c1_2;
import kotlin.reflect.jvm.internal.impl.descriptors.g1_2;

public final class ProtectedStaticVisibility extends g1_2 {
    /**
     * This is a single shared instance, built with the name protected_static.
     */
    public static final ProtectedStaticVisibility INSTANCE = new ProtectedStaticVisibility("protected_static", true);

    @Override
    public final g1_2 auOUdT6oGS() {
        return c1_2.auOUdT6oGS;
    }

    @Override
    public final String bXGpaiRC3R() {
        // The rendered text is the plain keyword followed by a block comment.
        return "protected/*protected static*/";
    }

    public ProtectedStaticVisibility(String name, boolean flag) {
        super(name, flag);
    }
}
