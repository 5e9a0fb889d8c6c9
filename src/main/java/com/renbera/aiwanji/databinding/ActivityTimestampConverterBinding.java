/*
 * Abstract binding for the activity_timestamp_converter layout: it holds final references to a
 * button, two text fields and two spinners, plus a nullable BaseViewModel variable. The static
 * inflate and bind methods pass R.layout.activity_timestamp_converter to ViewDataBinding, which
 * constructs the concrete subclass. The overloads that lack a component argument forward
 * DataBindingUtil's default component to the ones that take it. The subclass fills every view
 * field through the constructor before the factory returns, so callers may use them right away.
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
 * Holds the id-carrying views of activity_timestamp_converter plus the layout variable "m": the timestamp and date inputs, the current-time button, and the format and time-zone spinners.
 */
public abstract class ActivityTimestampConverterBinding extends ViewDataBinding {
  /**
   * Set once by the constructor; all five view fields come from the same mapped layout.
   */
  @NonNull
  public final Button btnCurrentTime;

  @NonNull
  public final EditText etDate;

  @NonNull
  public final EditText etTimestamp;

  @NonNull
  public final Spinner spinnerDateFormat;

  @NonNull
  public final Spinner spinnerTimeZone;

  /**
   * Holds the model given to setM; it is null until then, and getM simply returns it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The subclass passes etDate before etTimestamp and spinnerDateFormat before spinnerTimeZone.
   * Both pairs share a type, so a mistake in the order would still compile.
   */
  protected ActivityTimestampConverterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCurrentTime, EditText etDate, EditText etTimestamp, Spinner spinnerDateFormat, Spinner spinnerTimeZone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCurrentTime = btnCurrentTime;
    this.etDate = etDate;
    this.etTimestamp = etTimestamp;
    this.spinnerDateFormat = spinnerDateFormat;
    this.spinnerTimeZone = spinnerTimeZone;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityTimestampConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, keeping the parent and
    // the attach flag as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityTimestampConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityTimestampConverterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_timestamp_converter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityTimestampConverterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityTimestampConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller must place getRoot() in a hierarchy.
    return (ActivityTimestampConverterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_timestamp_converter, null, false, bindingComponent);
  }

  public static ActivityTimestampConverterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityTimestampConverterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Reuses a view inflated from activity_timestamp_converter instead of creating one.
    return (ActivityTimestampConverterBinding)bind(bindingComponent, view, R.layout.activity_timestamp_converter);
  }
}
