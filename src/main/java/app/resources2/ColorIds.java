/*
 * Holds one color ID as an int constant in a class that cannot be instantiated.
 */
package app.resources2;

public final class ColorIds {

    private ColorIds() { }

    public static final int primaryColor = 2131427401;
}
