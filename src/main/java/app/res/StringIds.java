package app.res;

/**
 * Same pattern as DrawableIds: the titles of the exam guide articles. Non-final static ints.
 */
public abstract class StringIds {
    public static int zx_title1 = R.string.zx_title1;
    public static int zx_title2 = R.string.zx_title2;
    public static int zx_title3 = R.string.zx_title3;
    public static int zx_title4 = R.string.zx_title4;
    public static int zx_title5 = R.string.zx_title5;
    public static int zx_title6 = R.string.zx_title6;
    public static int zx_title7 = R.string.zx_title7;
}
