/*
 * Groups four drawable IDs as int constants in a class whose private constructor blocks
 * instantiation.
 */
package app.resources2;

public final class DrawableIds {

    private DrawableIds() { }

    public static final int primaryDrawable = 2131231370;
    public static final int secondaryDrawable = 2131231372;
    public static final int tertiaryDrawable = 2131231374;
    public static final int footerDrawable = 2131231985;
}
