/*
 * Connects the number_type layout to typed fields so callers reach its views without their own
 * lookups. Callers either inflate the layout, optionally adding it to a parent, or bind a view
 * tree that is already inflated. bind looks up each required child by id in a fixed order and
 * throws if any one is absent. The root must be a RelativeLayout because bind casts it. After
 * construction every field is final and non-null, so an instance holds no changing state of its
 * own.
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

public final class NumberTypeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed back by getRoot; typed RelativeLayout because bind casts the
   * view it is given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout customNumBtnContainer;

  @NonNull
  public final LinearLayout customNumbersContainer;

  @NonNull
  public final TextView hundredsDigBtn;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final TextView numbersCustom;

  /**
   * The one EditText among the bound views, so the only field here whose text the user can type
   * into.
   */
  @NonNull
  public final EditText numbersList;

  @NonNull
  public final TextView openNumbers;

  @NonNull
  public final TextView saveNumbers;

  @NonNull
  public final ScrollView scrollTop;

  @NonNull
  public final TextView teensBtn;

  @NonNull
  public final TextView tensDigBtn;

  @NonNull
  public final TextView threeDigBtn;

  @NonNull
  public final LinearLayout topPageContainer;

  @NonNull
  public final LinearLayout topPageHolder;

  @NonNull
  public final TextView twoDigBtn;

  @NonNull
  public final TextView zeroNineBtn;

  /**
   * Private, so instances come only from bind, which passes a view for every parameter only after
   * each lookup has succeeded.
   */
  private NumberTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout customNumBtnContainer, @NonNull LinearLayout customNumbersContainer,
      @NonNull TextView hundredsDigBtn, @NonNull LinearLayout llAds,
      @NonNull TextView numbersCustom, @NonNull EditText numbersList,
      @NonNull TextView openNumbers, @NonNull TextView saveNumbers, @NonNull ScrollView scrollTop,
      @NonNull TextView teensBtn, @NonNull TextView tensDigBtn, @NonNull TextView threeDigBtn,
      @NonNull LinearLayout topPageContainer, @NonNull LinearLayout topPageHolder,
      @NonNull TextView twoDigBtn, @NonNull TextView zeroNineBtn) {
    this.rootView = rootView;
    this.customNumBtnContainer = customNumBtnContainer;
    this.customNumbersContainer = customNumbersContainer;
    this.hundredsDigBtn = hundredsDigBtn;
    this.llAds = llAds;
    this.numbersCustom = numbersCustom;
    this.numbersList = numbersList;
    this.openNumbers = openNumbers;
    this.saveNumbers = saveNumbers;
    this.scrollTop = scrollTop;
    this.teensBtn = teensBtn;
    this.tensDigBtn = tensDigBtn;
    this.threeDigBtn = threeDigBtn;
    this.topPageContainer = topPageContainer;
    this.topPageHolder = topPageHolder;
    this.twoDigBtn = twoDigBtn;
    this.zeroNineBtn = zeroNineBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are dropped by LayoutInflater, and the caller
   * must add the root to a container itself.
   */
  @NonNull
  public static NumberTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params of the parent's type, but attachToRoot
    // is false; adding the view is done on the next lines so the same root can be bound either
    // way.
    View root = inflater.inflate(R.layout.number_type, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it contains every required id somewhere
   * below rootView.
   */
  @NonNull
  public static NumberTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported: if both ll_ads and numbers_list are
    // absent, the error names ll_ads because it is looked up earlier.
    missingId: {
      id = R.id.custom_num_btn_container;
      LinearLayout customNumBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (customNumBtnContainer == null) {
        break missingId;
      }

      id = R.id.custom_numbers_container;
      LinearLayout customNumbersContainer = ViewBindings.findChildViewById(rootView, id);
      if (customNumbersContainer == null) {
        break missingId;
      }

      id = R.id.hundreds_dig_btn;
      TextView hundredsDigBtn = ViewBindings.findChildViewById(rootView, id);
      if (hundredsDigBtn == null) {
        break missingId;
      }

      id = R.id.ll_ads;
      LinearLayout llAds = ViewBindings.findChildViewById(rootView, id);
      if (llAds == null) {
        break missingId;
      }

      id = R.id.numbers_custom;
      TextView numbersCustom = ViewBindings.findChildViewById(rootView, id);
      if (numbersCustom == null) {
        break missingId;
      }

      id = R.id.numbers_list;
      EditText numbersList = ViewBindings.findChildViewById(rootView, id);
      if (numbersList == null) {
        break missingId;
      }

      id = R.id.open_numbers;
      TextView openNumbers = ViewBindings.findChildViewById(rootView, id);
      if (openNumbers == null) {
        break missingId;
      }

      id = R.id.save_numbers;
      TextView saveNumbers = ViewBindings.findChildViewById(rootView, id);
      if (saveNumbers == null) {
        break missingId;
      }

      id = R.id.scroll_top;
      ScrollView scrollTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollTop == null) {
        break missingId;
      }

      id = R.id.teens_btn;
      TextView teensBtn = ViewBindings.findChildViewById(rootView, id);
      if (teensBtn == null) {
        break missingId;
      }

      id = R.id.tens_dig_btn;
      TextView tensDigBtn = ViewBindings.findChildViewById(rootView, id);
      if (tensDigBtn == null) {
        break missingId;
      }

      id = R.id.three_dig_btn;
      TextView threeDigBtn = ViewBindings.findChildViewById(rootView, id);
      if (threeDigBtn == null) {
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

      id = R.id.two_dig_btn;
      TextView twoDigBtn = ViewBindings.findChildViewById(rootView, id);
      if (twoDigBtn == null) {
        break missingId;
      }

      id = R.id.zero_nine_btn;
      TextView zeroNineBtn = ViewBindings.findChildViewById(rootView, id);
      if (zeroNineBtn == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view; a root that is not a RelativeLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new NumberTypeBinding((RelativeLayout) rootView, customNumBtnContainer,
          customNumbersContainer, hundredsDigBtn, llAds, numbersCustom, numbersList, openNumbers,
          saveNumbers, scrollTop, teensBtn, tensDigBtn, threeDigBtn, topPageContainer,
          topPageHolder, twoDigBtn, zeroNineBtn);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // easier to match to the layout file than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout that lacks a required view fails at bind time instead of
    // later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
