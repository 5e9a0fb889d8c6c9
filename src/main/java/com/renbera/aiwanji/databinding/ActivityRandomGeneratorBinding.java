/*
 * Exposes the views of the activity_random_generator layout as fourteen final fields: three
 * Buttons, three EditTexts, five RadioButtons, a CardView, a Switch and a TextView, with a
 * bindable BaseViewModel in mM. The constructor stores the views in alphabetical order of field
 * name, so a subclass must supply them in that order. The static inflate overloads create the
 * layout, and bind wraps an existing view. Every path reaches ViewDataBinding through
 * R.layout.activity_random_generator and casts the result.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityRandomGeneratorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final EditText etMaxValue;

  @NonNull
  public final EditText etMinValue;

  @NonNull
  public final RadioButton rbCoin;

  @NonNull
  public final RadioButton rbDice;

  @NonNull
  public final RadioButton rbLetters;

  @NonNull
  public final RadioButton rbNumbers;

  @NonNull
  public final RadioButton rbPassword;

  @NonNull
  public final CardView resultCard;

  /**
   * This is the framework Switch widget, so the subclass must cast its view to
   * android.widget.Switch.
   */
  @NonNull
  public final Switch switchDuplicate;

  @NonNull
  public final TextView tvResult;

  /**
   * Stored by the subclass's setM and returned by getM; null until set.
   */
  @Bindable
  protected BaseViewModel mM;

  protected ActivityRandomGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopy, Button btnGenerate, Button btnReset, EditText etCount, EditText etMaxValue,
      EditText etMinValue, RadioButton rbCoin, RadioButton rbDice, RadioButton rbLetters,
      RadioButton rbNumbers, RadioButton rbPassword, CardView resultCard, Switch switchDuplicate,
      TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnGenerate = btnGenerate;
    this.btnReset = btnReset;
    this.etCount = etCount;
    this.etMaxValue = etMaxValue;
    this.etMinValue = etMinValue;
    this.rbCoin = rbCoin;
    this.rbDice = rbDice;
    this.rbLetters = rbLetters;
    this.rbNumbers = rbNumbers;
    this.rbPassword = rbPassword;
    this.resultCard = resultCard;
    this.switchDuplicate = switchDuplicate;
    this.tvResult = tvResult;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityRandomGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component; attachToRoot decides whether the view joins
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityRandomGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityRandomGeneratorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_random_generator, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRandomGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityRandomGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach, so the returned root is detached.
    return (ActivityRandomGeneratorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_random_generator, null, false, bindingComponent);
  }

  public static ActivityRandomGeneratorBinding bind(@NonNull View view) {
    // Default-component entry point for a view already inflated from activity_random_generator.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityRandomGeneratorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view's layout is activity_random_generator.
    return (ActivityRandomGeneratorBinding)bind(bindingComponent, view, R.layout.activity_random_generator);
  }
}
