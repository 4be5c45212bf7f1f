/*
 * Holds three layout resource ids as compile-time int constants, which are inlined at each use;
 * the private constructor blocks instantiation.
 */
package app.resources.layout;

/**
 * Layout resource id constants.
 */
public final class LayoutIds {
    public static final int layoutOne = 2131558660;

    public static final int layoutThree = 2131558934;

    public static final int layoutTwo = 2131558755;

    private LayoutIds() {}
}
