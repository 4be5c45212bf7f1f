/*
 * Binds a form-field layout to seven child views: an action button, the text field and its
 * TextInputLayout, start and end icons, a title and an error line. The static bind method resolves
 * each id in a fixed order, stopping at the first view it cannot find. It then throws naming that
 * id; otherwise it passes all seven views and the root to the private constructor. Callers read
 * the public final fields directly, and getRoot returns the ConstraintLayout.
 */
package app.ui.binding11;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ResourceIds;

public final class InputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  /**
   * The input and inputLayout views are bound separately by their own ids, and nothing in this
   * class checks that one is nested in the other.
   */
  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView errorText;

  private InputLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull TextInputEditText input, @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull TextInputLayout inputLayout, @NonNull AppCompatTextView titleText,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.button = button;
    this.input = input;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.inputLayout = inputLayout;
    this.titleText = titleText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputLayoutBinding bind(@NonNull View rootView) {
    // The variable id is overwritten before each lookup, so after a break it still names the view
    // that was missing.
    int id;
    // Each null check breaks out of this block to the shared throw, so no binding is ever built
    // with a null field.
    missingId: {
      id = ResourceIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      // The lookup order is button, input, start icon, end icon, input layout, title, error text;
      // with several views missing, only the first in this order is reported.
      id = ResourceIds.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = ResourceIds.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new InputLayoutBinding((ConstraintLayout) rootView, button, input, startIcon, endIcon,
          inputLayout, titleText, errorText);
    }
    // The message uses getResourceName to turn the missing id into its readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
