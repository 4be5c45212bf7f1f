/*
 * Holds R.drawable ids for counter plus and minus buttons, their layer variants, price icons, the
 * trash icon and similar images. Each field is an int id, and loading the image stays with the
 * caller.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableResources {
    public static final int applyButtonTrailingIcon = R.drawable.apply_button_trailing_icon;
    public static final int averagePriceErrorIcon = R.drawable.average_price_error_icon;
    public static final int averagePriceIcon = R.drawable.average_price_icon;
    /**
     * drawableResource, drawables, get, painter, painterResource and vectorResource are names of
     * drawable files. Despite matching Compose function names, these fields are ids and not
     * loaders.
     */
    public static final int drawableResource = R.drawable.drawable_resource;
    public static final int drawables = R.drawable.drawables;
    public static final int get = R.drawable.get;
    public static final int minusDeactivatedLayer = R.drawable.minus_deactivated_layer;
    public static final int minusLayer = R.drawable.minus_layer;
    public static final int painter = R.drawable.painter;
    public static final int painterResource = R.drawable.painter_resource;
    /**
     * plus and plusDeactivated hold the same ids as DrawableIds.PLUS and
     * DrawableIds.PLUS_DEACTIVATED. The Layer fields are separate drawables with their own ids.
     */
    public static final int plus = R.drawable.plus;
    public static final int plusDeactivated = R.drawable.plus_deactivated;
    public static final int plusDeactivatedLayer = R.drawable.plus_deactivated_layer;
    public static final int plusLayer = R.drawable.plus_layer;
    public static final int trash = R.drawable.trash;
    public static final int vectorResource = R.drawable.vector_resource;

    private DrawableResources() {
    }
}
