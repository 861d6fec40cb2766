package app.res;

/**
 * Same pattern as DrawableIds: the dialog themes. Non-final static ints.
 */
public abstract class ResStyle {
    public static int BottomDialogStyle = R.style.BottomDialogStyle;
    public static int DialogStyle = R.style.DialogStyle;
}
