/*
 * Sorts FaceState objects by score, highest first; because the arguments to Float.compare are
 * reversed, NaN scores come first.
 */
package io.talbevo.sdk;

import java.util.Comparator;

public final class DescendingScoreComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Float.compare(((FaceState) obj2).score, ((FaceState) obj).score);
    }
}
