/*
 * Abstract binding for the class fragment layout, holding final references to seventeen CardView
 * entries and one tvMore text view, along with the bindable model slot. A caller inflates or binds
 * through the static factories, all of which hand R.layout.fragment_class to the Data Binding base
 * class. The concrete subclass locates each view, passes them to the protected constructor, and
 * implements setM. The view fields are fixed once construction ends, so callers attach listeners
 * or change visibility on them directly.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class FragmentClassBinding extends ViewDataBinding {
  /**
   * Card fields are declared in alphabetical order, matching the order of the constructor
   * parameters.
   */
  @NonNull
  public final CardView cardAdGenerator;

  @NonNull
  public final CardView cardAppAbout;

  @NonNull
  public final CardView cardAppManagement;

  @NonNull
  public final CardView cardBatteryManagement;

  @NonNull
  public final CardView cardDeviceInfo;

  @NonNull
  public final CardView cardFeatureRecommend;

  @NonNull
  public final CardView cardFileMedia;

  @NonNull
  public final CardView cardMonitor;

  @NonNull
  public final CardView cardMyFavorite;

  @NonNull
  public final CardView cardProcessor;

  @NonNull
  public final CardView cardRandomGenerator;

  @NonNull
  public final CardView cardRuler;

  @NonNull
  public final CardView cardScreenAdjust;

  @NonNull
  public final CardView cardSystemSettings;

  @NonNull
  public final CardView cardTextProcessing;

  @NonNull
  public final CardView cardTimestampConverter;

  @NonNull
  public final CardView cardUnitConversion;

  /**
   * The only view that is not a card; it comes last among the constructor arguments.
   */
  @NonNull
  public final TextView tvMore;

  /**
   * Model slot for layout variable m, null until a subclass's setM stores a value.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * All eighteen views arrive already located. Every card shares the same type, so swapping two
   * CardView arguments would still compile but would bind the wrong cards.
   */
  protected FragmentClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAdGenerator, CardView cardAppAbout, CardView cardAppManagement,
      CardView cardBatteryManagement, CardView cardDeviceInfo, CardView cardFeatureRecommend,
      CardView cardFileMedia, CardView cardMonitor, CardView cardMyFavorite, CardView cardProcessor,
      CardView cardRandomGenerator, CardView cardRuler, CardView cardScreenAdjust,
      CardView cardSystemSettings, CardView cardTextProcessing, CardView cardTimestampConverter,
      CardView cardUnitConversion, TextView tvMore) {
    // The base state must be initialized before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdGenerator = cardAdGenerator;
    this.cardAppAbout = cardAppAbout;
    this.cardAppManagement = cardAppManagement;
    this.cardBatteryManagement = cardBatteryManagement;
    this.cardDeviceInfo = cardDeviceInfo;
    this.cardFeatureRecommend = cardFeatureRecommend;
    this.cardFileMedia = cardFileMedia;
    this.cardMonitor = cardMonitor;
    this.cardMyFavorite = cardMyFavorite;
    this.cardProcessor = cardProcessor;
    this.cardRandomGenerator = cardRandomGenerator;
    this.cardRuler = cardRuler;
    this.cardScreenAdjust = cardScreenAdjust;
    this.cardSystemSettings = cardSystemSettings;
    this.cardTextProcessing = cardTextProcessing;
    this.cardTimestampConverter = cardTimestampConverter;
    this.cardUnitConversion = cardUnitConversion;
    this.tvMore = tvMore;
  }

  public abstract void setM(@Nullable BaseViewModel m);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the deprecated overload is the single place this form
    // names the layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_class under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the caller decides where the root goes.
    return ViewDataBinding.<FragmentClassBinding>inflateInternal(inflater, R.layout.fragment_class, null, false, component);
  }

  public static FragmentClassBinding bind(@NonNull View view) {
    // Binds an existing view tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_class.
    return (FragmentClassBinding)bind(component, view, R.layout.fragment_class);
  }
}
