/*
 * Gives typed access to the fragment_notification layout, its two Switch views
 * switchBatteryMonitor and switchNetworkMonitor, and the m view-model variable. Each inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_notification, and each
 * bind overload ends in ViewDataBinding.bind. The library's mapper then builds the concrete class
 * that supplies the switch fields. Callers use the switches directly through the final fields; the
 * subclass's setM writes m and getM reads it.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class FragmentNotificationBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the switch found in the inflated tree.
   */
  @NonNull
  public final Switch switchBatteryMonitor;

  @NonNull
  public final Switch switchNetworkMonitor;

  @Bindable
  protected BaseViewModel mM;

  /**
   * The subclass passes the two switches it found in the view tree; this constructor only stores
   * them.
   */
  protected FragmentNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchBatteryMonitor, Switch switchNetworkMonitor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchBatteryMonitor = switchBatteryMonitor;
    this.switchNetworkMonitor = switchNetworkMonitor;
  }

  /**
   * The subclass implements this; m can be null.
   */
  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new root is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return ViewDataBinding.<FragmentNotificationBinding>inflateInternal(inflater, R.layout.fragment_notification, null, false, component);
  }

  public static FragmentNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when view is the root of a fragment_notification layout, because bind
    // resolves the binding by that layout id.
    return (FragmentNotificationBinding)bind(component, view, R.layout.fragment_notification);
  }
}
