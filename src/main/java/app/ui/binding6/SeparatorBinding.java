/*
 * Binds a ConstraintLayout root that holds one required divider view, throwing a
 * NullPointerException with the id's resource name when that child is absent.
 */
package app.ui.binding6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.R;

public final class SeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View divider;

  private SeparatorBinding(@NonNull ConstraintLayout root, @NonNull View divider) {
    this.root = root;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SeparatorBinding bind(@NonNull View view) {
    // With a single child no labelled block is needed, so the id is used directly in both the
    // lookup and the error message.
    View divider = ViewBindings.findChildViewById(view, R.id.separator_divider);
    if (divider == null) {
      String missingId = view.getResources().getResourceName(R.id.separator_divider);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SeparatorBinding((ConstraintLayout) view, divider);
  }
}
