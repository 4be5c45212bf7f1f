package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;
import com.albevo.core.ui_kit.radio.view.RadioComponentView;

/**
 * Holds the views of a radio list item: the radio control, its label and a divider.
 */
public final class RadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RadioComponentView radioView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View divider;

  private RadioItemBinding(@NonNull ConstraintLayout root, @NonNull RadioComponentView radioView,
      @NonNull TextView labelText, @NonNull View divider) {
    this.root = root;
    this.radioView = radioView;
    this.labelText = labelText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToParent false and adds the view afterwards, so bind() runs against the
   * inflated root itself. When attachToParent is true, parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static RadioItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.radioItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. rootView must be a ConstraintLayout
   * for the final cast to succeed.
   */
  @NonNull
  public static RadioItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = NavIds.radioView;
      RadioComponentView radioView = (RadioComponentView) ViewBindings.findChildViewById(rootView, id);
      if (radioView == null) {
        break missingId;
      }

      id = NavIds.labelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = NavIds.divider;
      // Looked up as a plain View, so any view type with this id will do.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RadioItemBinding((ConstraintLayout) rootView, radioView, labelText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
