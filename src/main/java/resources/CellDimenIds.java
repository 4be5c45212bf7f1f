package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CellDimenIds {
    public static final int cell_corner_radius = R.dimen.cell_corner_radius;
    public static final int cell_shadow_blur_radius = R.dimen.cell_shadow_blur_radius;
    public static final int cell_shadow_corner_radius = R.dimen.cell_shadow_corner_radius;
    public static final int cell_shadow_offset_y = R.dimen.cell_shadow_offset_y;

    private CellDimenIds() {
    }
}
