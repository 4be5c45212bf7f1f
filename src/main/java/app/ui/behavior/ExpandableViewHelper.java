/*
 * Keeps an expanded flag and an expanded-component id hint for a view. saveState and restoreState
 * copy both through a Bundle under the keys "expanded" and "expandedComponentIdHint". When a
 * restored state is expanded, the helper asks an enclosing CoordinatorLayout to update the views
 * that depend on this one.
 */
package app.ui.behavior;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Helper class that provides common behavior for {@link AchievementDetailsController} implementations */
public final class ExpandableViewHelper {

  @NonNull private final View view;
  private boolean expanded = false;
  private int expandedComponentIdHint = 0;

  /**
   * @param view The {@link View} that implements the {@link
   *     AchievementDetailsController} interface.
   */
  public ExpandableViewHelper(@NonNull com.google.android.material.expandable.ExpandableWidget view) {
    // Assumes the ExpandableWidget is also a View; any other implementation throws
    // ClassCastException here.
    this.view = (View) view;
  }

  private void attachToParentCoordinator() {
    ViewParent parent = view.getParent();
    // Only a direct CoordinatorLayout parent is notified; with any other parent, or none, nothing
    // happens.
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  public void restoreState(@NonNull Bundle topBundle) {
    // Missing keys fall back to collapsed and hint 0, so an empty Bundle resets both fields.
    expanded = topBundle.getBoolean("expanded", false);
    expandedComponentIdHint = topBundle.getInt("expandedComponentIdHint", 0);

    if (expanded) {
      attachToParentCoordinator();
    }
  }

  @NonNull
  public Bundle saveState() {
    Bundle topBundle = new Bundle();
    topBundle.putBoolean("expanded", expanded);
    topBundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return topBundle;
  }

  public void setExpandedComponentIdHint(int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }
}
