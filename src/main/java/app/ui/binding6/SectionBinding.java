/*
 * Holds typed references for a LinearLayoutCompat section with two dividers, a caption and two
 * nested bindings, a ProgressCardBinding and a ProgressItemBinding. Every field is final and set
 * once in the private constructor, and getRoot returns the stored root.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  /**
   * Stored as nested bindings rather than views; the two included sections use different binding
   * types.
   */
  @NonNull
  public final ProgressCardBinding firstSection;

  @NonNull
  public final ProgressItemBinding secondSection;

  @NonNull
  public final TextView captionText;

  private SectionBinding(@NonNull LinearLayoutCompat rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull ProgressCardBinding firstSection,
      @NonNull ProgressItemBinding secondSection, @NonNull TextView captionText) {
    this.root = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstSection = firstSection;
    this.secondSection = secondSection;
    this.captionText = captionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }
}
