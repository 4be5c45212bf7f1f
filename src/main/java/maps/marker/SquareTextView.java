/*
 * Makes a TextView measure as a square and shifts its drawing so the text sits centred in that
 * square. onMeasure takes the larger side as both dimensions and records the leftover space in
 * offsetX or offsetY. draw then moves the canvas by half of that offset before the normal text
 * drawing.
 */
package maps.marker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * {@link android.widget.TextView} subclass that centers text inside a square bounding box
 */
@SuppressLint("AppCompatCustomView")
public class SquareTextView extends TextView {

    private int offsetY = 0;
    private int offsetX = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        // Halving the leftover space gives equal margins on both sides of the shorter side;
        // integer division drops one pixel when the offset is odd.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Make sure that the View is a square.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int finalWidth = Math.max(width, height);

        // Example: measured 60 wide by 20 high gives offsetY 40 and a 60 by 60 square, and draw
        // moves down 20. When width equals height, both offsets end up 0.
        if (width > height) {
            offsetX = 0;
            offsetY = width - height;
        } else {
            offsetY = 0;
            offsetX = height - width;
        }

        // Set the measured dimensions for this View
        this.setMeasuredDimension(finalWidth, finalWidth);

    }
}
