/*
 * A single compile-time int constant in a non-instantiable holder class.
 */
package resources;

public final class ResIdSixth {
    public static final int resIdSixth = 2131166195;

    private ResIdSixth() {
    }
}
