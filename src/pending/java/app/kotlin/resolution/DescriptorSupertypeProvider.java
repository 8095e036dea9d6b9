/*
 * Declares four queries that each take an xI3UZZdRh5 and return an untyped Collection; one of them
 * also takes a Name.
 */
package app.kotlin.resolution;

import java.util.Collection;

import jf.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.xI3UZZdRh5;

public interface DescriptorSupertypeProvider {
    Collection getSupertypes(xI3UZZdRh5 descriptor);

    Collection getNestedClasses(xI3UZZdRh5 descriptor);

    Collection getOverridden(Name name, xI3UZZdRh5 descriptor);

    Collection getSealedSubclasses(xI3UZZdRh5 descriptor);
}
