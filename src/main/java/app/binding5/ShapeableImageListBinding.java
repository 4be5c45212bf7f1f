/*
 * Binds a ConstraintLayout-rooted layout with a Barrier, three ShapeableImageViews, a RecyclerView
 * and two MaterialTextViews. bind resolves each required child by id, stops at the first absent
 * one and reports its resource name in a NullPointerException. Otherwise it passes everything to
 * the private constructor, whose parameter order matches the final fields. Unlike the other
 * children, contentLayout is not searched for: it is the root view cast to ConstraintLayout.
 */
package app.binding5;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import resources.ActionIds;

public final class ShapeableImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper view. It is looked up and held here like the visible children, so
   * the layout must still declare it under the barrier id.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView imgSecond;

  @NonNull
  public final ShapeableImageView imgThirst;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeableImageView startIcon;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  private ShapeableImageListBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeableImageView imgSecond,
      @NonNull ShapeableImageView imgThirst, @NonNull RecyclerView recyclerView,
      @NonNull ShapeableImageView startIcon, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.imgSecond = imgSecond;
    this.imgThirst = imgThirst;
    this.recyclerView = recyclerView;
    this.startIcon = startIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeableImageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the text-only bindings, the barrier lookup runs before the root cast, so a missing
      // barrier is reported before the root's type is ever checked.
      id = ActionIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Assigned between lookups but never tested against null, because casting the non-null root
      // cannot produce null.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ActionIds.img_second;
      ShapeableImageView imgSecond = ViewBindings.findChildViewById(rootView, id);
      if (imgSecond == null) {
        break missingId;
      }

      id = ActionIds.img_thirst;
      ShapeableImageView imgThirst = ViewBindings.findChildViewById(rootView, id);
      if (imgThirst == null) {
        break missingId;
      }

      id = ActionIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ActionIds.start_icon;
      ShapeableImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ActionIds.subtitle_text;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ActionIds.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as contentLayout, so both fields point
      // at the same view.
      return new ShapeableImageListBinding((ConstraintLayout) rootView, barrier, contentLayout,
          imgSecond, imgThirst, recyclerView, startIcon, subtitleText, titleText);
    }
    // Example: if img_thirst is absent, id still holds that id here, so the message names that
    // entry rather than the barrier or img_second, which were checked earlier and found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
