/*
 * Holds typed references to the four child views of an avatar layout whose root is a
 * ConstraintLayout. The static bind method looks up each child by resource ID in a fixed order. If
 * all are found it passes them to the private constructor; otherwise it throws, naming the first
 * ID that was not found. getRoot then returns the same root view that was given to bind.
 */
package app.ui.binding6;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ShapeableImageView photoImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private AvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull ShapeableImageView photoImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.photoImage = photoImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block to one shared error path. id is
    // assigned just before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches under the root and infers its return type from the variable. A
      // view with this ID but a different class therefore fails with ClassCastException, not null.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_photo_image;
      ShapeableImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.avatar_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avatar_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here, even after all four children were found.
      return new AvatarBinding((ConstraintLayout) rootView, avatarImage, photoImage, titleText,
          subtitleText);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
