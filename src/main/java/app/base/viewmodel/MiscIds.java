/*
 * Holds one fixed int id constant in a class with no public constructor.
 */
package app.base.viewmodel;

public final class MiscIds {
    public static final int itemId = 2131427330;

    private MiscIds() {}
}
