/*
 * Declares typed handles for the activity_device_info layout: one RoundFrameLayout container and
 * nine TextViews, plus the bindable variable m. The static inflate and bind methods without a
 * component fetch DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * overloads. Those resolve R.layout.activity_device_info. The subclass passes every view through
 * the protected constructor in a fixed parameter order and implements setM. getM reads mM.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundFrameLayout;
import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout feedContainer;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvImei;

  @NonNull
  public final TextView tvInternalStorage;

  @NonNull
  public final TextView tvKernelVersion;

  @NonNull
  public final TextView tvManufacturer;

  @NonNull
  public final TextView tvProcessor;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvScreenResolution;

  /**
   * Written by the subclass's setM and null until then.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The ten views must arrive in exactly this parameter order. Swapping two TextView arguments
   * would still compile but put the wrong view in a field.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout feedContainer, TextView tvAndroidVersion, TextView tvDeviceModel,
      TextView tvImei, TextView tvInternalStorage, TextView tvKernelVersion,
      TextView tvManufacturer, TextView tvProcessor, TextView tvRam, TextView tvScreenResolution) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvDeviceModel = tvDeviceModel;
    this.tvImei = tvImei;
    this.tvInternalStorage = tvInternalStorage;
    this.tvKernelVersion = tvKernelVersion;
    this.tvManufacturer = tvManufacturer;
    this.tvProcessor = tvProcessor;
    this.tvRam = tvRam;
    this.tvScreenResolution = tvScreenResolution;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Uses a cast on inflateInternal's result rather than a type argument. The result is the same
    // binding type for this layout.
    return (ActivityDeviceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with false returns the root detached and without parent layout params.
    return (ActivityDeviceInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info, null, false, bindingComponent);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Restricted to subclasses like the deprecated inflate overloads.
   */
  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityDeviceInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Calls the superclass's static bind(Object, View, int), chosen by its parameter order. The
    // cast assumes the view belongs to activity_device_info.
    return (ActivityDeviceInfoBinding)bind(bindingComponent, view, R.layout.activity_device_info);
  }
}
