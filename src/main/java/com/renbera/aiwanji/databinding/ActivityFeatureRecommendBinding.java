/*
 * Exposes the views of the activity_feature_recommend layout as eight non-null CardView fields and
 * holds one bindable BaseViewModel in mM. Callers get an instance from an inflate overload, which
 * builds the layout, or from bind, which wraps a view already inflated from it. Each of these
 * paths ends in a ViewDataBinding call on R.layout.activity_feature_recommend and a cast to this
 * type. A subclass supplies the cards to the constructor and implements setM.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

public abstract class ActivityFeatureRecommendBinding extends ViewDataBinding {
  /**
   * The card fields are final and set once in the constructor, each from a view the subclass pulls
   * out of the layout by id.
   */
  @NonNull
  public final CardView cardAdGenerator;

  @NonNull
  public final CardView cardDeviceInfo;

  @NonNull
  public final CardView cardProcessor;

  @NonNull
  public final CardView cardRandomGenerator;

  @NonNull
  public final CardView cardRuler;

  @NonNull
  public final CardView cardTextProcessing;

  @NonNull
  public final CardView cardTimestampConverter;

  @NonNull
  public final CardView cardUnitConversion;

  /**
   * Holds whatever setM stored; getM returns it, and it is null until something is set.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * The eight cards arrive in alphabetical order of field name rather than in layout order, so a
   * subclass must pass them in exactly this parameter order.
   */
  protected ActivityFeatureRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardAdGenerator, CardView cardDeviceInfo, CardView cardProcessor,
      CardView cardRandomGenerator, CardView cardRuler, CardView cardTextProcessing,
      CardView cardTimestampConverter, CardView cardUnitConversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAdGenerator = cardAdGenerator;
    this.cardDeviceInfo = cardDeviceInfo;
    this.cardProcessor = cardProcessor;
    this.cardRandomGenerator = cardRandomGenerator;
    this.cardRuler = cardRuler;
    this.cardTextProcessing = cardTextProcessing;
    this.cardTimestampConverter = cardTimestampConverter;
    this.cardUnitConversion = cardUnitConversion;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityFeatureRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; attachToRoot decides whether the new view is added
    // to root or only takes layout params from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityFeatureRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ActivityFeatureRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feature_recommend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityFeatureRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityFeatureRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attach false returns a detached view with no parent layout params.
    return (ActivityFeatureRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feature_recommend, null, false, bindingComponent);
  }

  public static ActivityFeatureRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityFeatureRecommendBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casts whatever ViewDataBinding.bind returns for this layout id, so the view must come from
    // activity_feature_recommend.
    return (ActivityFeatureRecommendBinding)bind(bindingComponent, view, R.layout.activity_feature_recommend);
  }
}
