/*
 * Two fixed drawable id literals, plus cardVerified and cardUnverified, which take their values
 * from R.color ids rather than from drawables.
 */
package app.res.misc;

public final class DrawableIds {

    public static final int drawableIdA = 0x7f060060;
    public static final int drawableIdB = 0x7f060072;
    public static final int cardVerified = com.calleria.albevo.R.color.card_verified;
    public static final int cardUnverified = com.calleria.albevo.R.color.card_unverified;

    private DrawableIds() { /* hide */ }
}
