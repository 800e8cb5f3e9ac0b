/*
 * Binds the item_more_book layout to an image view and five text views held in final fields, under
 * a ConstraintLayout root. Its fields and lookup order match the item_hot binding, but it inflates
 * a different layout resource. inflate builds the tree and bind resolves each ID once, failing
 * fast on the first missing view.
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

/**
 * The root passed to bind, returned unchanged by getRoot.
 */
public final class ItemMoreBookBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView imgBookIc;

    public final TextView tvAuthor;

    public final TextView tvBookDes;

    public final TextView tvBookName;

    public final TextView tvStub;

    public final TextView tvTag;

    private ItemMoreBookBinding(ConstraintLayout rootView, ImageView imgBookIc, TextView tvAuthor, TextView tvBookDes, TextView tvBookName, TextView tvStub, TextView tvTag) {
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
     * Inflates with a null parent and does not attach; the caller adds getRoot to a container
     * later.
     */
    public static ItemMoreBookBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemMoreBookBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Here parent only shapes the root's layout params. Setting attachToParent to true
        // requires a non-null parent, because addView is called on it below.
        final View root = inflater.inflate(R.layout.item_more_book, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemMoreBookBinding bind(final View rootView) {
        // The six lookups follow field order. When one returns null, id still holds that view's ID
        // and the remaining views are skipped; for example, a layout lacking tv_tag passes five
        // checks and then fails naming tv_tag.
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
                                return new ItemMoreBookBinding((ConstraintLayout) rootView, imgBookIc, tvAuthor, tvBookDes, tvBookName, tvStub, tvTag);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
