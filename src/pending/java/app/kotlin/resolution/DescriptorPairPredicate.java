/*
 * Single-method contract returning whether an xI3UZZdRh5 and a z_2 count as equivalent;
 * implementations decide the rule.
 */
package app.kotlin.resolution;

import kotlin.reflect.jvm.internal.impl.descriptors.xI3UZZdRh5;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.z_2;

public interface DescriptorPairPredicate {
    boolean areEquivalent(xI3UZZdRh5 descriptor, z_2 deserializedDescriptor);
}
