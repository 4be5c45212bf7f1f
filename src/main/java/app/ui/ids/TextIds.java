/*
 * Holds a single fixed text resource id; the class cannot be instantiated.
 */
package app.ui.ids;

public final class TextIds {

    public static final int textIdA = 0x7f150131;

    private TextIds() { /* hide */ }
}
