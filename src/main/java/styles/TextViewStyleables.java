package styles;

import com.calleria.albevo.R;

/**
 * Styleable under the names the code uses; each is the app R value of the same styleable: the
 * text view attributes, and the index of lineHeight in them.
 */
public final class TextViewStyleables {
    public static final int[] TextView = R.styleable.AppCompatTextView;
    public static final int TextView_lineHeight = R.styleable.AppCompatTextView_lineHeight;

    private TextViewStyleables() {
    }
}
