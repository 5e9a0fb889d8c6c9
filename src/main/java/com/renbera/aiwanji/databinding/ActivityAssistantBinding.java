/*
 * Declares typed handles for the tabLayout LinearLayout and the viewPager ViewPager of the
 * activity_assistant layout, plus the bindable variable m. The static inflate and bind overloads
 * that take no component obtain DataBindingUtil.getDefaultComponent() and pass it to the
 * deprecated overloads. Those resolve R.layout.activity_assistant through ViewDataBinding. A
 * subclass supplies the views through the protected constructor and implements setM, storing into
 * mM, which getM returns.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityAssistantBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Set only through the subclass's setM and null until that runs.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Both views must be resolved before this runs. The fields are final, so the subclass cannot
   * change them later.
   */
  protected ActivityAssistantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_assistant under root, attaching only when
    // attachToRoot is true, and returns the matching binding.
    return ViewDataBinding.<ActivityAssistantBinding>inflateInternal(inflater, R.layout.activity_assistant, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the view is returned detached and without parent layout
    // params.
    return ViewDataBinding.<ActivityAssistantBinding>inflateInternal(inflater, R.layout.activity_assistant, null, false, component);
  }

  public static ActivityAssistantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAssistantBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves to the superclass's static bind(Object, View, int), not to this overload, because
    // the parameter order differs. The cast expects a view from activity_assistant.
    return (ActivityAssistantBinding)bind(component, view, R.layout.activity_assistant);
  }
}
