/*
 * Declares typed handles for flContent, tabClass and tabHome in the activity_main layout, plus the
 * bindable variable m. The static inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those resolve
 * R.layout.activity_main through ViewDataBinding. A subclass supplies the three views through the
 * protected constructor and implements setM, and getM returns mM.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * Binding for activity_main: the tab content area and the two tab labels 首页 and 分类.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tabClass;

  @NonNull
  public final TextView tabHome;

  /**
   * Null until the subclass's setM stores a value.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * tabClass comes before tabHome in the parameter list, so a subclass must pass the views in that
   * order.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContent, TextView tabClass, TextView tabHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.tabClass = tabClass;
    this.tabHome = tabHome;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_main under root, and adds it to root only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to ViewDataBinding's protected bind(Object, View, int) by parameter order. The cast
    // expects a view from activity_main.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
