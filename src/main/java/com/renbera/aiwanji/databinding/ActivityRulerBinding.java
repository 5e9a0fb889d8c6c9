/*
 * Abstract binding for the activity_ruler layout: it keeps final references to four views of that
 * layout and a nullable BaseViewModel variable. Its static factories either inflate the layout or
 * attach to an already inflated view. Every factory ends in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_ruler, which builds the concrete subclass. The overloads without a
 * component argument supply DataBindingUtil's default component. The view fields are assigned
 * once, in the constructor, before the subclass sets up anything else.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.widget.RulerView;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * Holds the id-carrying views of activity_ruler plus the layout variable "m": the unit spinner, the vertical switch, the calibrate button and the ruler view.
 */
public abstract class ActivityRulerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCalibrate;

  @NonNull
  public final RulerView rulerView;

  @NonNull
  public final Spinner spinnerRulerType;

  @NonNull
  public final Switch switchOrientation;

  /**
   * Written only by the subclass's setM and read back by getM; null until a model is set.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Called by the concrete subclass with views it has already looked up; the local field count is
   * passed straight to ViewDataBinding.
   */
  protected ActivityRulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCalibrate, RulerView rulerView, Spinner spinnerRulerType, Switch switchOrientation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCalibrate = btnCalibrate;
    this.rulerView = rulerView;
    this.spinnerRulerType = spinnerRulerType;
    this.switchOrientation = switchOrientation;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityRulerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ruler, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityRulerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and attachToRoot false, the inflated root is not attached anywhere, so the
    // caller places getRoot() itself.
    return (ActivityRulerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ruler, null, false, bindingComponent);
  }

  public static ActivityRulerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityRulerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view that was already inflated from activity_ruler; it does not inflate anything.
    return (ActivityRulerBinding)bind(bindingComponent, view, R.layout.activity_ruler);
  }
}
