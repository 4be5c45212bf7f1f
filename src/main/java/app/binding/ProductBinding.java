/*
 * Binds a layout whose root is a ConstraintLayout to typed fields. bind(View) looks up a button, a
 * RecyclerView and a text view beneath the root, then passes them to the private constructor,
 * which only stores them. The root itself also fills contentLayout, so contentLayout and getRoot()
 * return the same object. If a child is missing, no binding is built and bind throws an exception
 * naming that child's id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import product.nav.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final com.google.android.material.button.MaterialButton button;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  private ProductBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull com.google.android.material.button.MaterialButton button,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
      @NonNull androidx.appcompat.widget.AppCompatTextView titleText) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump past the return to the throw below, and id
    // still holds the id that was being looked up.
    missingId: {
      id = ResourceIds.button;
      com.google.android.material.button.MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // contentLayout is the root itself rather than a looked-up child, so it needs no null check;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      androidx.constraintlayout.widget.ConstraintLayout contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

      id = ResourceIds.recyclerView;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      androidx.appcompat.widget.AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ProductBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, button,
          contentLayout, recyclerView, titleText);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view instead of printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
