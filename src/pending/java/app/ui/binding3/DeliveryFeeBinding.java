/*
 * Binds the views of LayoutIds.deliveryFee: a LinearLayout, a Barrier, a LottieAnimationView, two
 * LineHeightTextViews and a DeliveryFeePanel. inflate attaches that layout into the caller's
 * parent and binds the parent, so the root is held as a plain View rather than a specific layout
 * class. bind can also be called directly on any view that contains all six IDs.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import app.res.LayoutIds;
import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calleria.ui.components.LineHeightTextView;
import com.obnerel.albevo.delivery_fee.ui.DeliveryFeePanel;

public final class DeliveryFeeBinding implements ViewBinding {
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final LineHeightTextView amountView;

    @NonNull
    public final DeliveryFeePanel feePanel;

    @NonNull
    public final LinearLayout panelLayout;

    @NonNull
    public final LineHeightTextView titleView;

    /**
     * Holds whatever view was passed to bind, which after inflate is the parent.
     */
    @NonNull
    private final View root;

    /**
     * Arguments follow the lookup order in bind, not the order in which the fields are declared.
     */
    private DeliveryFeeBinding(@NonNull View root, @NonNull LinearLayout panelLayout,
            @NonNull Barrier barrier, @NonNull LottieAnimationView animationView,
            @NonNull LineHeightTextView titleView, @NonNull LineHeightTextView amountView,
            @NonNull DeliveryFeePanel feePanel) {
        this.root = root;
        this.panelLayout = panelLayout;
        this.barrier = barrier;
        this.animationView = animationView;
        this.titleView = titleView;
        this.amountView = amountView;
        this.feePanel = feePanel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DeliveryFeeBinding bind(@NonNull View rootView) {
        int i = ViewIds.feePanelLayout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = ViewIds.feeBarrier;
            // Barrier is a ConstraintLayout helper view, so it is found by ID like any other
            // child.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
            if (barrier != null) {
                i = ViewIds.feeAnimation;
                LottieAnimationView lottieAnimationView = (LottieAnimationView)
                        ViewBindings.findChildViewById(rootView, i);
                if (lottieAnimationView != null) {
                    i = ViewIds.feeTitle;
                    LineHeightTextView lineHeightTextView = (LineHeightTextView)
                            ViewBindings.findChildViewById(rootView, i);
                    if (lineHeightTextView != null) {
                        // The two LineHeightTextViews differ only by ID, feeTitle and then
                        // feeAmount. Swapping those IDs would silently swap titleView and
                        // amountView.
                        i = ViewIds.feeAmount;
                        LineHeightTextView lineHeightTextView2 = (LineHeightTextView)
                                ViewBindings.findChildViewById(rootView, i);
                        if (lineHeightTextView2 != null) {
                            i = ViewIds.deliveryFeePanel;
                            DeliveryFeePanel deliveryFeePanel =
                                    (DeliveryFeePanel) ViewBindings.findChildViewById(rootView, i);
                            if (deliveryFeePanel != null) {
                                // No root cast happens here, so only the child casts can throw
                                // ClassCastException.
                                return new DeliveryFeeBinding(rootView, linearLayout, barrier,
                                        lottieAnimationView, lineHeightTextView, lineHeightTextView2, deliveryFeePanel);
                            }
                        }
                    }
                }
            }
        }
        // i holds the first ID whose lookup returned null, and the IDs after it are never checked.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }

    @NonNull
    public static DeliveryFeeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent != null) {
            // The two-argument inflate attaches the inflated views to parent. parent then becomes
            // the root that bind searches and that getRoot returns.
            inflater.inflate(LayoutIds.deliveryFee, parent);
            return bind(parent);
        }
        // Reached only when parent is null, before any inflation.
        throw new NullPointerException("parent");
    }
}
