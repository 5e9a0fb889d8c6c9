/*
 * Abstract binding for the accessibility fragment layout, which exposes no view fields, only the
 * bindable model slot. The static inflate and bind factories pass R.layout.fragment_accessibility
 * to the Data Binding base class, which returns the concrete subclass. The non-deprecated
 * factories first supply the default component from DataBindingUtil.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class FragmentAccessibilityBinding extends ViewDataBinding {
  /**
   * Layout variable m, set only through setM in a subclass. getM returns null until then.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * No view references are passed in; only the base binding state is initialized.
   */
  protected FragmentAccessibilityBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root.
    return ViewDataBinding.<FragmentAccessibilityBinding>inflateInternal(inflater, R.layout.fragment_accessibility, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccessibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached.
    return ViewDataBinding.<FragmentAccessibilityBinding>inflateInternal(inflater, R.layout.fragment_accessibility, null, false, component);
  }

  public static FragmentAccessibilityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccessibilityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_accessibility.
    return (FragmentAccessibilityBinding)bind(component, view, R.layout.fragment_accessibility);
  }
}
