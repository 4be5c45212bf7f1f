/*
 * Holds four literal int constants; Java inlines them into callers, so changing one requires
 * recompiling those callers.
 */
package app.resources;

public final class ImageResIds {

  public static final int logoRes = 2131231395;

  public static final int cardRes = 2131231437;

  public static final int bannerRes = 2131231490;

  public static final int badgeRes = 2131231890;

  private ImageResIds() {
    //no instance
  }
}
