/*
 * Holds typed references to the views of the activity_processor_info layout: a RoundFrameLayout, a
 * ProgressBar and eleven TextViews, plus a bindable BaseViewModel in mM. Every field is final and
 * filled once by the constructor, which takes the views in alphabetical order of field name, so a
 * subclass must pass them in that order. Instances come from the inflate overloads, which create
 * the layout, or from bind, which wraps a view already inflated from it. Each path ends in a
 * ViewDataBinding call on R.layout.activity_processor_info and a cast.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.csdn.roundview.RoundFrameLayout;
import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityProcessorInfoBinding extends ViewDataBinding {
  /**
   * Matches the feed_container id in the layout; the field name differs from the resource name.
   */
  @NonNull
  public final RoundFrameLayout feedContainer;

  @NonNull
  public final ProgressBar progressCpu;

  /**
   * The per-core views come in pairs, with Freq before Usage in both the field list and the
   * constructor.
   */
  @NonNull
  public final TextView tvCore1Freq;

  @NonNull
  public final TextView tvCore1Usage;

  @NonNull
  public final TextView tvCore2Freq;

  @NonNull
  public final TextView tvCore2Usage;

  @NonNull
  public final TextView tvCore3Freq;

  @NonNull
  public final TextView tvCore3Usage;

  @NonNull
  public final TextView tvCore4Freq;

  @NonNull
  public final TextView tvCore4Usage;

  @NonNull
  public final TextView tvCoreCount;

  @NonNull
  public final TextView tvCpuUsage;

  @NonNull
  public final TextView tvProcessorModel;

  /**
   * Set through the subclass's setM and read back by getM; stays null until set.
   */
  @Bindable
  protected BaseViewModel mM;

  protected ActivityProcessorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout feedContainer, ProgressBar progressCpu, TextView tvCore1Freq,
      TextView tvCore1Usage, TextView tvCore2Freq, TextView tvCore2Usage, TextView tvCore3Freq,
      TextView tvCore3Usage, TextView tvCore4Freq, TextView tvCore4Usage, TextView tvCoreCount,
      TextView tvCpuUsage, TextView tvProcessorModel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedContainer = feedContainer;
    this.progressCpu = progressCpu;
    this.tvCore1Freq = tvCore1Freq;
    this.tvCore1Usage = tvCore1Usage;
    this.tvCore2Freq = tvCore2Freq;
    this.tvCore2Usage = tvCore2Usage;
    this.tvCore3Freq = tvCore3Freq;
    this.tvCore3Usage = tvCore3Usage;
    this.tvCore4Freq = tvCore4Freq;
    this.tvCore4Usage = tvCore4Usage;
    this.tvCoreCount = tvCoreCount;
    this.tvCpuUsage = tvCpuUsage;
    this.tvProcessorModel = tvProcessorModel;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component for callers that need no custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityProcessorInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_processor_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityProcessorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attach false returns a detached view, which the caller then adds to a
    // hierarchy itself.
    return (ActivityProcessorInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_processor_info, null, false, bindingComponent);
  }

  public static ActivityProcessorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityProcessorInfoBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must have been inflated from activity_processor_info, since the result is cast to
    // this type.
    return (ActivityProcessorInfoBinding)bind(bindingComponent, view, R.layout.activity_processor_info);
  }
}
