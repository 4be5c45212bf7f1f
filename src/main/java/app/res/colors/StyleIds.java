/*
 * Two style resource ids kept as fixed int literals; not instantiable.
 */
package app.res.colors;

public final class StyleIds {

    public static final int styleIdA = 0x7f130005;
    public static final int styleIdB = 0x7f130006;

    private StyleIds() { /* hide */ }
}
