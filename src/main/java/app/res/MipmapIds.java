/*
 * Copies the two launcher and splash mipmap IDs from R.mipmap.
 */
package app.res;

public abstract class MipmapIds {
    // @mipmap/ic_launcher
    public static int ic_launcher = R.mipmap.ic_launcher;
    // @mipmap/splash
    public static int splash = R.mipmap.splash;
}
