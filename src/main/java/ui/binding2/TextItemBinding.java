/*
 * View binding for the text_item layout, whose root is a lone AppCompatTextView. inflate() builds
 * the layout and delegates to bind(), which checks rootView for null and casts it.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import res.R;

public final class TextItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView root;

  private TextItemBinding(@NonNull AppCompatTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return root;
  }

  @NonNull
  public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout params; when attachToParent is true, the
    // view is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TextItemBinding((AppCompatTextView) rootView);
  }
}
