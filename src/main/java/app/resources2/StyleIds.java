/*
 * Holds three style IDs as int constants in a class that cannot be instantiated.
 */
package app.resources2;

public final class StyleIds {

    private StyleIds() { }

    public static final int primaryStyle = 2130968630;
    public static final int secondaryStyle = 2130969312;
    public static final int accentStyle = 2130969611;
}
