/*
 * Wraps a single Java annotation in a final field, typed as n0_2.
 */
package app.metadata;

import java.lang.annotation.Annotation;

import kotlin.reflect.jvm.internal.impl.descriptors.n0_2;

public final class AnnotationWrapper implements n0_2 {
    public final Annotation annotation;

    public AnnotationWrapper(Annotation annotation) {
        this.annotation = annotation;
    }
}
