/*
 * Binds the word-list screen. inflate creates the tree from R.layout.activity_words_type, and bind
 * finds eleven child views by id, among them the EditText wordsList. The private constructor then
 * stores those views. Callers read the public final fields and getRoot; the binding keeps no other
 * state and never changes after construction. A layout missing any of these ids makes bind throw
 * with that id's resource name instead of returning.
 */
package com.mitario.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mitario.cards.R;

/**
 * Build by ViewBinding
 */
public final class ActivityWordsTypeBinding implements ViewBinding {
    /**
     * Root kept private; getRoot returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout customWordBtnContainer;

    @NonNull
    public final LinearLayout customWordsContainer;

    @NonNull
    public final LinearLayout llAds;

    @NonNull
    public final TextView openWords;

    @NonNull
    public final TextView saveWords;

    @NonNull
    public final ScrollView scrollTop;

    @NonNull
    public final LinearLayout topPageContainer;

    @NonNull
    public final LinearLayout topPageHolder;

    @NonNull
    public final LinearLayout wordsBtnContainer;

    @NonNull
    public final TextView wordsCustom;

    /**
     * Typed as EditText rather than TextView, so editable-text methods are available without a
     * cast.
     */
    @NonNull
    public final EditText wordsList;

    /**
     * Private; every instance comes from bind, which passes only views it has checked for null.
     */
    private ActivityWordsTypeBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout customWordBtnContainer,
            @NonNull LinearLayout customWordsContainer, @NonNull LinearLayout llAds,
            @NonNull TextView openWords, @NonNull TextView saveWords, @NonNull ScrollView scrollTop,
            @NonNull LinearLayout topPageContainer, @NonNull LinearLayout topPageHolder,
            @NonNull LinearLayout wordsBtnContainer, @NonNull TextView wordsCustom,
            @NonNull EditText wordsList) {
        this.rootView = rootView;
        this.customWordBtnContainer = customWordBtnContainer;
        this.customWordsContainer = customWordsContainer;
        this.llAds = llAds;
        this.openWords = openWords;
        this.saveWords = saveWords;
        this.scrollTop = scrollTop;
        this.topPageContainer = topPageContainer;
        this.topPageHolder = topPageHolder;
        this.wordsBtnContainer = wordsBtnContainer;
        this.wordsCustom = wordsCustom;
        this.wordsList = wordsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWordsTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, leaving the root unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWordsTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout root; a non-null
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.activity_words_type, parent, false);
        // Needs a non-null parent here; a null one makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWordsTypeBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so a missing one can be named in the error.
        int id;
        // Success returns from inside the block. A break, with id set to the failed lookup, is the
        // only way to reach the throw below.
        missingId: {
            id = R.id.custom_word_btn_container;
            LinearLayout customWordBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (customWordBtnContainer == null) {
                break missingId;
            }

            id = R.id.custom_words_container;
            LinearLayout customWordsContainer = ViewBindings.findChildViewById(rootView, id);
            if (customWordsContainer == null) {
                break missingId;
            }

            // The app-wide R.id.ll_ads is also resolved by ActivityMainBinding, so each layout
            // needs its own view under this id.
            id = R.id.ll_ads;
            LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
            if (llAds == null) {
                break missingId;
            }

            id = R.id.open_words;
            TextView openWords = ViewBindings.findChildViewById(rootView, id);
            if (openWords == null) {
                break missingId;
            }

            id = R.id.save_words;
            TextView saveWords = ViewBindings.findChildViewById(rootView, id);
            if (saveWords == null) {
                break missingId;
            }

            id = R.id.scroll_top;
            ScrollView scrollTop = ViewBindings.findChildViewById(rootView, id);
            if (scrollTop == null) {
                break missingId;
            }

            id = R.id.top_page_container;
            LinearLayout topPageContainer = ViewBindings.findChildViewById(rootView, id);
            if (topPageContainer == null) {
                break missingId;
            }

            id = R.id.top_page_holder;
            LinearLayout topPageHolder = ViewBindings.findChildViewById(rootView, id);
            if (topPageHolder == null) {
                break missingId;
            }

            id = R.id.words_btn_container;
            LinearLayout wordsBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (wordsBtnContainer == null) {
                break missingId;
            }

            id = R.id.words_custom;
            TextView wordsCustom = ViewBindings.findChildViewById(rootView, id);
            if (wordsCustom == null) {
                break missingId;
            }

            id = R.id.words_list;
            // Assigning to EditText casts the generic result, so a plain TextView under this id
            // would throw ClassCastException here.
            EditText wordsList = ViewBindings.findChildViewById(rootView, id);
            if (wordsList == null) {
                break missingId;
            }

            // All eleven views were found. The root must itself be a RelativeLayout, or the cast
            // throws.
            return new ActivityWordsTypeBinding((RelativeLayout) rootView, customWordBtnContainer,
                    customWordsContainer, llAds, openWords, saveWords, scrollTop, topPageContainer,
                    topPageHolder, wordsBtnContainer, wordsCustom, wordsList);
        }
        // getResourceName yields package:type/entry, e.g. com.mitario.cards:id/words_list.
        String missingId = rootView.getResources().getResourceName(id);
        // Names the first id that was missing in lookup order; later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
