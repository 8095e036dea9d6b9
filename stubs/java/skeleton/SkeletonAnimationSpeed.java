// Stands in for the skeleton-loading library's SkeletonAnimationSpeed (an outside library embedded in
// app/skeleton, served by no registry): the shimmer speeds a skeleton layout's speed attribute names,
// slowest first, each with its sweep duration in milliseconds. The layout reads them by ordinal
// (default ordinal 1, the drawer's own default duration).
package skeleton;

public enum SkeletonAnimationSpeed {
    SLOW(2000),
    NORMAL(1300),
    FAST(800);

    public final int millis;

    SkeletonAnimationSpeed(int millis) {
        this.millis = millis;
    }
}
