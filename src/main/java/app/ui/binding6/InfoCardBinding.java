/*
 * Gives typed access to the info card layout's three text views: a title, a subtitle and a
 * caption. inflate creates LayoutRes.info_card, optionally attaches it to parentView, and passes
 * the root to bind, which resolves the children by id and wraps the ConstraintLayout root. The
 * fields are final and assigned once in the private constructor.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.forefront.LayoutRes;
import com.calleria.forefront.NavIds;

public final class InfoCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final TextView captionText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Parameters come in lookup order (title, subtitle, caption), not field declaration order;
     * since two are AppCompatTextView, swapping them in the call from bind would still compile.
     */
    private InfoCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull TextView captionText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parentView, boolean attachToParent) {
        View root = inflater.inflate(LayoutRes.info_card, parentView, false);
        if (attachToParent) {
            parentView.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View view) {
        // A missing child breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = NavIds.info_title;
            AppCompatTextView titleText = ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }

            // subtitleText is bound from the id NavIds.title, while the field named titleText
            // comes from NavIds.info_title.
            id = NavIds.title;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = NavIds.footer;
            // The found view is cast to TextView on assignment; a footer of another view type
            // throws ClassCastException here rather than the missing-view error.
            TextView captionText = ViewBindings.findChildViewById(view, id);
            if (captionText == null) {
                break missingId;
            }

            return new InfoCardBinding((ConstraintLayout) view, titleText, subtitleText,
                    captionText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
