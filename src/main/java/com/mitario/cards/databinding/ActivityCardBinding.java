/*
 * Binds the card screen's layout. The inflate overloads build the view tree from
 * R.layout.activity_card and pass its root to bind. bind finds eight child views by id in a fixed
 * order, and the private constructor stores them in public final fields. Callers then read those
 * fields and getRoot, and the binding never changes after it is built. If any required view is
 * missing, bind throws instead of returning a partial binding.
 */
package com.mitario.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.cards.R;

/**
 * Build by ViewBinding
 */
public final class ActivityCardBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as FrameLayout to
     * match the cast in bind.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView backArrow;

    @NonNull
    public final TextView closeCard;

    /**
     * Held as a plain View, so only View methods are available here without a further cast.
     */
    @NonNull
    public final View colorView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final LinearLayout fullscreenContent;

    @NonNull
    public final LinearLayout fullscreenContentControls;

    @NonNull
    public final TextView nextArrow;

    @NonNull
    public final TextView secondText;

    private ActivityCardBinding(@NonNull FrameLayout rootView, @NonNull TextView backArrow,
            @NonNull TextView closeCard, @NonNull View colorView, @NonNull TextView firstText,
            @NonNull LinearLayout fullscreenContent,
            @NonNull LinearLayout fullscreenContentControls, @NonNull TextView nextArrow,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.closeCard = closeCard;
        this.colorView = colorView;
        this.firstText = firstText;
        this.fullscreenContent = fullscreenContent;
        this.fullscreenContentControls = fullscreenContentControls;
        this.nextArrow = nextArrow;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the caller must place getRoot into a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached. A non-null parent is used only to build layout params for
        // the root, so bind receives the layout's own root and not the parent that inflate would
        // return with attachToRoot true.
        View root = inflater.inflate(R.layout.activity_card, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // Success returns from inside this labeled block. Leaving it by break is the only way to
        // reach the code after it, which always means a lookup failed.
        missingId: {
            // Lookups run in this order and stop at the first miss, so when several views are
            // absent only the first one here is reported.
            id = R.id.back_arrow;
            TextView backArrow = ViewBindings.findChildViewById(rootView, id);
            if (backArrow == null) {
                break missingId;
            }

            id = R.id.close_card;
            TextView closeCard = ViewBindings.findChildViewById(rootView, id);
            if (closeCard == null) {
                break missingId;
            }

            id = R.id.color_view;
            View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            id = R.id.first_text;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.fullscreen_content;
            LinearLayout fullscreenContent = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenContent == null) {
                break missingId;
            }

            id = R.id.fullscreen_content_controls;
            LinearLayout fullscreenContentControls = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenContentControls == null) {
                break missingId;
            }

            id = R.id.next_arrow;
            TextView nextArrow = ViewBindings.findChildViewById(rootView, id);
            if (nextArrow == null) {
                break missingId;
            }

            id = R.id.second_text;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, even when all
            // eight children were found.
            return new ActivityCardBinding((FrameLayout) rootView, backArrow, closeCard, colorView,
                    firstText, fullscreenContent, fullscreenContentControls, nextArrow,
                    secondText);
        }
        // Gives the full resource name, e.g. com.mitario.cards:id/back_arrow when back_arrow is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Fails the whole bind, so no binding with a null field can be created.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
