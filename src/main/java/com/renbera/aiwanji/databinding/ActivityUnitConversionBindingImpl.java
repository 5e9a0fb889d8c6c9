/*
 * Concrete binding for the unit-conversion layout. The public constructor has mapBindings walk the
 * inflated tree and collect the root plus six id-mapped views into an array, and the private
 * constructor passes them to the abstract parent in that class's parameter order. A dirty-flag
 * long, guarded by this object's monitor, records whether a rebind is pending. invalidateAll
 * raises it and requests a rebind, and executeBindings only clears it, because no view values are
 * computed there. setM stores the model without triggering any view update.
 */
package com.renbera.aiwanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.aiwanji.R;

public class ActivityUnitConversionBindingImpl extends ActivityUnitConversionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root layout, so these
        // views take slots 1 to 6 and mapBindings is asked for 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spinnerUnitType, 1);
        sViewsWithIds.put(R.id.etValue, 2);
        sViewsWithIds.put(R.id.spinnerFromUnit, 3);
        sViewsWithIds.put(R.id.spinnerToUnit, 4);
        sViewsWithIds.put(R.id.tvResult, 5);
        sViewsWithIds.put(R.id.tvFormula, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUnitConversionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConversionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: spinnerUnitType sits in
        // slot 1 but is the fourth view argument, and tvFormula in slot 6 comes before tvResult in
        // slot 5. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.Spinner) bindings[3]
            , (android.widget.Spinner) bindings[4]
            , (android.widget.Spinner) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag left on the root layout once mapBindings has located it.
        this.mboundView0.setTag(null);
        // Tags the root with this binding so that a later bind on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flags to 0.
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
        // Returns false for any id other than the m variable, which tells generic callers that
        // this layout does not declare it. A value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        // id of the "m" binding variable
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
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing in the views depends on the model, so a binding pass amounts to marking the
            // bindings done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
