/*
 * Holds a single int constant in a class that cannot be instantiated.
 */
package attrs;

public final class ResIdSecond {
    public static final int resIdSecond = 2131363521;

    private ResIdSecond() {
    }
}
