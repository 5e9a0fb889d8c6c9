/*
 * Resolves the activity_random_generator view tree into the typed fields of
 * ActivityRandomGeneratorBinding: radio buttons, input fields, a switch, buttons, a result card
 * and a text view. It also tracks whether a binding pass is pending. The public constructor maps
 * views into fifteen slots. The private constructor passes them to the parent in its parameter
 * order, tags the ScrollView root and calls invalidateAll. That sets mDirtyFlags and requests a
 * rebind. executeBindings only clears the flag that hasPendingBindings tests, so no view is
 * written during a pass.
 */
package com.renbera.aiwanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;

public class ActivityRandomGeneratorBindingImpl extends ActivityRandomGeneratorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 14 follow the order views are listed here. For example, R.id.rbNumbers maps
        // to 1 and R.id.btnCopy maps to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rbNumbers, 1);
        sViewsWithIds.put(R.id.rbLetters, 2);
        sViewsWithIds.put(R.id.rbPassword, 3);
        sViewsWithIds.put(R.id.rbDice, 4);
        sViewsWithIds.put(R.id.rbCoin, 5);
        sViewsWithIds.put(R.id.etMinValue, 6);
        sViewsWithIds.put(R.id.etMaxValue, 7);
        sViewsWithIds.put(R.id.etCount, 8);
        sViewsWithIds.put(R.id.switchDuplicate, 9);
        sViewsWithIds.put(R.id.btnGenerate, 10);
        sViewsWithIds.put(R.id.btnReset, 11);
        sViewsWithIds.put(R.id.resultCard, 12);
        sViewsWithIds.put(R.id.tvResult, 13);
        sViewsWithIds.put(R.id.btnCopy, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityRandomGeneratorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: fourteen mapped views plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityRandomGeneratorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. The first is
        // bindings[14] (btnCopy), then bindings[10] (btnGenerate), and bindings[12] is passed as a
        // CardView.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RadioButton) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.Switch) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root, cast to ScrollView. It is not one of the mapped ids.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By now the field initializer has set all ones. This replaces it with 0x2 and queues the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 is accepted, and every other id returns false. A non-null value of the wrong
        // type throws ClassCastException at the cast.
        if (1 == variableId) {
            setM((com.renbera.aiwanji.net.model.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setM(@Nullable com.renbera.aiwanji.net.model.BaseViewModel M) {
        // Only the stored reference changes. No dirty flag is set and no pass is requested.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field changes are ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state, after which hasPendingBindings returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
