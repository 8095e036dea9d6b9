/*
 * Fills three ordinal-to-case tables, for Direction, Alignment and ImageView.ScaleType, and stores
 * the ScaleType table in the public field: CENTER_CROP gives 1, CENTER_INSIDE 2, FIT_CENTER 3, and
 * every other scale type 0.
 */
package app.util;

import android.widget.ImageView;

public abstract class EnumOrdinalMap {
    public static final int[] $SwitchMap$app$util$Direction;

    static {
        // Direction slots 0 to 3 get 1 to 4 by fixed index, so Direction needs at least four
        // constants or ArrayIndexOutOfBoundsException escapes the catch.
        int[] directionMap = new int[Direction.values().length];
        try {
            directionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Direction direction = Direction.LEFT_TO_RIGHT;
            directionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Direction direction = Direction.LEFT_TO_RIGHT;
            directionMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Direction direction = Direction.LEFT_TO_RIGHT;
            directionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        // Alignment slots 0 to 6 get 1 to 7 the same way, so Alignment needs at least seven
        // constants.
        int[] alignmentMap = new int[Alignment.values().length];
        try {
            alignmentMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Alignment alignment = Alignment.CENTER;
            alignmentMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Alignment alignment = Alignment.CENTER;
            alignmentMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Alignment alignment = Alignment.CENTER;
            alignmentMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            Alignment alignment = Alignment.CENTER;
            alignmentMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            Alignment alignment = Alignment.CENTER;
            alignmentMap[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            Alignment alignment = Alignment.CENTER;
            alignmentMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        int[] scaleTypeMap = new int[ImageView.ScaleType.values().length];
        try {
            // These entries look up each ScaleType's own ordinal, so the case numbers follow the
            // constants whatever their declared order.
            scaleTypeMap[ImageView.ScaleType.CENTER_CROP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            scaleTypeMap[ImageView.ScaleType.FIT_CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$util$Direction = scaleTypeMap;
    }
}
