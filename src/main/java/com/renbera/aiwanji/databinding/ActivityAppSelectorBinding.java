/*
 * Typed view holder for activity_app_selector: a confirm Button, a RecyclerView, an appcompat
 * SearchView, and the bindable variable m. The inflate and bind overloads all pass the
 * activity_app_selector id to ViewDataBinding and cast what comes back. Overloads without a
 * component argument delegate with DataBindingUtil's default component.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * The view fields are public and final, set once from the subclass's slot array.
 */
public abstract class ActivityAppSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the appcompat SearchView, not the framework android.widget.SearchView, so casts and
   * imports must use the appcompat class.
   */
  @NonNull
  public final SearchView searchView;

  @Bindable
  protected BaseViewModel mM;

  /**
   * The order is btnConfirm, recyclerView, searchView; the subclass passes slots 3, 2 and 1 to
   * match it.
   */
  protected ActivityAppSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm, RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    // Null until setM has been called.
    return mM;
  }

  @NonNull
  public static ActivityAppSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root joins the given parent.
    return ViewDataBinding.<ActivityAppSelectorBinding>inflateInternal(inflater, R.layout.activity_app_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: the root comes back without a parent.
    return ViewDataBinding.<ActivityAppSelectorBinding>inflateInternal(inflater, R.layout.activity_app_selector, null, false, component);
  }

  public static ActivityAppSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppSelectorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_app_selector.
    return (ActivityAppSelectorBinding)bind(component, view, R.layout.activity_app_selector);
  }
}
