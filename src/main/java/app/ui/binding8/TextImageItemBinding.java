/*
 * Binds a layout holding a TextView, a LineHeightTextView and a ShapeableImageView. bind works on
 * an existing view, while inflate first inflates the layout into a parent and then binds that
 * parent.
 */
package app.ui.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calleria.ui.components.LineHeightTextView;
import com.google.android.material.imageview.ShapeableImageView;

import resources.Ids;
import resources.Layouts;

public final class TextImageItemBinding implements ViewBinding {
    /**
     * Typed as plain View, so bind stores whatever root it gets without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final LineHeightTextView lineHeightText;

    @NonNull
    public final ShapeableImageView imageView;

    private TextImageItemBinding(@NonNull View rootView, @NonNull TextView textView, @NonNull LineHeightTextView lineHeightText, @NonNull ShapeableImageView imageView) {
        this.rootView = rootView;
        this.textView = textView;
        this.lineHeightText = lineHeightText;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Three lookups, in the order text, line-height text, image. The first null stops the chain,
     * and the throw names the id left in i.
     */
    @NonNull
    public static TextImageItemBinding bind(@NonNull View rootView) {
        int i = Ids.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = Ids.lineHeightText;
            LineHeightTextView lineHeightTextView = (LineHeightTextView) ViewBindings.findChildViewById(rootView, i);
            if (lineHeightTextView != null) {
                i = Ids.imageView;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, i);
                if (shapeableImageView != null) {
                    return new TextImageItemBinding(rootView, textView, lineHeightTextView, shapeableImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Throws NullPointerException for a null parent before inflating. The two-argument inflate
     * attaches the layout's views to parent, and bind(parent) then finds them beneath it. getRoot
     * therefore returns parent itself, not a newly made view.
     */
    @NonNull
    public static TextImageItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(Layouts.text_image_item, parent);
        return bind(parent);
    }
}
