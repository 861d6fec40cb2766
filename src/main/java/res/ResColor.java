package res;

/**
 * Same pattern as app.res.DrawableIds: the colours read through res.ResColor. Non-final static ints.
 */
public abstract class ResColor {
    public static int color_f5f5f5 = R.color.color_f5f5f5;
}
