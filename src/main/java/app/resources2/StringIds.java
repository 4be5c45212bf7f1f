/*
 * Holds two string IDs as int constants; the class is not instantiable.
 */
package app.resources2;

public final class StringIds {

    private StringIds() { }

    public static final int primaryString = 2131099717;
    public static final int secondaryString = 2131099718;
}
