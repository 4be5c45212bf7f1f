/*
 * Holds one style resource id, set once in a static initializer.
 */
package app.car.navigation;

public final class ThemeStyles {
  public static final int themeStyleId;

  static {
    themeStyleId = 2132083268;
  }

  private ThemeStyles() {
  }
}
