/*
 * Holds typed references to a search bar's clear button, container, text field, its
 * TextInputLayout and an icon, all found beneath one root. inflate adds the layout's views to a
 * caller-supplied parent and then binds against that parent. bind alone can attach to a hierarchy
 * that already exists. Each view is looked up by id, and the first one missing aborts with its
 * resource name.
 */
package app.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import v4.R;

public final class SearchInputBarBinding implements ViewBinding {
  /**
   * Typed as a plain View because bind stores whatever root it receives, with no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final TextInputLayout searchInputLayout;

  @NonNull
  public final ImageView searchIcon;

  private SearchInputBarBinding(@NonNull View rootView, @NonNull ImageButton clearButton,
      @NonNull ConstraintLayout inputContainer, @NonNull TextInputEditText searchInput,
      @NonNull TextInputLayout searchInputLayout, @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.inputContainer = inputContainer;
    this.searchInput = searchInput;
    this.searchInputLayout = searchInputLayout;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a caller that passes null anyway gets an NPE
    // naming the argument before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, making them descendants of
    // parent. That is why bind is called on parent and the binding's root is the parent.
    inflater.inflate(R.layout.search_input_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static SearchInputBarBinding bind(@NonNull View rootView) {
    // Keeps the id tried last, so after a break the exception names the first absent view in the
    // order clear_button, input_container, search_input, search_input_layout, search_icon.
    int id;
    missingId: {
      id = R.id.clear_button;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.search_input;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_input_layout;
      TextInputLayout searchInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchInputLayout == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // rootView is kept uncast, so any View type is accepted as the root.
      return new SearchInputBarBinding(rootView, clearButton, inputContainer, searchInput,
          searchInputLayout, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
