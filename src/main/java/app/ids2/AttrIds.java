/*
 * Holds one literal int constant, which the compiler copies into any class that reads it.
 */
package app.ids2;

public final class AttrIds {

  public static final int motionAttr = 2130772042;

  private AttrIds() {
    //no instance
  }
}
