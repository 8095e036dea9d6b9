package app.skeleton

/**
 * A layout that can draw itself as a skeleton placeholder; its drawer also lays out the skeleton
 * rects of the skeleton layouts nested in it.
 */
interface SkeletonView {
    val skeletonDrawer: AbstractSkeletonDrawer
}
