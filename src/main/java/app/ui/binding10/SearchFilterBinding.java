/*
 * Binds a ConstraintLayout screen to typed fields: two buttons, a filter row, a results container,
 * a progress bar, a SearchAndFilter component, a title text and a toolbar. bind looks up eight
 * child views in order and throws with the resource name of the first one missing. The root itself
 * becomes contentLayout, so that field and getRoot refer to one object. Some fields read IDs whose
 * names differ from the field names, which matters when editing the layout.
 */
package app.ui.binding10;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.SearchAndFilter;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import res.ViewIds;

public final class SearchFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from ViewIds.actionButton, not from an ID named for search; RestrictedZoneListBinding
   * reads the same ID for its actionButton.
   */
  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton filterButton;

  /**
   * Bound from ViewIds.contentContainer, the ID RestrictedZoneListBinding uses for its
   * headerLayout.
   */
  @NonNull
  public final LinearLayout resultsLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SearchAndFilter searchAndFilter;

  /**
   * Bound from ViewIds.searchTitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton searchButton, @NonNull LinearLayout filterLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton filterButton,
      @NonNull LinearLayout resultsLayout, @NonNull ProgressBar progressBar,
      @NonNull SearchAndFilter searchAndFilter, @NonNull AppCompatTextView titleText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.searchButton = searchButton;
    this.filterLayout = filterLayout;
    this.contentLayout = contentLayout;
    this.filterButton = filterButton;
    this.resultsLayout = resultsLayout;
    this.progressBar = progressBar;
    this.searchAndFilter = searchAndFilter;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the code after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = ViewIds.actionButton;
      MaterialButton searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ViewIds.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // This cast falls between the second and third lookups. A missing search button or filter
      // row is reported by name, but after that a root that is not a ConstraintLayout fails with
      // ClassCastException before the rest are checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.filterButton;
      MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ViewIds.contentContainer;
      LinearLayout resultsLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultsLayout == null) {
        break missingId;
      }

      id = ViewIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.searchAndFilter;
      SearchAndFilter searchAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchAndFilter == null) {
        break missingId;
      }

      id = ViewIds.searchTitleText;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This repeated cast cannot fail, because the same object already passed the earlier cast.
      return new SearchFilterBinding((ConstraintLayout) rootView, searchButton, filterLayout,
          contentLayout, filterButton, resultsLayout, progressBar, searchAndFilter, titleText,
          toolbar);
    }
    // For example, with the toolbar absent and the other seven views present, id equals
    // ViewIds.toolbar and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
