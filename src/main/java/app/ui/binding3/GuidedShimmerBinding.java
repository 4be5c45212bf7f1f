/*
 * Gives typed access to eight views of a layout built from two ConstraintLayout containers, a
 * Guideline, an icon, three text views and a shimmer container. Unlike the bindings that inflate a
 * detached root, inflate here adds the layout's views straight into the given parent and then
 * binds the parent itself, so the parent becomes the binding's root. bind resolves the children in
 * a fixed order and throws on the first one missing. Field order and lookup order differ, which
 * matters only for which id a failure reports.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class GuidedShimmerBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent inflate or the caller supplied, not
   * a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView topText;

  private GuidedShimmerBinding(@NonNull View rootView, @NonNull TextView bottomText,
      @NonNull TextView captionText, @NonNull ImageView icon,
      @NonNull ConstraintLayout leftContainer, @NonNull Guideline guideline,
      @NonNull ConstraintLayout rightContainer, @NonNull ShimmerFrameLayout shimmer,
      @NonNull TextView topText) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.captionText = captionText;
    this.icon = icon;
    this.leftContainer = leftContainer;
    this.guideline = guideline;
    this.rightContainer = rightContainer;
    this.shimmer = shimmer;
    this.topText = topText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidedShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check applies despite the annotation: a null parent fails here with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so bind can then find the
    // children under parent.
    inflater.inflate(LayoutIds.guidedShimmerLayout, parent);
    return bind(parent);
  }

  @NonNull
  public static GuidedShimmerBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = ViewIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The bottomText field is filled from the primaryText id, and captionText further down is
      // filled from the description id.
      id = ViewIds.primaryText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = ViewIds.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = ViewIds.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = ViewIds.description;
      TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      // No cast is made, so any View passed in works as the root as long as all eight children are
      // found beneath it.
      return new GuidedShimmerBinding(rootView, bottomText, captionText, icon, leftContainer,
          guideline, rightContainer, shimmer, topText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
