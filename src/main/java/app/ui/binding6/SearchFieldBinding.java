/*
 * Binds a search field rooted in a LinearLayoutCompat that holds a label, a nested form layout, a
 * hint, the input field and an error text. inflate creates the layout from a resource and then
 * delegates to bind. bind looks up the five children in order and throws on the first missing id.
 * Among the bindings shown, it is the only one that can also inflate its own layout.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final LinearLayoutCompat formLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final AppCompatTextView errorText;

  private SearchFieldBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView labelText, @NonNull LinearLayoutCompat formLayout,
      @NonNull AppCompatTextView hintText, @NonNull AppCompatEditText inputField,
      @NonNull AppCompatTextView errorText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.formLayout = formLayout;
    this.hintText = hintText;
    this.inputField = inputField;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attachToRoot false and attached by hand. This way the inflater
   * returns the inflated root rather than the parent, and that root is what bind receives.
   */
  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params from it. The
    // parent may be null here, in which case the root gets no such params.
    View root = inflater.inflate(LayoutRes.searchField, parent, false);
    // When attachToParent is true and parent is null, addView throws NullPointerException, so
    // attachment requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a child is missing, the root has already been added to the
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = NavIds.searchFieldLabel;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The form layout is a separate LinearLayoutCompat found by id under the root, not the root
      // itself.
      id = NavIds.searchFieldForm;
      LinearLayoutCompat formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = NavIds.searchFieldHint;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = NavIds.searchFieldInput;
      AppCompatEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = NavIds.searchFieldError;
      AppCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast to LinearLayoutCompat throws ClassCastException for any other root type, and only
      // after all five children were found.
      return new SearchFieldBinding((LinearLayoutCompat) rootView, labelText, formLayout, hintText,
          inputField, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
