/*
 * Wraps a ConstraintLayout-rooted list item made of a divider, two images, a progress bar and two
 * texts. bind looks up the six children by ID in order and throws a NullPointerException naming
 * the first one not found. Otherwise it builds the binding, whose getRoot returns the original
 * root view.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;

public final class ProgressItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class can serve as the divider without a ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  private ProgressItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.progressBar = progressBar;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this label skips the constructor and jumps to the error path, where id still
    // holds the ID just tried.
    missingId: {
      id = R.id.progress_item_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.progress_item_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      // secondImage is found under icon_image, the same ID ProgressBarrierBinding uses for its
      // iconImage, and progress_bar is shared the same way. Lookups are limited to this root, so
      // the two layouts do not interfere.
      id = R.id.icon_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_item_first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.progress_item_second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root cast means this binding can only wrap a layout whose top view is a
      // ConstraintLayout.
      return new ProgressItemBinding((ConstraintLayout) rootView, divider, firstImage, secondImage,
          progressBar, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
