package app.kotlin.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.a1_2
import kotlin.reflect.jvm.internal.impl.descriptors.b1
import kotlin.reflect.jvm.internal.impl.descriptors.c1_2
import kotlin.reflect.jvm.internal.impl.descriptors.g1_2

object PackageVisibility : g1_2("package", false) {
    override fun bXGpaiRC3R(): String = "public/*package*/"

    override fun auOUdT6oGS(): g1_2 = c1_2.auOUdT6oGS

    /**
     * Returns 0 for this object, 1 for the a1_2 or b1 instance, and -1 otherwise. It never returns
     * null.
     */
    override fun CFu9UjXler(visibility: g1_2): Int? = when {
        this === visibility -> 0
        visibility === a1_2.auOUdT6oGS || visibility === b1.auOUdT6oGS -> 1
        else -> -1
    }
}
