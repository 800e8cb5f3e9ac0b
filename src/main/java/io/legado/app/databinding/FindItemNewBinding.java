/*
 * Binds the find_item_new layout, which has one image view and two text views under a
 * ConstraintLayout root, to final fields. inflate creates the tree and hands it to bind, which
 * performs the ID lookups. bind can also be called directly on a view that has already been
 * inflated.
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

public final class FindItemNewBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imgNewIc;

    public final TextView tvNewAuthor;

    public final TextView tvNewName;

    private FindItemNewBinding(ConstraintLayout rootView, ImageView imgNewIc, TextView tvNewAuthor, TextView tvNewName) {
        this.rootView = rootView;
        this.imgNewIc = imgNewIc;
        this.tvNewAuthor = tvNewAuthor;
        this.tvNewName = tvNewName;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FindItemNewBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is false, the caller must add getRoot to a container itself; when it is
     * true, parent must not be null.
     */
    public static FindItemNewBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(R.layout.find_item_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FindItemNewBinding bind(final View rootView) {
        // Each nested check must pass before the next ID is tried. So if img_new_ic is missing,
        // the error reports img_new_ic even when the later views are also absent.
        int id = R.id.img_new_ic;
        final ImageView imgNewIc = rootView.findViewById(id);
        if (imgNewIc != null) {
            id = R.id.tv_new_author;
            final TextView tvNewAuthor = rootView.findViewById(id);
            if (tvNewAuthor != null) {
                id = R.id.tv_new_name;
                final TextView tvNewName = rootView.findViewById(id);
                if (tvNewName != null) {
                    // Reached only when all three lookups have succeeded.
                    return new FindItemNewBinding((ConstraintLayout) rootView, imgNewIc, tvNewAuthor, tvNewName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
