/*
 * Wraps a layout whose only bound view is its LinearLayout root; inflate builds it from
 * LayoutRes.linearContainer and bind does no child lookups.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calleria.forefront.LayoutRes;

public final class LinearContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private LinearContainerBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root instead of the parent; addView then
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes.linearContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than LinearLayout throws ClassCastException here.
    return new LinearContainerBinding((LinearLayout) rootView);
  }
}
