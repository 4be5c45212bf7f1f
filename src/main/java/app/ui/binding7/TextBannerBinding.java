/*
 * Holds typed references into the FragmentResources.banner layout: a ConstraintLayout root with a
 * title TextView and two plain views. inflate() creates the layout, and bind() looks up the three
 * children by ID. bind() builds the binding only if all are found and otherwise throws with the
 * first missing ID's resource name.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.albevo.feature_merchants_map.FragmentResources;
import com.albevo.feature_merchants_map.EvviNoActionIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

@SuppressWarnings("all")
public final class TextBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerTitle;

  @NonNull
  public final View card;

  @NonNull
  public final View tail;

  private TextBannerBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView bannerTitle, @NonNull final View card, @NonNull final View tail) {
    this.rootView = rootView;
    this.bannerTitle = bannerTitle;
    this.card = card;
    this.tail = tail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; it is attached afterwards
    // only when attachToParent is true.
    final View root = inflater.inflate(FragmentResources.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBannerBinding bind(@NonNull final View rootView) {
    int id;
    // A null lookup breaks to the throw with id holding the ID that failed.
    missingId: {
      id = EvviNoActionIds.bannerTitle;
      final TextView bannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (bannerTitle == null) {
        break missingId;
      }

      id = EvviNoActionIds.card;
      final View card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The tail field is filled from the separator ID.
      id = EvviNoActionIds.separator;
      final View tail = ViewBindings.findChildViewById(rootView, id);
      if (tail == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new TextBannerBinding((ConstraintLayout) rootView, bannerTitle, card, tail);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
