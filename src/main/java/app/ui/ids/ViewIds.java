/*
 * Two view id constants as fixed literals; the private constructor blocks instances.
 */
package app.ui.ids;

public final class ViewIds {

    public static final int viewIdA = 0x7f0a017a;
    public static final int viewIdB = 0x7f0a017e;

    private ViewIds() { /* hide */ }
}
