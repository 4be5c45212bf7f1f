/*
 * Holds one fixed int id constant in a class with no public constructor.
 */
package app.base.viewmodel;

public final class IdResources {
    public static final int idPrimary = 2131296271;

    private IdResources() {}
}
