/*
 * Holds a k_2 element unchanged as an n0_2, and prints this class's name followed by the element.
 */
package app.metadata

import kotlin.reflect.jvm.internal.impl.descriptors.n0_2
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.k_2

class JavaElementDescriptor : n0_2 {

    val javaElement: k_2

    constructor(javaElement: k_2) {
        this.javaElement = javaElement
    }

    override fun toString(): String {
        val retStr = JavaElementDescriptor::class.java.name + ": $javaElement"
        return retStr
    }
}
