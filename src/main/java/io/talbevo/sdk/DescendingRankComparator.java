/*
 * Sorts FaceDetection objects by rank, highest first, by passing them to Float.compare in reversed
 * order.
 */
package io.talbevo.sdk;

import java.util.Comparator;

public final class DescendingRankComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return Float.compare(((FaceDetection) obj2).rank, ((FaceDetection) obj).rank);
    }
}
