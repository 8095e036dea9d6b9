/*
 * Holds three fixed int arrays as public static fields. Their values are never computed here. The
 * references are final, but callers can still overwrite the elements.
 */
package app.sensor;

public
abstract class AttributeIds{

    public static final int[] baseAttrs = new int[]{
            2130969963,
            2130969964,
            2130969966,
            2130969969
    };

    public static final int[] styleAttrs = new int[] { 2130969968 };

    public static final int[] mediaAttrs =
            new int[] {
                    2130969965,
                    2130969967,
                    2130969970,
                    2130969971,
                    2130969972
            };

}
