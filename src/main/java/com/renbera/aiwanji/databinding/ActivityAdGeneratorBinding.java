/*
 * Typed view holder for activity_ad_generator. The protected constructor receives each id-carrying
 * view, already looked up by the subclass, and keeps it in a public final field, so callers reach
 * views without any lookup. All static factories pass the activity_ad_generator id to
 * inflateInternal or bind and cast the result. The forms with an explicit component are marked for
 * subclass use only; the others pass DataBindingUtil's default component.
 */
package com.renbera.aiwanji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;
import com.renbera.aiwanji.net.model.BaseViewModel;

/**
 * Holds the id-carrying views of activity_ad_generator plus the layout variable "m": the seven field inputs, the random-connector, generate, reset and copy buttons, and the result card with its text.
 */
public abstract class ActivityAdGeneratorBinding extends ViewDataBinding {
  /**
   * Every view field is assigned once in the constructor and never reassigned.
   */
  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnGenerate;

  @NonNull
  public final Button btnRandomConnector;

  @NonNull
  public final Button btnReset;

  /**
   * The EditText fields are in alphabetical order of their names; the subclass's slot numbers
   * follow another order (etTopic is slot 1, etAction slot 8).
   */
  @NonNull
  public final EditText etAction;

  @NonNull
  public final EditText etBenefit;

  @NonNull
  public final EditText etConclusion;

  @NonNull
  public final EditText etConnectingWord;

  @NonNull
  public final EditText etOpinion;

  @NonNull
  public final EditText etRole;

  @NonNull
  public final EditText etTopic;

  /**
   * The result card and its text are separate fields, so showing the card and setting its text are
   * separate calls.
   */
  @NonNull
  public final CardView resultCard;

  @NonNull
  public final TextView tvResult;

  /**
   * Bindable variable m; getM reads it and the subclass's setM writes it.
   */
  @Bindable
  protected BaseViewModel mM;

  /**
   * Views are taken by position, so the subclass's super call must list them in exactly this
   * order; swapping two EditText arguments would still compile but would wire the wrong fields.
   */
  protected ActivityAdGeneratorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopy, Button btnGenerate, Button btnRandomConnector, Button btnReset, EditText etAction, EditText etBenefit, EditText etConclusion, EditText etConnectingWord, EditText etOpinion, EditText etRole, EditText etTopic, CardView resultCard, TextView tvResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopy = btnCopy;
    this.btnGenerate = btnGenerate;
    this.btnRandomConnector = btnRandomConnector;
    this.btnReset = btnReset;
    this.etAction = etAction;
    this.etBenefit = etBenefit;
    this.etConclusion = etConclusion;
    this.etConnectingWord = etConnectingWord;
    this.etOpinion = etOpinion;
    this.etRole = etRole;
    this.etTopic = etTopic;
    this.resultCard = resultCard;
    this.tvResult = tvResult;
  }

  public abstract void setM(@Nullable BaseViewModel M);

  @Nullable
  public BaseViewModel getM() {
    return mM;
  }

  @NonNull
  public static ActivityAdGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * RestrictTo(SUBCLASSES) makes lint report calls from outside subclasses; app code uses the
   * three-argument form.
   */
  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityAdGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on the mapper returning this binding type for the activity_ad_generator id.
    return (ActivityAdGeneratorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_generator, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityAdGeneratorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityAdGeneratorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the caller receives a detached root view.
    return (ActivityAdGeneratorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ad_generator, null, false, bindingComponent);
  }

  public static ActivityAdGeneratorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @RestrictTo(RestrictTo.Scope.SUBCLASSES)
  public static ActivityAdGeneratorBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Valid only for a view that was inflated from activity_ad_generator.
    return (ActivityAdGeneratorBinding)bind(bindingComponent, view, R.layout.activity_ad_generator);
  }
}
