/*
 * Gives typed access to the activity_my_permiss layout: one non-null RecyclerView plus a bindable
 * BaseViewModel held in mM. Every static inflate and bind overload resolves to a ViewDataBinding
 * call keyed on R.layout.activity_my_permiss and casts the result to this type. The public
 * overloads fill in the default binding component. A subclass supplies the RecyclerView to the
 * constructor and implements setM.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityMyPermissBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor from the view the subclass found in the layout.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds whatever setM last stored; getM returns it, or null if nothing was set.
   */
  @Bindable
  protected BaseViewModel mM;

  protected ActivityMyPermissBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityMyPermissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityMyPermissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot controls whether the inflated view is added to root or only uses root for its
    // layout params.
    return (ActivityMyPermissBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_permiss, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMyPermissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityMyPermissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ActivityMyPermissBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_permiss, null, false, bindingComponent);
  }

  public static ActivityMyPermissBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityMyPermissBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view must come from
    // activity_my_permiss.
    return (ActivityMyPermissBinding)bind(bindingComponent, view, R.layout.activity_my_permiss);
  }
}
