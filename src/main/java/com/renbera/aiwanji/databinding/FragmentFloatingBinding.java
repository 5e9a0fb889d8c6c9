/*
 * Declares typed view handles and entry points for the fragment_floating layout. The views are two
 * font-size buttons with a size label, eleven Switches, and a RadioGroup with four position
 * RadioButtons. The constructor only stores views that a concrete subclass has already resolved
 * from the inflated tree. The static inflate and bind methods create that subclass, or attach it
 * to an existing view, through the data binding library using R.layout.fragment_floating. A
 * BaseViewModel can be kept in mM: subclasses set it through the abstract setM, and callers read
 * it back with getM.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * Abstract so that a subclass supplies setM and the binding steps. Callers work with the public
 * view fields declared here.
 */
public abstract class FragmentFloatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDecreaseFontSize;

  @NonNull
  public final TextView btnIncreaseFontSize;

  @NonNull
  public final RadioGroup radioGroupNetworkPosition;

  @NonNull
  public final RadioButton radioNetworkBottomLeft;

  @NonNull
  public final RadioButton radioNetworkBottomRight;

  @NonNull
  public final RadioButton radioNetworkTopLeft;

  @NonNull
  public final RadioButton radioNetworkTopRight;

  @NonNull
  public final Switch switchBattery;

  @NonNull
  public final Switch switchCpu;

  @NonNull
  public final Switch switchCpuTemp;

  @NonNull
  public final Switch switchDisplay;

  @NonNull
  public final Switch switchFixed;

  @NonNull
  public final Switch switchFloating;

  @NonNull
  public final Switch switchGpu;

  @NonNull
  public final Switch switchMemory;

  @NonNull
  public final Switch switchNetworkFixed;

  @NonNull
  public final Switch switchNetworkFloating;

  @NonNull
  public final Switch switchTime;

  @NonNull
  public final TextView tvFontSize;

  @Bindable
  protected BaseViewModel mM;

  /**
   * Receives views already resolved from the layout and keeps them in final fields, so they cannot
   * be swapped later. _localFieldCount goes to ViewDataBinding as the number of observable fields
   * it can watch.
   */
  protected FragmentFloatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnDecreaseFontSize, TextView btnIncreaseFontSize,
      RadioGroup radioGroupNetworkPosition, RadioButton radioNetworkBottomLeft,
      RadioButton radioNetworkBottomRight, RadioButton radioNetworkTopLeft,
      RadioButton radioNetworkTopRight, Switch switchBattery, Switch switchCpu,
      Switch switchCpuTemp, Switch switchDisplay, Switch switchFixed, Switch switchFloating,
      Switch switchGpu, Switch switchMemory, Switch switchNetworkFixed,
      Switch switchNetworkFloating, Switch switchTime, TextView tvFontSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDecreaseFontSize = btnDecreaseFontSize;
    this.btnIncreaseFontSize = btnIncreaseFontSize;
    this.radioGroupNetworkPosition = radioGroupNetworkPosition;
    this.radioNetworkBottomLeft = radioNetworkBottomLeft;
    this.radioNetworkBottomRight = radioNetworkBottomRight;
    this.radioNetworkTopLeft = radioNetworkTopLeft;
    this.radioNetworkTopRight = radioNetworkTopRight;
    this.switchBattery = switchBattery;
    this.switchCpu = switchCpu;
    this.switchCpuTemp = switchCpuTemp;
    this.switchDisplay = switchDisplay;
    this.switchFixed = switchFixed;
    this.switchFloating = switchFloating;
    this.switchGpu = switchGpu;
    this.switchMemory = switchMemory;
    this.switchNetworkFixed = switchNetworkFixed;
    this.switchNetworkFloating = switchNetworkFloating;
    this.switchTime = switchTime;
    this.tvFontSize = tvFontSize;
  }

  /**
   * Subclasses decide whether assigning the model also schedules a rebind.
   */
  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, so any custom
    // binding adapters set there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_floating and returns the matching binding
    // subclass. With a parent and attachToRoot false, the view gets that parent's layout
    // parameters but is not added to it.
    return ViewDataBinding.<FragmentFloatingBinding>inflateInternal(inflater, R.layout.fragment_floating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFloatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFloatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root view gets no layout parameters from a container. The
    // caller must add it to one.
    return ViewDataBinding.<FragmentFloatingBinding>inflateInternal(inflater, R.layout.fragment_floating, null, false, component);
  }

  public static FragmentFloatingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the same default component as the
    // inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFloatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view inflated from R.layout.fragment_floating. The cast
    // holds only if the view came from that layout.
    return (FragmentFloatingBinding)bind(component, view, R.layout.fragment_floating);
  }
}
