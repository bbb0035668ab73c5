/*
 * Abstract binding for the language-conflict layout. It exposes the header texts, the conflict
 * flags view, the card image, the language list and two guidelines as public final fields set once
 * by the constructor, and it keeps the MyLanguagesConflictViewModel for the subclass to bind.
 */
package com.cydelix.mobile.android.core.presentation.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.mobile.android.core.presentation.mylanguages.viewmodels.MyLanguagesConflictViewModel;
import com.cydelix.mobile.android.core.uilibrary.LanguageConflictFlagsView;

public abstract class MyLanguagesConflictBinding extends ViewDataBinding {

  public final ImageView languageCard;

  public final TextView headerText;

  public final Guideline endGuideline;

  public final LanguageConflictFlagsView flagsView;

  public final TextView conflictHeader;

  public final TextView learningLanguagesHeader;

  public final Guideline startGuideline;

  public final RecyclerView languageList;

  protected MyLanguagesConflictViewModel mViewModel;

  /**
   * The views arrive already resolved from the layout; this constructor only stores them, so the
   * subclass must pass them in exactly this order.
   */
  protected MyLanguagesConflictBinding(DataBindingComponent bindingComponent, View root,
                                       int localFieldCount, ImageView languageCard,
                                       TextView headerText, Guideline endGuideline,
                                       LanguageConflictFlagsView flagsView,
                                       TextView conflictHeader, TextView learningLanguagesHeader,
                                       Guideline startGuideline, RecyclerView languageList) {
    super(bindingComponent, root, localFieldCount);
    this.languageCard = languageCard;
    this.headerText = headerText;
    this.endGuideline = endGuideline;
    this.flagsView = flagsView;
    this.conflictHeader = conflictHeader;
    this.learningLanguagesHeader = learningLanguagesHeader;
    this.startGuideline = startGuideline;
    this.languageList = languageList;
  }

  /**
   * The implementation stores the model, marks the binding dirty and requests a rebind.
   */
  public abstract void setViewModel(MyLanguagesConflictViewModel viewModel);
}
