/*
 * Holds one literal int constant. The private constructor prevents instances.
 */
package themeids;

public final class ThemeIds {
    public static final int themeStyleId = 2132082993;

    private ThemeIds() {
    }
}
