/*
 * Renders map-marker icons as bitmaps from an inflated text-bubble view. The constructor inflates
 * the bubble, finds its RotationLayout and text view, and applies the default style. That style
 * tints a TintedMarkerDrawable and copies its padding onto the bubble. The makeIcon methods
 * measure and lay out that view at its natural size and draw it into a transparent bitmap,
 * rotating the canvas by the rotation field. The setters change the shared containerView,
 * contentView and textView state, so they must run before makeIcon to show up in the next bitmap.
 */
package maps.marker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.R;
import com.google.maps.android.ui.RotationLayout;

public class IconGenerator {

    private final static int STYLE_DEFAULT = 1;
    private final static int STYLE_WHITE = 2;
    private final static int STYLE_RED = 3;
    private final static int STYLE_BLUE = 4;
    private final static int STYLE_GREEN = 5;
    private final static int STYLE_PURPLE = 6;
    private final static int STYLE_ORANGE = 7;

    private final Context container;
    private int rotation;
    /**
     * The tinted bubble drawable is kept so setBackgroundColor can recolor this same drawable and
     * reapply it.
     */
    private TintedMarkerDrawable background;
    private ViewGroup containerView;
    private View contentView;
    private RotationLayout rotationLayout;
    private TextView textView;
    private float anchorY = 1;
    private float anchorX = 0.5f;

    //region private methods for styles


    private static int getColorForStyle(int style) {
        // These are packed ARGB ints; STYLE_DEFAULT and any unknown style fall to the default
        // branch, which returns the same value as STYLE_WHITE.
        switch (style) {
            case STYLE_WHITE:
                return -1;
            case STYLE_RED:
                return -3407872;
            case STYLE_BLUE:
                return -16737844;
            case STYLE_GREEN:
                return -10053376;
            case STYLE_PURPLE:
                return -6736948;
            case STYLE_ORANGE:
                return -30720;
            default:
                return -1;
        }
    }

    private static int getTextAppearanceForStyle(int style) {
        // The five coloured styles get the light text appearance, while white, default and unknown
        // styles get the dark one.
        switch (style) {
            case STYLE_RED:
            case STYLE_BLUE:
            case STYLE_GREEN:
            case STYLE_PURPLE:
            case STYLE_ORANGE:
                return R.style.amu_Bubble_TextAppearance_Light;
            default:
                return R.style.amu_Bubble_TextAppearance_Dark;
        }
    }


    //endregion

    public IconGenerator(Context context) {
        this.rotation = ROTATION_NONE;
        this.background = new TintedMarkerDrawable(context);
        this.container = context;
        // The inflated view has no parent, so it is never attached to a window and is only
        // measured and drawn by hand in makeIcon.
        this.containerView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.amu_text_bubble, null);
        this.rotationLayout = (RotationLayout) containerView.getChildAt(0);
        // textView must be set before setStyle runs below, because setTextAppearance skips its
        // work when textView is null.
        this.textView = rotationLayout.findViewById(R.id.amu_text);
        this.contentView = textView;
        this.setStyle(STYLE_DEFAULT);
    }

    public Bitmap makeIcon() {
        // An UNSPECIFIED spec with size 0 lets the bubble measure at its natural size, with no
        // limit from outside.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        containerView.measure(measureSpec, measureSpec);
        int measuredWidth = containerView.getMeasuredWidth();
        int measuredHeight = containerView.getMeasuredHeight();
        // Layout must follow measure before draw, or the children keep zero bounds and the bitmap
        // stays empty.
        containerView.layout(0, 0, measuredWidth, measuredHeight);
        // For sideways rotations the bitmap swaps width and height; a view measured 100 by 40
        // gives a 40 by 100 bitmap.
        if (rotation == ROTATION_LEFT || rotation == ROTATION_RIGHT) {
            //noinspection SuspiciousNameCombination
            measuredHeight = containerView.getMeasuredWidth();
            //noinspection SuspiciousNameCombination
            measuredWidth = containerView.getMeasuredHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0x00000000);
        Canvas canvas = new Canvas(bitmap);
        switch (rotation) {
            case ROTATION_NONE:
                break;
            case ROTATION_RIGHT:
                // With the 40 by 100 bitmap, translating by 40 and then turning 90 degrees lays
                // the view's 100-pixel width down the bitmap's height.
                canvas.translate(measuredWidth, 0);
                canvas.rotate(90);
                break;
            case ROTATION_DOWN:
                // A half turn about the centre keeps the same size, so width and height are not
                // swapped.
                canvas.rotate(180, measuredWidth / 2, measuredHeight / 2);
                break;
            case ROTATION_LEFT:
                canvas.translate(0, measuredHeight);
                canvas.rotate(270);
                break;
            default:
                break;
        }
        containerView.draw(canvas);
        return bitmap;
    }

    /**
     * If the content view has no TextView under R.id.amu_text, the text is dropped and the icon is drawn
     * without it.
     */
    public Bitmap makeIconWithText(CharSequence text) {
        if (textView != null) {
            textView.setText(text);
        }
        return makeIcon();
    }

    public void setBackground(Drawable background) {
        containerView.setBackgroundDrawable(background);
        // The drawable's own padding becomes the bubble's padding so the content sits inside the
        // bubble shape; a null background resets the padding to zero.
        if (background != null) {
            Rect rect = new Rect();
            background.getPadding(rect);
            containerView.setPadding(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            containerView.setPadding(0, 0, 0, 0);
        }
    }

    public void setBackgroundColor(int color) {
        background.setFillColor(color);
        // Setting the fill color only stores it, so the drawable is reapplied to repaint the
        // bubble and refresh its padding.
        setBackground(background);
    }

    public void setContentView(View view) {
        rotationLayout.removeAllViews();
        rotationLayout.addView(view);
        contentView = view;
        // textView is found again in the new content; if the view has no TextView under amu_text
        // it becomes null and later text calls do nothing.
        if (rotationLayout.findViewById(R.id.amu_text) instanceof TextView) {
            textView = rotationLayout.findViewById(R.id.amu_text);
        } else {
            textView = null;
        }
    }

    public void setStyle(int style) {
        setBackgroundColor(getColorForStyle(style));
        // The text appearance is applied with the Context given to the constructor.
        setTextAppearance(this.container, getTextAppearanceForStyle(style));
    }

    public void setTextStyle(int style) {
        setTextAppearance(container, style);
    }

    public void setTextAppearance(Context context, int resid) {
        if (textView != null) {
            textView.setTextAppearance(context, resid);
        }
    }

    private static final int ROTATION_NONE = 0, ROTATION_RIGHT = 1, ROTATION_DOWN = 2, ROTATION_LEFT = 3;
}
