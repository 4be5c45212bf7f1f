/*
 * Holds typed references to a LinearLayout root and three required descendants: a RecyclerView, a
 * TextView and a ShimmerFrameLayout. The static bind method looks up each child by id beneath an
 * existing root and stops at the first one that is absent. It then either builds the holder or
 * throws an exception naming that id.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import res.ViewIds;

public final class AchievementListState implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView achievementItemRecyclerView;

  @NonNull
  public final TextView achievementListTitleTextView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private AchievementListState(@NonNull LinearLayout rootView,
      @NonNull RecyclerView achievementItemRecyclerView,
      @NonNull TextView achievementListTitleTextView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.achievementItemRecyclerView = achievementItemRecyclerView;
    this.achievementListTitleTextView = achievementListTitleTextView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order: the RecyclerView under ViewIds.bannersRv, the TextView under
   * ViewIds.merchantNameTextView, then the ShimmerFrameLayout under ViewIds.shimmerLayout. Only
   * the first absent one is reported, so if the last two are both missing the message names
   * merchantNameTextView.
   */
  @NonNull
  public static AchievementListState bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = ViewIds.bannersRv;
      RecyclerView achievementItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (achievementItemRecyclerView == null) {
        break missingId;
      }

      id = ViewIds.merchantNameTextView;
      TextView achievementListTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (achievementListTitleTextView == null) {
        break missingId;
      }

      id = ViewIds.shimmerLayout;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than with the missing-view error.
      return new AchievementListState((LinearLayout) rootView, achievementItemRecyclerView,
          achievementListTitleTextView, shimmerViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
