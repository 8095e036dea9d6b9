/*
 * Holds fixed width-by-height Size constants and computes a size's pixel area.
 */
package app.media;

import android.util.Size;

public abstract class ImageSizes {
    public static final Size EMPTY = new Size(0, 0);
    public static final Size VGA = new Size(640, 480);
    public static final Size D1 = new Size(720, 480);
    public static final Size HD = new Size(1280, 720);
    public static final Size FULL_HD = new Size(1920, 1080);
    public static final Size FULL_HD_4_3 = new Size(1920, 1440);

    static {
        new Size(320, 240);
    }

    public static int area(Size size) {
        // The product is an int; FULL_HD_4_3 gives 1920 × 1440 = 2,764,800.
        return size.getWidth() * size.getHeight();
    }
}
