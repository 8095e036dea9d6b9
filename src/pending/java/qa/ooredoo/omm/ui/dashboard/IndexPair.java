package qa.ooredoo.omm.ui.dashboard;

import carousel.CarouselItem;

/**
 * An immutable pair of ints used as a carousel item.
 */
public final class IndexPair implements CarouselItem {
    public final int first;
    public final int second;

    public IndexPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

}
