/*
 * Binds the item_book layout, which has one required text view with the ID checkBook under a
 * ConstraintLayout root. inflate creates the views and bind does the lookup.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;

public final class ItemBookBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView checkBook;

    private ItemBookBinding(ConstraintLayout rootView, TextView checkBook) {
        this.rootView = rootView;
        this.checkBook = checkBook;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemBookBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemBookBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The root's layout params come from parent when one is present. The view is only added to
        // parent below, which requires parent to be non-null if attachToParent is true.
        final View root = inflater.inflate(R.layout.item_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemBookBinding bind(final View rootView) {
        // Only one ID is checked, so a failed bind always reports checkBook.
        final int id = R.id.checkBook;
        final TextView checkBook = rootView.findViewById(id);
        if (checkBook != null) {
            return new ItemBookBinding((ConstraintLayout) rootView, checkBook);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
