/*
 * Binds the activity_more_find layout to typed view references under a ConstraintLayout root.
 * inflate turns the layout into a view tree, and bind walks that tree, looking up eight required
 * views by ID. Both inflate overloads end in bind, so every instance comes through that one lookup
 * path and holds only non-null views. The fields are final and set once in the private
 * constructor, so a binding stays tied to the tree it was built from.
 */
package io.legado.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.legado.app.R;
import io.legado.app.ui.widget.TitleBar;

public final class ActivityMoreFindBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which meets the ViewBinding contract with the
     * narrower ConstraintLayout return type.
     */
    private final ConstraintLayout rootView;

    public final ImageView imgToTop;

    public final RadioButton radioMan;

    public final RadioGroup radioType;

    public final RadioButton radioWoman;

    public final RecyclerView recyclerList;

    public final RecyclerView recyclerMsg;

    public final RecyclerView recyclerTag;

    public final TitleBar titleBar;

    private ActivityMoreFindBinding(ConstraintLayout rootView, ImageView imgToTop, RadioButton radioMan, RadioGroup radioType, RadioButton radioWoman, RecyclerView recyclerList, RecyclerView recyclerMsg, RecyclerView recyclerTag, TitleBar titleBar) {
        this.rootView = rootView;
        this.imgToTop = imgToTop;
        this.radioMan = radioMan;
        this.radioType = radioType;
        this.radioWoman = radioWoman;
        this.recyclerList = recyclerList;
        this.recyclerMsg = recyclerMsg;
        this.recyclerTag = recyclerTag;
        this.titleBar = titleBar;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container until something adds it.
     */
    public static ActivityMoreFindBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMoreFindBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Passing parent while forcing attachToRoot to false lets the inflater build the root's
        // layout params from parent without adding the view; attaching is done separately below.
        final View root = inflater.inflate(R.layout.activity_more_find, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMoreFindBinding bind(final View rootView) {
        // id always holds the last ID looked up, so when a lookup returns null the exception below
        // names the first missing view. For example, if radio_man is absent, the walk stops there
        // and the message ends with radio_man's resource name.
        int id = R.id.img_to_top;
        final ImageView imgToTop = rootView.findViewById(id);
        if (imgToTop != null) {
            id = R.id.radio_man;
            final RadioButton radioMan = rootView.findViewById(id);
            if (radioMan != null) {
                id = R.id.radio_type;
                final RadioGroup radioType = rootView.findViewById(id);
                if (radioType != null) {
                    id = R.id.radio_woman;
                    final RadioButton radioWoman = rootView.findViewById(id);
                    if (radioWoman != null) {
                        id = R.id.recycler_list;
                        final RecyclerView recyclerList = rootView.findViewById(id);
                        if (recyclerList != null) {
                            id = R.id.recycler_msg;
                            final RecyclerView recyclerMsg = rootView.findViewById(id);
                            if (recyclerMsg != null) {
                                id = R.id.recycler_tag;
                                final RecyclerView recyclerTag = rootView.findViewById(id);
                                if (recyclerTag != null) {
                                    id = R.id.title_bar;
                                    final TitleBar titleBar = rootView.findViewById(id);
                                    if (titleBar != null) {
                                        // The cast throws ClassCastException if rootView is not a
                                        // ConstraintLayout.
                                        return new ActivityMoreFindBinding((ConstraintLayout) rootView, imgToTop, radioMan, radioType, radioWoman, recyclerList, recyclerMsg, recyclerTag, titleBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
