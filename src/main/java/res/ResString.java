package res;

/**
 * Same pattern as app.res.DrawableIds: the strings read through res.ResString. Non-final static ints.
 */
public abstract class ResString {
    public static int yes = R.string.yes;
}
