package elevation;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.resources.MaterialAttributes;

public class ElevationOverlay {

  /** Alpha applied to the color layered on top of the overlay. */
  private static final int OVERLAY_ALPHA = (int) Math.round(255 * 0.02);

  /** Whether surfaces with a color and an overlay should display the overlay. */
  private final boolean enabled;

  /** The color overlaid on surfaces with increasing elevation values. */
  private final int elevationOverlayColor;

  /** Color layered on top when the overlay alpha is positive; 0 disables it. */
  private final int overlaidColor;

  /** The surface color that receives the overlay. */
  private final int surfaceColorValue;

  private final float displayDensity;

  public ElevationOverlay(
          boolean themeElevationOverlayEnabled,
          int elevationOverlayColor,
          int overlaidColor,
          int surfaceColorValue,
          float displayDensity) {
    this.enabled = themeElevationOverlayEnabled;
    this.overlaidColor = overlaidColor;
    this.elevationOverlayColor = elevationOverlayColor;
    this.surfaceColorValue = surfaceColorValue;
    this.displayDensity = displayDensity;
  }

  public ElevationOverlay(@NonNull Context context) {
    this(
            MaterialAttributes.resolveBoolean(
                    context, R.attr.elevationOverlayEnabled, false),
            MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0),
            MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0),
            MaterialColors.getColor(context, R.attr.colorSurface, 0),
            context.getResources().getDisplayMetrics().density);
  }

  /**
   * Compares ignoring alpha, so a translucent copy of the surface color still counts as the
   * surface.
   */
  private boolean isOpaqueSurfaceColor(int color) {
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColorValue;
  }

  /**
   * Calculates the alpha of the color that should be overlaid on surfaces with the given elevation
   * value. This is calculated as {@code (4.5 * log(elevation / density + 1) + 2) / 100}, capped at 1.
   */
  public float calculateOverlayAlpha(float elevation) {
    // Non-positive density or elevation yields no overlay, which also avoids dividing by zero.
    if (displayDensity <= 0 || elevation <= 0) {
      return 0;
    }

    // Example: elevation 8px at density 2 gives 4dp, alpha (4.5*ln(5)+2)/100, about 0.092.
    float dp = elevation / displayDensity;
    return Math.min(((4.5f * (float) Math.log1p(dp) + 2f) / 100f), 1f);
  }

  public int compositeOverlay(int color, float elevation) {
    float alpha = calculateOverlayAlpha(elevation);
    // The input alpha is saved and restored at the end, so blending works on an opaque color and
    // the caller's transparency is kept.
    int originalAlpha = Color.alpha(color);
    color = ColorUtils.setAlphaComponent(color, 255);
    int layeredColor = MaterialColors.layer(color, elevationOverlayColor, alpha);

    // The second layer is skipped at zero elevation and when overlaidColor is 0.
    if (alpha > 0 && overlaidColor != 0) {
      // Layer the second color on top with a fixed alpha.
      int elevationOverlay = ColorUtils.setAlphaComponent(overlaidColor, OVERLAY_ALPHA);
      layeredColor = MaterialColors.layer(layeredColor, elevationOverlay);
    }

    return ColorUtils.setAlphaComponent(layeredColor, originalAlpha);
  }

  /**
   * Returns the color unchanged unless the overlay is enabled and the color matches the surface
   * color.
   */
  public int compositeOverlayIfEnabled(int color, float elevation) {
    if (this.enabled && isOpaqueSurfaceColor(color)) {
      return compositeOverlay(color, elevation);
    } else {
      return color;
    }
  }

  public int compositeSurface(float elevation) {
    return compositeOverlayIfEnabled(surfaceColorValue, elevation);
  }

  public boolean isThemeElevationOverlayEnabled() {
    return enabled;
  }
}
