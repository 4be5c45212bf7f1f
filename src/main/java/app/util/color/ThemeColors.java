/*
 * Resolves one color attribute against the context's theme. It returns 0 when the attribute has no
 * color value, and recycles the TypedArray in finally, even if getColor throws.
 */
package app.util.color;

import android.content.Context;
import android.content.res.TypedArray;

public class ThemeColors {

  public static int resolveColorAttr(int attributeResId, Context context) {
    TypedArray array = context.obtainStyledAttributes(new int[] {attributeResId});
    try {
      int color = array.getColor(0, 0);
      return color;
    } finally {
      array.recycle();
    }
  }

  private ThemeColors() {}
}
