/*
 * Binds a layout whose root is a ConstraintLayout to typed references for its five required child
 * views. bind() looks up each child by resource id. It returns the binding only when all five are
 * found, and otherwise throws an error naming the first missing id.
 */
package app.ui.binding5;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.ResourceIds;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.ui.components.LineHeightTextView;
import com.google.android.material.button.MaterialButton;

public final class ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LineHeightTextView descriptionView;

  private ItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton actionButton,
      @NonNull TextView titleView, @NonNull FrameLayout contentFrame, @NonNull ImageView iconView,
      @NonNull LineHeightTextView descriptionView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.contentFrame = contentFrame;
    this.iconView = iconView;
    this.descriptionView = descriptionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The lookups run in a fixed order: action button, title, content frame, icon, description. The
   * first lookup that fails stops the search, and id still holds the id that failed, which the
   * error message then reports.
   */
  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the successful return and falls through to the
    // error path below it.
    missingId: {
      id = ResourceIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.descriptionView;
      LineHeightTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout, or this cast fails with a
      // ClassCastException.
      return new ItemBinding((ConstraintLayout) rootView, actionButton, titleView, contentFrame,
          iconView, descriptionView);
    }
    // getResourceName turns the numeric id into its readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
