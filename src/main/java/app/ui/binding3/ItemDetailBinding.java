/*
 * Binds nine required views of a ConstraintLayout: a divider, a MaterialButton, four TextViews, a
 * FrameLayout, an ImageView and a RecyclerView. Only bind creates instances. It looks each child
 * up by ID in a fixed order and fails on the first one that is absent. Some fields are filled from
 * IDs whose names differ from the field names, so the bind steps below note which ID fills which
 * field.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class ItemDetailBinding implements ViewBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final TextView captionView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout imageContainer;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    @NonNull
    private final ConstraintLayout root;

    /**
     * Parameters follow the lookup order in bind, not the order in which the fields are declared.
     * Positional arguments must stay in step with bind whenever either one changes.
     */
    private ItemDetailBinding(@NonNull ConstraintLayout root, @NonNull View divider,
            @NonNull MaterialButton actionButton, @NonNull TextView titleView, @NonNull TextView subtitleView,
            @NonNull FrameLayout imageContainer, @NonNull ImageView imageView,
            @NonNull TextView captionView, @NonNull RecyclerView itemsList, @NonNull TextView priceView) {
        this.root = root;
        this.dividerView = divider;
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.imageContainer = imageContainer;
        this.imageView = imageView;
        this.captionView = captionView;
        this.itemsList = itemsList;
        this.priceView = priceView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemDetailBinding bind(@NonNull View rootView) {
        // The divider is fetched as a plain View with no cast, so a view of any class carrying
        // this ID is accepted.
        int i = ViewIds.itemDivider;
        View view = ViewBindings.findChildViewById(rootView, i);
        if (view != null) {
            i = ViewIds.itemActionButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, i);
            if (materialButton != null) {
                i = ViewIds.itemTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    // subtitleView is filled from the messageText ID, not from an ID named after
                    // subtitles.
                    i = ViewIds.messageText;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView2 != null) {
                        i = ViewIds.itemImageContainer;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, i);
                        if (frameLayout != null) {
                            i = ViewIds.itemImage;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (imageView != null) {
                                i = ViewIds.itemCaption;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                if (textView3 != null) {
                                    i = ViewIds.itemsList;
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, i);
                                    if (recyclerView != null) {
                                        // priceView is filled from the valueText ID, the same ID
                                        // that ComposeTextBinding reads as a LineHeightTextView.
                                        i = ViewIds.valueText;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                        if (textView4 != null) {
                                            // Each cast is checked only at runtime. A view of the
                                            // wrong class under any of these IDs, or a root that
                                            // is not a ConstraintLayout, throws ClassCastException
                                            // at its lookup or here.
                                            return new ItemDetailBinding((ConstraintLayout) rootView, view, materialButton, textView, textView2, frameLayout, imageView, textView3, recyclerView, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. i still holds that lookup's ID, so only the first
        // missing view in order is reported, even if later ones are also absent.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " +
                missingId);
    }
}
