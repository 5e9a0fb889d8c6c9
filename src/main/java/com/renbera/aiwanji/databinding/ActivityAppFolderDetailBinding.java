/*
 * Typed view holder for activity_app_folder_detail: a Button named fabAdd, a RecyclerView, and the
 * bindable variable m. Each inflate overload ends in inflateInternal with this layout id, and bind
 * ends in ViewDataBinding's bind, so the concrete object comes from the binding mapper. The
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * The view fields are assigned once, from the subclass's slot array, and never change afterwards.
 */
public abstract class ActivityAppFolderDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button fabAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected BaseViewModel mM;

  /**
   * fabAdd is taken before recyclerView, so the subclass's super call passes slot 2 first and then
   * slot 1.
   */
  protected ActivityAppFolderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fabAdd, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.recyclerView = recyclerView;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    // Returns the value last stored by setM, or null if none has been stored.
    return mM;
  }

  @NonNull
  public static ActivityAppFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout root is added to the given parent; with false, the parent
    // only supplies layout params.
    return ViewDataBinding.<ActivityAppFolderDetailBinding>inflateInternal(inflater, R.layout.activity_app_folder_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppFolderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppFolderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: there is no parent and nothing is attached.
    return ViewDataBinding.<ActivityAppFolderDetailBinding>inflateInternal(inflater, R.layout.activity_app_folder_detail, null, false, component);
  }

  public static ActivityAppFolderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppFolderDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_app_folder_detail.
    return (ActivityAppFolderDetailBinding)bind(component, view, R.layout.activity_app_folder_detail);
  }
}
