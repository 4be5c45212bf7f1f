/*
 * Inflates or binds a FrameLayout-rooted layout that holds one FragmentContainerView. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates
 * without attaching, adds the root to the parent itself only when asked, and then hands the root
 * to bind. bind finds the container by id or throws naming the missing id; frameLayout and root
 * end up as the same view.
 */
package app.binding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import app.res.ActionIds;
import app.res.LayoutIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(@NonNull FrameLayout root, @NonNull FrameLayout frameLayout,
      @NonNull FragmentContainerView fragmentContainer) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params here;
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(LayoutIds.fragmentContainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    FrameLayout frameLayout = (FrameLayout) rootView;

    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    missingId: {
      id = ActionIds.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new FragmentContainerBinding((FrameLayout) rootView, frameLayout, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
