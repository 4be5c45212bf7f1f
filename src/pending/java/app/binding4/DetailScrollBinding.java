/*
 * Binds a scrolling detail screen rooted at a ScrollView that holds an image, a shimmer layout and
 * an included sub-layout, which is itself bound as a ListScreenBinding. bind finds the included
 * view by its include id and hands it to ListScreenBinding.bind. Failures inside the include
 * therefore come from that nested call rather than from this method's own exception.
 */
package app.binding4;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class DetailScrollBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ShapeableImageView imageDetail;

    @NonNull
    public final ListScreenBinding include4;

    @NonNull
    public final ShimmerFrameLayout shimmerDetail;

    private DetailScrollBinding(@NonNull ScrollView rootView, @NonNull ShapeableImageView imageDetail,
            @NonNull ListScreenBinding include4, @NonNull ShimmerFrameLayout shimmerDetail) {
        this.rootView = rootView;
        this.imageDetail = imageDetail;
        this.include4 = include4;
        this.shimmerDetail = shimmerDetail;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = AppIds.ViewIds.imageDetail;
            ShapeableImageView imageDetail = ViewBindings.findChildViewById(rootView, id);
            if (imageDetail == null) {
                break missingId;
            }

            id = AppIds.ViewIds.includeList;
            View include4View = ViewBindings.findChildViewById(rootView, id);
            if (include4View == null) {
                break missingId;
            }
            // ListScreenBinding.bind throws its own NullPointerException for a missing child of
            // the include before shimmerDetail is searched, so the message can name an id from the
            // nested layout.
            ListScreenBinding include4 = ListScreenBinding.bind(include4View);

            id = AppIds.ViewIds.shimmerDetail;
            ShimmerFrameLayout shimmerDetail = ViewBindings.findChildViewById(rootView, id);
            if (shimmerDetail == null) {
                break missingId;
            }

            // The ScrollView cast runs last, after the nested binding has already been built.
            return new DetailScrollBinding((ScrollView) rootView, imageDetail, include4, shimmerDetail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
