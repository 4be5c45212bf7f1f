/*
 * Four attribute resource ids stored as fixed int literals; the private constructor keeps the
 * class from being instantiated.
 */
package app.ids;

@SuppressWarnings("unused")
public final class AttrIds {

    public static final int attrIdA = 0x7f010035;
    public static final int attrIdB = 0x7f010036;
    public static final int attrIdC = 0x7f010037;
    public static final int attrIdD = 0x7f010038;

    private AttrIds() { /* hide */ }
}
