/*
 * Typed view holder for activity_app_list: a RecyclerView, a TextView named tvAppCount, and the
 * bindable variable m. Every inflate and bind overload resolves through ViewDataBinding with the
 * activity_app_list id, so the concrete binding comes from the mapper. The overloads without a
 * component argument pass DataBindingUtil's default component.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * Both view fields are final, filled once from the subclass's slot array.
 */
public abstract class ActivityAppListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAppCount;

  @Bindable
  protected BaseViewModel mM;

  /**
   * recyclerView is taken before tvAppCount, which is why the subclass passes slot 2 ahead of slot
   * 1.
   */
  protected ActivityAppListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvAppCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvAppCount = tvAppCount;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    // Null until setM has stored a value.
    return mM;
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's attachToRoot decides whether the root is added to the parent.
    return ViewDataBinding.<ActivityAppListBinding>inflateInternal(inflater, R.layout.activity_app_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned without a parent.
    return ViewDataBinding.<ActivityAppListBinding>inflateInternal(inflater, R.layout.activity_app_list, null, false, component);
  }

  public static ActivityAppListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from activity_app_list, or the cast does not hold.
    return (ActivityAppListBinding)bind(component, view, R.layout.activity_app_list);
  }
}
