/*
 * Binds the item_hot layout, which has an image view and five text views under a ConstraintLayout
 * root. inflate produces the view tree and passes its root to bind, which resolves all six
 * children by ID and returns them in one instance with final fields. Views are found only once, at
 * bind time, so callers read them from the fields rather than searching the tree again.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class ItemHotBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imgBookIc;

    public final TextView tvAuthor;

    public final TextView tvBookDes;

    public final TextView tvBookName;

    public final TextView tvStub;

    public final TextView tvTag;

    private ItemHotBinding(ConstraintLayout rootView, ImageView imgBookIc, TextView tvAuthor, TextView tvBookDes, TextView tvBookName, TextView tvStub, TextView tvTag) {
        this.rootView = rootView;
        this.imgBookIc = imgBookIc;
        this.tvAuthor = tvAuthor;
        this.tvBookDes = tvBookDes;
        this.tvBookName = tvBookName;
        this.tvStub = tvStub;
        this.tvTag = tvTag;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * No parent is given, so the root is left detached and without container layout params.
     */
    public static ItemHotBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemHotBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so that the addView below is the only place the view gets
        // attached; that call needs a non-null parent.
        final View root = inflater.inflate(R.layout.item_hot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemHotBinding bind(final View rootView) {
        // id is reassigned before each lookup. If, say, tv_book_des is missing, the walk stops
        // after tv_author and the message names tv_book_des.
        int id = R.id.img_book_ic;
        final ImageView imgBookIc = rootView.findViewById(id);
        if (imgBookIc != null) {
            id = R.id.tv_author;
            final TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor != null) {
                id = R.id.tv_book_des;
                final TextView tvBookDes = rootView.findViewById(id);
                if (tvBookDes != null) {
                    id = R.id.tv_book_name;
                    final TextView tvBookName = rootView.findViewById(id);
                    if (tvBookName != null) {
                        id = R.id.tv_stub;
                        final TextView tvStub = rootView.findViewById(id);
                        if (tvStub != null) {
                            id = R.id.tv_tag;
                            final TextView tvTag = rootView.findViewById(id);
                            if (tvTag != null) {
                                // Throws ClassCastException here if rootView is not a
                                // ConstraintLayout.
                                return new ItemHotBinding((ConstraintLayout) rootView, imgBookIc, tvAuthor, tvBookDes, tvBookName, tvStub, tvTag);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
