// Stands in for the skeleton-loading library's styleable (an outside library embedded in app/skeleton,
// served by no registry): the attribute array SkeletonConstraintLayout hands obtainStyledAttributes,
// made of this app's own attributes (src/main/res/values/attrs.xml), in ascending id order, each at the
// index the layout reads it from.
package styleable;

import qa.ooredoo.omm.R;

public final class SkeletonStyleable {
    private SkeletonStyleable() {
    }

    public static final int[] attributes = {
        R.attr.skeletonShow,                // 0
        R.attr.skeletonRoundCorners,        // 1
        R.attr.skeletonAnimationDuration,   // 2
        R.attr.skeletonShowInEditMode,      // 3
        R.attr.skeletonHighlightBlurRadius, // 4
        R.attr.skeletonLightnessOffset,     // 5
        R.attr.skeletonHighlightWidth,      // 6
        R.attr.skeletonAnimationSpeed,      // 7
        R.attr.skeletonColor,               // 8
        R.attr.skeletonCornerRadius,        // 9
        R.attr.skeletonEnabled,             // 10
    };
}
