/*
 * Binds the views of an action row: a divider, a title text, four frames, two linear rows and
 * three image buttons. Instances are built only by bind, which looks up each child in a fixed
 * order under the view it is given and stops at the first one that is missing. inflate adds the
 * layout straight into the parent and then binds the parent. As a result, getRoot returns that
 * parent rather than a view created by the layout. The root is typed as a plain View because it
 * can be any container the caller passes in.
 */
package app.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import productcard.LayoutResources;
import productcard.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding implements ViewBinding {
    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * Private and exposed only through getRoot; it is the exact view handed to bind, which after
     * inflate is the caller's parent container.
     */
    @NonNull
    private final View root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    /**
     * Private, so bind is the only way to build an instance; every field is therefore a view that
     * was actually found. The parameter order differs from the field declaration order, so match
     * arguments by name when adding a view.
     */
    private ActionRowBinding(
            @NonNull View root,
            @NonNull View divider,
            @NonNull MaterialTextView titleText,
            @NonNull FrameLayout firstFrame,
            @NonNull LinearLayout firstRow,
            @NonNull ImageButton firstButton,
            @NonNull FrameLayout secondFrame,
            @NonNull ImageButton secondButton,
            @NonNull FrameLayout thirdFrame,
            @NonNull ImageButton thirdButton,
            @NonNull FrameLayout fourthFrame,
            @NonNull LinearLayout fourthRow
    ) {
        this.root = root;
        this.divider = divider;
        this.titleText = titleText;
        this.firstFrame = firstFrame;
        this.firstRow = firstRow;
        this.firstButton = firstButton;
        this.secondFrame = secondFrame;
        this.secondButton = secondButton;
        this.thirdFrame = thirdFrame;
        this.thirdButton = thirdButton;
        this.fourthFrame = fourthFrame;
        this.fourthRow = fourthRow;
    }

    @NonNull
    public static ActionRowBinding bind(@NonNull View view) {
        // A single id variable is overwritten before every lookup, so at the throw below it holds
        // the id of the view that was not found. The message can then name that view without
        // tracking which branch failed.
        int id = ResourceIds.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = ResourceIds.titleText;
            // The cast assumes the layout declares this id on a MaterialTextView. A view of
            // another type with the same id would throw ClassCastException here instead of the
            // missing-view error.
            MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = ResourceIds.firstFrame;
                FrameLayout firstFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (firstFrame != null) {
                    id = ResourceIds.firstRow;
                    LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (firstRow != null) {
                        id = ResourceIds.firstButton;
                        ImageButton firstButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                        if (firstButton != null) {
                            id = ResourceIds.secondFrame;
                            FrameLayout secondFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (secondFrame != null) {
                                id = ResourceIds.secondButton;
                                ImageButton secondButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                if (secondButton != null) {
                                    id = ResourceIds.thirdFrame;
                                    FrameLayout thirdFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                    if (thirdFrame != null) {
                                        id = ResourceIds.thirdButton;
                                        ImageButton thirdButton = (ImageButton) ViewBindings.findChildViewById(view, id);
                                        if (thirdButton != null) {
                                            id = ResourceIds.fourthFrame;
                                            FrameLayout fourthFrame = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                            if (fourthFrame != null) {
                                                id = ResourceIds.fourthRow;
                                                LinearLayout fourthRow = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (fourthRow != null) {
                                                    // Reached only when all eleven children were found.
                                                    // The view passed in becomes the root as it is, with
                                                    // no cast, which is why any container type is
                                                    // accepted.
                                                    return new ActionRowBinding(
                                                            view,
                                                            divider,
                                                            titleText,
                                                            firstFrame,
                                                            firstRow,
                                                            firstButton,
                                                            secondFrame,
                                                            secondButton,
                                                            thirdFrame,
                                                            thirdButton,
                                                            fourthFrame,
                                                            fourthRow
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if divider, titleText, firstFrame and firstButton... are found up to firstFrame
        // but firstRow is absent, id was last set to ResourceIds.firstRow, so the message ends
        // with that resource's full name. getResourceName itself throws if the id has no resource
        // entry.
        throw new NullPointerException("Missing required view with ID: "
                + view.getResources().getResourceName(id));
    }

    @NonNull
    public static ActionRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent
    ) {
        // The @NonNull annotation is not enforced at run time, so a null parent is rejected here
        // with an exception carrying the message "parent". The layout cannot be inflated without a
        // container to merge into.
        if (parent != null) {
            // The layout is merged into the parent, which then serves as the root.
            inflater.inflate(LayoutResources.actionRow, parent);
            // Binding the parent rather than the inflate result makes the parent the root. If the
            // parent already holds other views sharing these ids, the lookups may find those
            // instead.
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
