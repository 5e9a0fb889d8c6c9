/*
 * Fills the view fields of FragmentFloatingBinding from a ScrollView root holding eleven Switches,
 * a RadioGroup with four RadioButtons, and three TextViews for font size. A static table assigns
 * each id a slot. mapBindings fills a 20-slot array, and the private constructor casts each slot
 * to the type the superclass expects. A dirty-flag field, guarded by the instance lock, records
 * whether a bind is pending: invalidateAll sets it and executeBindings clears it. No values are
 * pushed into the views here.
 */
package com.renbera.aiwanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.aiwanji.R;

public class FragmentFloatingBindingImpl extends FragmentFloatingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 to 19 in the order they are put here. Slot 0 belongs to the root, so a
        // new id needs the next free number and a larger count in mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.switchFloating, 1);
        sViewsWithIds.put(R.id.btnDecreaseFontSize, 2);
        sViewsWithIds.put(R.id.tvFontSize, 3);
        sViewsWithIds.put(R.id.btnIncreaseFontSize, 4);
        sViewsWithIds.put(R.id.switchFixed, 5);
        sViewsWithIds.put(R.id.switchTime, 6);
        sViewsWithIds.put(R.id.switchCpu, 7);
        sViewsWithIds.put(R.id.switchCpuTemp, 8);
        sViewsWithIds.put(R.id.switchGpu, 9);
        sViewsWithIds.put(R.id.switchBattery, 10);
        sViewsWithIds.put(R.id.switchMemory, 11);
        sViewsWithIds.put(R.id.switchDisplay, 12);
        sViewsWithIds.put(R.id.switchNetworkFloating, 13);
        sViewsWithIds.put(R.id.switchNetworkFixed, 14);
        sViewsWithIds.put(R.id.radioGroupNetworkPosition, 15);
        sViewsWithIds.put(R.id.radioNetworkTopLeft, 16);
        sViewsWithIds.put(R.id.radioNetworkTopRight, 17);
        sViewsWithIds.put(R.id.radioNetworkBottomLeft, 18);
        sViewsWithIds.put(R.id.radioNetworkBottomRight, 19);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentFloatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover index 0 for the root ScrollView and 1 through 19 for the ids above.
        // sIncludes is null, so no included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentFloatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is the superclass parameter order, not slot order. switchFloating
        // sits in slot 1 but is the thirteenth argument, and radioNetworkBottomLeft from slot 18
        // is the fourth. A slot holding a view of another class fails its cast with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[19]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.Switch) bindings[10]
            , (android.widget.Switch) bindings[7]
            , (android.widget.Switch) bindings[8]
            , (android.widget.Switch) bindings[12]
            , (android.widget.Switch) bindings[5]
            , (android.widget.Switch) bindings[1]
            , (android.widget.Switch) bindings[9]
            , (android.widget.Switch) bindings[11]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[13]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag, which marked the layout during mapping, before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value is replaced by 0x2 and a
        // first bind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2. Any nonzero value keeps hasPendingBindings true.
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
        // Only variable id 1 is recognised. Other ids leave the binding unchanged and return
        // false.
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
        // Assignment alone: no flag changes and requestRebind is not called.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind step consists only of zeroing the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
