/*
 * Binds a ConstraintLayout-rooted empty-state layout by looking up its button, title, icon and
 * subtitle views by id and holding them in final fields. bind looks the four views up in a fixed
 * order, stops at the first one not found, and throws with that view's resource name, so a binding
 * exists only when each lookup succeeded. The root is cast at the end, so a root of another type
 * throws ClassCastException instead.
 */
package app.binding5;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.res.ActionIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class EmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView subtitleText;

  private EmptyStateBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton,
      @NonNull MaterialTextView titleText, @NonNull ImageView iconImage,
      @NonNull MaterialTextView subtitleText) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each break leaves the block with id still set to the failed lookup; for example, if both
    // title and subtitle are missing, the lookups stop at the title and only its name is reported.
    missingId: {
      id = ActionIds.emptyStateActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ActionIds.emptyStateTitleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ActionIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ActionIds.subtitleText;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new EmptyStateBinding((ConstraintLayout) rootView, actionButton, titleText, iconImage,
          subtitleText);
    }
    // getResourceName turns the int id into its "package:type/entry" form for the message, and
    // throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
