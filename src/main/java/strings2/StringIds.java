/*
 * Three compile-time int constants, inlined by javac into any code reading them.
 */
package strings2;

public final class StringIds {
    public static final int resIdStringOne = 2132082992;
    public static final int resIdStringTwo = 2132083193;
    public static final int resIdStringThree = 2132083233;

    private StringIds() {
    }
}
