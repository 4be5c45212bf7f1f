/*
 * Holds three int constants: two are assigned in a static initializer, and one is read from the
 * drawable resource class.
 */
package app.ids.resources;

public final class DrawableIds {
  public static final int firstId;

  public static final int secondId;

  private DrawableIds() {
  }

  static {
    firstId = 2131231872;
    secondId = 2131231896;
  }

    public static final int imagePlaceholder = com.calleria.albevo.R.drawable.image_placeholder;
}
