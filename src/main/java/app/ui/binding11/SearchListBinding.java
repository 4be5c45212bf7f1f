/*
 * Binds a LinearLayout-rooted screen to its search EditText and the RecyclerView below it. The
 * bind method finds searchInput and then list by id. It returns a binding holding both and the
 * root, or throws a NullPointerException naming the first id it could not find.
 */
package app.ui.binding11;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import res.ResourceIds;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final RecyclerView list;

  private SearchListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchInput,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchListBinding bind(@NonNull View rootView) {
    // The variable id is set before each lookup so the throw after the block names whichever view
    // was missing.
    int id;
    missingId: {
      id = ResourceIds.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      // The list is looked up only once the search field is found, so a layout missing both
      // reports search_input.
      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root must itself be the LinearLayout, as the unchecked cast fails for any other view
      // type.
      return new SearchListBinding((LinearLayout) rootView, searchInput, list);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
