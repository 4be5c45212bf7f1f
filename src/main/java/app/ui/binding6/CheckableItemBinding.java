/*
 * Binds a layout whose root view is itself a CheckedTextView, so no child lookup happens and both
 * root and checkedText refer to the same object; inflate uses LayoutRes.checkableItem and
 * delegates to bind.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calleria.forefront.LayoutRes;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView root;

  @NonNull
  public final CheckedTextView checkedText;

  private CheckableItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView checkedText) {
    this.root = rootView;
    this.checkedText = checkedText;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return root;
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.checkableItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Unlike the id-based bindings, a null view fails here before any cast rather than with a
    // missing-view error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the checked text view
    CheckedTextView checkedText = (CheckedTextView) rootView;

    // A root that is not a CheckedTextView has already thrown ClassCastException at the cast
    // above, so both arguments are the same checked view.
    return new CheckableItemBinding((CheckedTextView) rootView, checkedText);
  }
}
