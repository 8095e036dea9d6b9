/*
 * Declares a check of a BaseBinding against a Name, a Collection lookup per BaseBinding, and a
 * mapping from CursorAdapterBase to xI3UZZdRh5, with no behaviour of its own.
 */
package app.kotlin.resolution;

import java.util.Collection;

import jf.BaseBinding;
import jf.CursorAdapterBase;
import jf.Name;
import kotlin.reflect.jvm.internal.impl.descriptors.xI3UZZdRh5;

public interface ClassDescriptorResolver {
    boolean isSubclassOf(BaseBinding binding, Name name);

    Collection getSubclasses(BaseBinding binding);

    xI3UZZdRh5 resolve(CursorAdapterBase cursorAdapter);
}
