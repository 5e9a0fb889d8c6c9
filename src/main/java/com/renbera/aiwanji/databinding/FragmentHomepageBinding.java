/*
 * Declares typed view handles and entry points for the fragment_homepage layout. There are four
 * cpu0 to cpu3 groups, each with a CircleProgressView, a text label and a frequency label. There
 * is also a RoundFrameLayout named feedContainer, a ProgressBar for storage, and seventeen
 * TextViews for battery, storage, memory, swap, device and app figures. The constructor only keeps
 * views that a concrete subclass resolves from the inflated tree. The static inflate and bind
 * methods obtain that subclass through the data binding library for R.layout.fragment_homepage. mM
 * holds an optional BaseViewModel, which subclasses assign through setM and callers read with
 * getM.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundFrameLayout;
import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;
import com.renbera.aiwanji.widget.CircleProgressView;

/**
 * Callers reach the homepage views through the public fields here rather than by looking up ids,
 * and the subclass supplies setM.
 */
public abstract class FragmentHomepageBinding extends ViewDataBinding {
  @NonNull
  public final TextView cpu0Freq;

  @NonNull
  public final TextView cpu0Text;

  @NonNull
  public final TextView cpu1Freq;

  @NonNull
  public final TextView cpu1Text;

  @NonNull
  public final TextView cpu2Freq;

  @NonNull
  public final TextView cpu2Text;

  @NonNull
  public final TextView cpu3Freq;

  @NonNull
  public final TextView cpu3Text;

  /**
   * These four fields use the app's own CircleProgressView type, so the subclass cast fails if the
   * layout puts another class at those ids.
   */
  @NonNull
  public final CircleProgressView cpuProgress0;

  @NonNull
  public final CircleProgressView cpuProgress1;

  @NonNull
  public final CircleProgressView cpuProgress2;

  @NonNull
  public final CircleProgressView cpuProgress3;

  /**
   * The only field typed from the com.csdn.roundview package. The layout id it comes from is
   * feed_container.
   */
  @NonNull
  public final RoundFrameLayout feedContainer;

  @NonNull
  public final ProgressBar pbStorage;

  @NonNull
  public final TextView tvBatteryPercent;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvDataUsage;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvProcessor;

  @NonNull
  public final TextView tvRam;

  @NonNull
  public final TextView tvRunningPercent;

  @NonNull
  public final TextView tvRunningSize;

  @NonNull
  public final TextView tvStorageUsed;

  @NonNull
  public final TextView tvStorageValue;

  @NonNull
  public final TextView tvSwapPercent;

  @NonNull
  public final TextView tvSwapSize;

  @NonNull
  public final TextView tvSystemVersion;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTotalApps;

  @NonNull
  public final TextView tvUserApps;

  @Bindable
  protected BaseViewModel mM;

  /**
   * Thirty-one views arrive already resolved and are kept in final fields. _localFieldCount is
   * forwarded to ViewDataBinding as the number of observable fields it can watch.
   */
  protected FragmentHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cpu0Freq, TextView cpu0Text, TextView cpu1Freq, TextView cpu1Text,
      TextView cpu2Freq, TextView cpu2Text, TextView cpu3Freq, TextView cpu3Text,
      CircleProgressView cpuProgress0, CircleProgressView cpuProgress1,
      CircleProgressView cpuProgress2, CircleProgressView cpuProgress3,
      RoundFrameLayout feedContainer, ProgressBar pbStorage, TextView tvBatteryPercent,
      TextView tvCurrent, TextView tvDataUsage, TextView tvDeviceModel, TextView tvPower,
      TextView tvProcessor, TextView tvRam, TextView tvRunningPercent, TextView tvRunningSize,
      TextView tvStorageUsed, TextView tvStorageValue, TextView tvSwapPercent, TextView tvSwapSize,
      TextView tvSystemVersion, TextView tvTemperature, TextView tvTotalApps, TextView tvUserApps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpu0Freq = cpu0Freq;
    this.cpu0Text = cpu0Text;
    this.cpu1Freq = cpu1Freq;
    this.cpu1Text = cpu1Text;
    this.cpu2Freq = cpu2Freq;
    this.cpu2Text = cpu2Text;
    this.cpu3Freq = cpu3Freq;
    this.cpu3Text = cpu3Text;
    this.cpuProgress0 = cpuProgress0;
    this.cpuProgress1 = cpuProgress1;
    this.cpuProgress2 = cpuProgress2;
    this.cpuProgress3 = cpuProgress3;
    this.feedContainer = feedContainer;
    this.pbStorage = pbStorage;
    this.tvBatteryPercent = tvBatteryPercent;
    this.tvCurrent = tvCurrent;
    this.tvDataUsage = tvDataUsage;
    this.tvDeviceModel = tvDeviceModel;
    this.tvPower = tvPower;
    this.tvProcessor = tvProcessor;
    this.tvRam = tvRam;
    this.tvRunningPercent = tvRunningPercent;
    this.tvRunningSize = tvRunningSize;
    this.tvStorageUsed = tvStorageUsed;
    this.tvStorageValue = tvStorageValue;
    this.tvSwapPercent = tvSwapPercent;
    this.tvSwapSize = tvSwapSize;
    this.tvSystemVersion = tvSystemVersion;
    this.tvTemperature = tvTemperature;
    this.tvTotalApps = tvTotalApps;
    this.tvUserApps = tvUserApps;
  }

  /**
   * Left to the subclass, which chooses whether a new model triggers a rebind.
   */
  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil, so any binding adapters
    // registered there are used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_homepage and returns the binding subclass for it.
    // With a parent and attachToRoot false, the view takes that parent's layout parameters without
    // being added to it.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view has no container layout parameters and the caller must
    // attach it.
    return ViewDataBinding.<FragmentHomepageBinding>inflateInternal(inflater, R.layout.fragment_homepage, null, false, component);
  }

  public static FragmentHomepageBinding bind(@NonNull View view) {
    // For a view inflated elsewhere from this layout, using the same default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from R.layout.fragment_homepage. The cast is valid
    // only for views from that layout.
    return (FragmentHomepageBinding)bind(component, view, R.layout.fragment_homepage);
  }
}
