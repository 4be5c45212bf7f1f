/*
 * Wraps the component layout, whose root must be a Set6th1ComponentView, behind the ViewBinding
 * interface. inflate builds the view and hands it to bind, which only checks for null and casts.
 * There are no child views to look up, so getRoot is the only way into the layout.
 */
package app.ui.merchant;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calleria.core.merchant.MerchantLayoutIds;
import com.albevo.core.ui_kit.cells.set_6_1.view.Set6th1ComponentView;

public final class ComponentViewBinding implements ViewBinding {
  @NonNull
  private final Set6th1ComponentView rootView;

  private ComponentViewBinding(@NonNull Set6th1ComponentView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Set6th1ComponentView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // attaching it. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(MerchantLayoutIds.componentView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new ComponentViewBinding((Set6th1ComponentView) rootView);
  }
}
