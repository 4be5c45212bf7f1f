/*
 * Holds one drawable resource id as a compile-time constant; the private constructor blocks
 * instantiation.
 */
package app.resources.ids2;

/**
 * Resource id constants.
 */
public final class ResourceIds {
    public static final int drawableId = 2131230872;

    private ResourceIds() {}
}
