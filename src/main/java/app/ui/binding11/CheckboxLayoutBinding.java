/*
 * Binds a ConstraintLayout-rooted row to its checkbox component and its label TextView. The bind
 * method looks up each child in turn, checking it before moving on. It returns a binding holding
 * the root and both children, or throws naming the first id it could not find.
 */
package app.ui.binding11;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.core.ui_kit.checkbox.view.CheckboxComponentView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ResourceIds;

public final class CheckboxLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckboxComponentView checkbox;

  @NonNull
  public final TextView label;

  private CheckboxLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckboxComponentView checkbox, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxLayoutBinding bind(@NonNull View rootView) {
    // The variable id always holds the id that was looked up last, so the throw below reports the
    // view that failed.
    int id;
    missingId: {
      id = ResourceIds.checkbox;
      CheckboxComponentView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The label is looked up only after the checkbox is found; if both are missing, the error
      // names only the checkbox.
      id = ResourceIds.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view of any other type fails with
      // ClassCastException.
      return new CheckboxLayoutBinding((ConstraintLayout) rootView, checkbox, label);
    }
    // The throw is reached only through a break, and getResourceName turns the failing id into its
    // readable name.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
