/*
 * Two compile-time int constants; the private constructor blocks instantiation.
 */
package resources;

public final class ResIdFifth {
    public static final int resIdFifthA = 2131099762;
    public static final int resIdFifthB = 2131099978;

    private ResIdFifth() {
    }
}
