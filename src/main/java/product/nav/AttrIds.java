/*
 * Two int constants; attrIdSecond has the same value as ResIdFourth.resIdFourth.
 */
package product.nav;

public final class AttrIds {
    public static final int attrIdFirst = 2130772040;
    public static final int attrIdSecond = 2130772041;

    private AttrIds() {
    }
}
