/*
 * Static color helpers for Android views: scaling alpha, resolving theme color attributes to ints
 * or ColorStateLists, testing lightness, and compositing two colors. The resolvers share
 * resolveTypedValueColor. The Or and OrNull variants fall back when the theme lacks the attribute,
 * while resolveViewColor and resolveColorByName go through the throwing resolver.
 */
package app.colors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.google.android.material.resources.MaterialAttributes;

public class ColorUtils {
    private ColorUtils() {}

    /**
     * Multiplies the color's existing alpha by alpha/255 rather than replacing it; with integer
     * division, alpha 128 on a color whose alpha is 128 gives 128*128/255 = 64.
     */
    public static int withAlpha(int baseColor, int alpha) {
        int scaledAlpha = Color.alpha(baseColor) * alpha / 255;
        return androidx.core.graphics.ColorUtils.setAlphaComponent(baseColor, scaledAlpha);
    }

    public static int resolveColorOr(@NonNull Context context, @AttrRes int colorId, int defaultColor) {
        Integer color = resolveColorOrNull(context, colorId);
        return color != null ? color : defaultColor;
    }

    public static int resolveColorByName(Context context, int styleResId, String name) {
        TypedValue typedValue = MaterialAttributes.resolveTypedValueOrThrow(context, styleResId, name);
        return resolveTypedValueColor(context, typedValue);
    }

    public static int resolveViewColor(@NonNull View view, @AttrRes int colorId) {
        return resolveTypedValueColor(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, colorId));
    }

    public static int resolveViewColorOr(@NonNull View view, @AttrRes int colorId, int defaultColor) {
        return resolveColorOr(view.getContext(), colorId, defaultColor);
    }

    /**
     * Returns null when the theme does not define the attribute, which is what lets resolveColorOr
     * substitute its default.
     */
    public static Integer resolveColorOrNull(@NonNull Context context, @AttrRes int colorId) {
        TypedValue tv = MaterialAttributes.resolve(context, colorId);
        return (tv != null) ? Integer.valueOf(resolveTypedValueColor(context, tv)) : null;
    }

    /**
     * A resource reference is tried first so that a color selector resource keeps its states, and
     * an inline value becomes a single-color list. An inline value of 0 is treated like a missing
     * one and also yields null.
     */
    public static ColorStateList resolveColorStateList(@NonNull Context context, @AttrRes int colorId) {
        TypedValue tv = MaterialAttributes.resolve(context, colorId);
        if (tv == null) {
            return null;
        }

        if (tv.resourceId != Resources.ID_NULL) {
            return ContextCompat.getColorStateList(context, tv.resourceId);
        }

        if (tv.data != 0) {
            return ColorStateList.valueOf(tv.data);
        }

        return null;
    }

    public static boolean isLightColor(int color) {
        // Luminance must be strictly above 0.5; a color at exactly 0.5 counts as not light.
        return color != Color.TRANSPARENT && androidx.core.graphics.ColorUtils.calculateLuminance(color) > 0.5;
    }

    /**
     * Composites (overlays) the foreground color on top of the background color.
     */
    public static int compositeOver(int background, int foreground) {
        return androidx.core.graphics.ColorUtils.compositeColors(foreground, background);
    }

    /**
     * Composites color2, with its alpha scaled by weight, on top of color1.
     */
    public static int blendColors(int color1, int color2, float weight) {
        // For example, an opaque color2 (alpha 255) with weight 0.5 gets alpha round(127.5) = 128
        // before compositing, and weight 0 leaves an opaque color1 unchanged.
        return compositeOver(
                color1,
                androidx.core.graphics.ColorUtils.setAlphaComponent(color2, Math.round(Color.alpha(color2) * weight))
        );
    }

    public static int blendViewColors(@NonNull View view, int color1AttrId, int color2AttrId, float weight) {
        int color1 = resolveViewColor(view, color1AttrId);
        int color2 = resolveViewColor(view, color2AttrId);
        return blendColors(color1, color2, weight);
    }

    /**
     * resourceId is set when the attribute points at a color resource, which has to be loaded
     * through the context; otherwise data holds the color inline.
     */
    private static int resolveTypedValueColor(@NonNull Context context, @NonNull TypedValue tv) {
        return (tv.resourceId != Resources.ID_NULL)
                ? ContextCompat.getColor(context, tv.resourceId)
                : tv.data;
    }
}
