/*
 * Abstract binding for the unit-conversion screen, holding final references to its input field,
 * three spinners and two text views, plus a bindable model slot. Callers get an instance from one
 * of the static inflate or bind factories, each of which hands R.layout.activity_unit_conversion
 * to the Data Binding base class. A concrete subclass then supplies the located views through the
 * protected constructor and implements setM. The view references never change after construction,
 * so callers read input from etValue and the spinners and write to tvResult and tvFormula
 * directly.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityUnitConversionBinding extends ViewDataBinding {
  @NonNull
  public final EditText etValue;

  @NonNull
  public final Spinner spinnerFromUnit;

  @NonNull
  public final Spinner spinnerToUnit;

  @NonNull
  public final Spinner spinnerUnitType;

  @NonNull
  public final TextView tvFormula;

  @NonNull
  public final TextView tvResult;

  /**
   * Model slot for the layout variable m. Only a subclass writes it, through setM, so getM returns
   * null until setM has stored a value.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Receives views the subclass has already located. The parent constructor runs first to record
   * the binding component, the root and the observed-field count, and only then are the final view
   * fields assigned.
   */
  protected ActivityUnitConversionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etValue, Spinner spinnerFromUnit, Spinner spinnerToUnit, Spinner spinnerUnitType,
      TextView tvFormula, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.spinnerFromUnit = spinnerFromUnit;
    this.spinnerToUnit = spinnerToUnit;
    this.spinnerUnitType = spinnerUnitType;
    this.tvFormula = tvFormula;
    this.tvResult = tvResult;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component held by DataBindingUtil and delegates, so the four-argument
    // overload is the one place this form supplies the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUnitConversionBinding>inflateInternal(inflater, R.layout.activity_unit_conversion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUnitConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the returned root gets no layout params from
    // any container.
    return ViewDataBinding.<ActivityUnitConversionBinding>inflateInternal(inflater, R.layout.activity_unit_conversion, null, false, component);
  }

  public static ActivityUnitConversionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnitConversionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_unit_conversion.
    return (ActivityUnitConversionBinding)bind(component, view, R.layout.activity_unit_conversion);
  }
}
