/*
 * One compile-time int constant; callers inline it when they are compiled.
 */
package attrs;

public final class ResIdFirst {
    public static final int resIdFirst = 2130969707;

    private ResIdFirst() {
    }
}
