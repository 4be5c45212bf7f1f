/*
 * Holds two fixed int id constants in a class with no public constructor.
 */
package app.base.viewmodel;

public final class LayoutIds {
    public static final int layoutPrimaryId = 2130969864;

    public static final int layoutSecondaryId = 2130969865;

    private LayoutIds() {}
}
