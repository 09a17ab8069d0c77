/*
 * Wraps R.layout.custom_button, whose root is itself a TextView with no child lookups. inflate
 * builds the tree, and bind casts the root and stores it as the binding's only field.
 */
package com.mitario.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mitario.cards.R;

/**
 * Build by ViewBinding
 */
public final class CustomButtonBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private CustomButtonBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned root is the TextView itself. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.custom_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomButtonBinding bind(@NonNull View rootView) {
        // Checked at runtime because @NonNull is only an annotation and does not stop a null
        // argument.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a TextView.
        return new CustomButtonBinding((TextView) rootView);
    }
}
