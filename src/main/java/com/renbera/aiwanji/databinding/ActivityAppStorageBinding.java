/*
 * Declares typed handles for four views of the activity_app_storage layout, plus one bindable
 * variable m, and the static ways to obtain a binding. The inflate and bind overloads without a
 * component argument fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one. Those resolve the layout by R.layout.activity_app_storage. A concrete
 * subclass passes the resolved views through the protected constructor and implements setM. getM
 * reads the shared mM field.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityAppStorageBinding extends ViewDataBinding {
  @NonNull
  public final Button fabAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SearchView searchView;

  @Bindable
  protected BaseViewModel mM;

  /**
   * The views arrive already looked up by the subclass. _localFieldCount goes to the superclass,
   * which sizes its table of observed fields from it.
   */
  protected ActivityAppStorageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fabAdd, ImageView ivDelete, RecyclerView recyclerView, SearchView searchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fabAdd = fabAdd;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityAppStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<ActivityAppStorageBinding>inflateInternal(inflater, R.layout.activity_app_storage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent layout params and is not
    // attached anywhere.
    return ViewDataBinding.<ActivityAppStorageBinding>inflateInternal(inflater, R.layout.activity_app_storage, null, false, component);
  }

  public static ActivityAppStorageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppStorageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls ViewDataBinding's protected bind(Object, View, int), which differs from this method
    // only in parameter order. The cast assumes the view came from activity_app_storage.
    return (ActivityAppStorageBinding)bind(component, view, R.layout.activity_app_storage);
  }
}
