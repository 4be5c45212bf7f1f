/*
 * Holds two fixed int view id constants in a class with no public constructor.
 */
package viewids;

public final class ViewIds {
    public static final int titleViewId = 2131363510;

    public static final int messageViewId = 2131364161;

    private ViewIds() {}
}
