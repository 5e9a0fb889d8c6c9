/*
 * Abstract binding for the activity_text_processing layout: it holds final references to two text
 * fields, a spinner and four buttons, plus a nullable BaseViewModel variable. Callers get an
 * instance from the static inflate or bind methods, which pass R.layout.activity_text_processing
 * to ViewDataBinding and build the concrete subclass. The overloads without a component use
 * DataBindingUtil's default one. The view fields are set once in the constructor and never
 * reassigned, so they can be read as soon as a factory returns.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * Holds the id-carrying views of activity_text_processing plus the layout variable "m": input and
 * output fields, the transform type spinner and four buttons.
 */
public abstract class ActivityTextProcessingBinding extends ViewDataBinding {
  /**
   * Each view field here is filled by the subclass constructor from the mapped layout and stays
   * fixed for the binding's lifetime.
   */
  @NonNull
  public final Button btnClear;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnSwap;

  @NonNull
  public final Button btnTransform;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etOutput;

  @NonNull
  public final Spinner spinnerTransformType;

  /**
   * Only setM in the subclass writes this; getM returns it, and it is null before any set.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Parameters are taken in the order the subclass passes them. Swapping two same-typed arguments,
   * such as the two EditTexts, would still compile but would cross the fields.
   */
  protected ActivityTextProcessingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClear, Button btnCopy, Button btnSwap, Button btnTransform, EditText etInput,
      EditText etOutput, Spinner spinnerTransformType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnCopy = btnCopy;
    this.btnSwap = btnSwap;
    this.btnTransform = btnTransform;
    this.etInput = etInput;
    this.etOutput = etOutput;
    this.spinnerTransformType = spinnerTransformType;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityTextProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityTextProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id decides which layout is inflated; root and attachToRoot are passed through
    // unchanged.
    return (ActivityTextProcessingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_text_processing, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTextProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityTextProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and does not attach, leaving the placement of getRoot() to the
    // caller.
    return (ActivityTextProcessingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_text_processing, null, false, bindingComponent);
  }

  public static ActivityTextProcessingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityTextProcessingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view already inflated from activity_text_processing rather than inflating again.
    return (ActivityTextProcessingBinding)bind(bindingComponent, view, R.layout.activity_text_processing);
  }
}
