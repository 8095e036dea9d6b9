/*
 * Supplies empty supertype, nested-class, sealed-subclass and overridden-function lists for any
 * class descriptor, and decides for each function whether it is accepted. The three shared
 * instances differ only in kind, which areEquivalent alone reads, so BLOCKING and EMPTY behave the
 * same way.
 */
package app.kotlin.resolution

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedSimpleFunctionDescriptor
import names.Name

class ClassScopeFilter(@JvmField val kind: Int) : DescriptorSupertypeProvider, DescriptorPairPredicate {

    companion object {
        @JvmField
        val BLOCKING = ClassScopeFilter(0)

        @JvmField
        val PERMISSIVE = ClassScopeFilter(1)

        @JvmField
        val EMPTY = ClassScopeFilter(2)
    }

    /**
     * The return type Collection<Nothing> is an empty list that fits wherever any element type is
     * expected.
     */
    override fun getOverridden(name: Name, classDescriptor: ClassDescriptor): Collection<Nothing> =
            emptyList()

    override fun getSupertypes(classDescriptor: ClassDescriptor): Collection<Nothing> =
            emptyList()

    override fun getNestedClasses(classDescriptor: ClassDescriptor): Collection<Nothing> =
            emptyList()

    override fun getSealedSubclasses(classDescriptor: ClassDescriptor): Collection<Nothing> =
            emptyList()

    // PERMISSIVE accepts every function; the other kinds reject functions carrying the platform-dependent annotation
    override fun areEquivalent(classDescriptor: ClassDescriptor, functionDescriptor: DeserializedSimpleFunctionDescriptor): Boolean =
            when (kind) {
                // The match is on the raw number, so a new instance built with kind 1 also accepts
                // everything, and every other value filters.
                1 -> true
                else -> !functionDescriptor.annotations.hasAnnotation(PlatformDependentIds.platformDependent)
            }
}
