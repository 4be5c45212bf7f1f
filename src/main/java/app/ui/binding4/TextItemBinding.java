/*
 * Binds a layout made of a single TextView, which serves as both the root and the text field.
 * inflate builds it, and bind wraps it without any child lookups.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ids2.LayoutRes;
import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final TextView root;
    @NonNull
    public final TextView text;

    private TextItemBinding(@NonNull TextView rootView) {
      this.root = rootView;
      this.text = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
      return root;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
      // A null rootView fails here with a NullPointerException naming the argument; a view that is
      // not a TextView fails at the cast below with ClassCastException.
      if (rootView == null) {
        throw new NullPointerException("rootView");
      }

      return new TextItemBinding((TextView) rootView);
    }

    /**
     * Inflates the layout and binds it, adding it to {@code parent} when
     * {@code attachToParent} is set.
     */
    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
      // Here parent only supplies layout params, and attaching is done separately below.
      final View view = inflater.inflate(LayoutRes.textItem, parent, false);
      if (attachToParent) {
        parent.addView(view);
      }
      return TextItemBinding.bind(view);
    }
}
