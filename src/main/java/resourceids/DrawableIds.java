package resourceids;

/**
 * Holds integer resource IDs for drawables; never instantiated.
 */
public final class DrawableIds {
    public static final int iconId = 2131558431;
    public static final int imageId = 2131558635;

    private DrawableIds() {
    }
}
