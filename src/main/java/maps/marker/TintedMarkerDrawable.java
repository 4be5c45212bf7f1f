/*
 * Draws a marker bubble from two drawables in a fixed order. First the mask is drawn, then the
 * fill color is painted only where the mask left pixels, and the shadow goes on top last.
 * setBounds forwards the same bounds to both layers, and the padding comes from the mask alone.
 * Alpha and color filters are not supported and throw UnsupportedOperationException.
 */
package maps.marker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.google.maps.android.R;

class TintedMarkerDrawable extends Drawable{

    private final Drawable background;

    private final Drawable foreground;

    // fill color
    private int tint = Color.WHITE;


    public TintedMarkerDrawable(Context context) {
        background = ContextCompat.getDrawable(context, R.drawable.amu_bubble_mask);
        foreground = ContextCompat.getDrawable(context, R.drawable.amu_bubble_shadow);
    }

    public void setFillColor(int color) {
        tint = color;
    }


    @Override
    public void draw(Canvas canvas) {
        background.draw(canvas);

        // Draw the fill color
        canvas.drawColor(tint, PorterDuff.Mode.SRC_IN);

        // The shadow is drawn after the tint so it is not recolored.
        foreground.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // The bubble shape leaves transparent areas, so it is reported as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean getPadding(Rect padding) {
        // The padding comes from the mask layer, which sets the inner margins IconGenerator
        // applies to the bubble.
        return background.getPadding(padding);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        // Both layers get the same bounds so the shadow lines up over the tinted mask.
        background.setBounds(left, top, right, bottom);
        foreground.setBounds(left, top, right, bottom);
    }

    @Override
    public void setBounds(Rect bounds) {
        background.setBounds(bounds);
        foreground.setBounds(bounds);
    }
}
