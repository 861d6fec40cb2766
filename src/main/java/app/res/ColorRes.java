package app.res;

/**
 * Same pattern as DrawableIds: the colours the screens read through this table. Non-final static ints.
 */
public abstract class ColorRes {
    public static int color_333333 = R.color.color_333333;
    public static int color_999999 = R.color.color_999999;
    public static int color_de5f5c69 = R.color.color_de5f5c69;
    public static int transparent = R.color.transparent;
    public static int white = R.color.white;
}
