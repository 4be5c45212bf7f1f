/*
 * Holds two fixed int constants in a class with no public constructor.
 */
package app.base.viewmodel;

public final class StyleIds {
    public static final int attrStyleId = 2130771999;

    public static final int attrThemeId = 2130772042;

    private StyleIds() {}
}
