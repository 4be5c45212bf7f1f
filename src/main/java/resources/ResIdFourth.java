/*
 * One int constant, equal in value to AttrIds.attrIdSecond; not instantiable.
 */
package resources;

public final class ResIdFourth {
    public static final int resIdFourth = 2130772041;

    private ResIdFourth() {
    }
}
