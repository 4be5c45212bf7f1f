/*
 * Binds a status row whose root is a ConstraintLayout holding an image, a StatusIconView and a
 * text view. Only bind() is offered; OrderCardBinding.bind calls it with the row view found inside
 * the order card. bind() looks up the three children in order and returns a binding only when all
 * exist. Otherwise it throws NullPointerException naming the first missing id, and that exception
 * also surfaces from OrderCardBinding.bind.
 */
package ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calleria.feature_order.orderTracking.presentation.view.StatusIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.R;

public final class StatusRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final StatusIconView statusIcon;

  @NonNull
  public final AppCompatTextView statusText;

  private StatusRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView statusImage,
      @NonNull StatusIconView statusIcon, @NonNull AppCompatTextView statusText) {
    this.root = root;
    this.statusImage = statusImage;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusRowBinding bind(@NonNull View rootView) {
    int id;
    // Leaves the block with id set to the first view that is missing.
    missingId: {
      id = R.id.statusImage;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      StatusIconView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Example: if statusImage and statusIcon are found but statusText is absent, id is left at
      // R.id.statusText and the message names it; the cast of rootView to ConstraintLayout happens
      // only after all three are found.
      return new StatusRowBinding((ConstraintLayout) rootView, statusImage, statusIcon, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
