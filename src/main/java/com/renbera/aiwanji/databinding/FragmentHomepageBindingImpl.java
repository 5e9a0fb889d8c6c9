/*
 * Fills the view fields of FragmentHomepageBinding from a ScrollView root holding thirty-one
 * views: CPU progress circles and labels, a storage bar, a RoundFrameLayout and many TextViews. A
 * static table gives each id a slot. mapBindings fills a 32-slot array, and the private
 * constructor casts each slot to the type the superclass expects. A dirty-flag field, read and
 * written under the instance lock, tracks whether a bind is pending: invalidateAll sets it and
 * executeBindings clears it without writing any view values. A model given to setM is stored and
 * nothing else.
 */
package com.renbera.aiwanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.aiwanji.R;

public class FragmentHomepageBindingImpl extends FragmentHomepageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids with underscores keep their layout spelling here but feed camel-case fields. Slot 9
        // for R.id.cpu0_text is passed as cpu0Text. Slot 0 stays reserved for the root, so the
        // numbers run 1 to 31.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStorageValue, 1);
        sViewsWithIds.put(R.id.pbStorage, 2);
        sViewsWithIds.put(R.id.feed_container, 3);
        sViewsWithIds.put(R.id.tvRunningPercent, 4);
        sViewsWithIds.put(R.id.tvRunningSize, 5);
        sViewsWithIds.put(R.id.tvSwapPercent, 6);
        sViewsWithIds.put(R.id.tvSwapSize, 7);
        sViewsWithIds.put(R.id.cpuProgress0, 8);
        sViewsWithIds.put(R.id.cpu0_text, 9);
        sViewsWithIds.put(R.id.cpu0_freq, 10);
        sViewsWithIds.put(R.id.cpuProgress1, 11);
        sViewsWithIds.put(R.id.cpu1_text, 12);
        sViewsWithIds.put(R.id.cpu1_freq, 13);
        sViewsWithIds.put(R.id.cpuProgress2, 14);
        sViewsWithIds.put(R.id.cpu2_text, 15);
        sViewsWithIds.put(R.id.cpu2_freq, 16);
        sViewsWithIds.put(R.id.cpuProgress3, 17);
        sViewsWithIds.put(R.id.cpu3_text, 18);
        sViewsWithIds.put(R.id.cpu3_freq, 19);
        sViewsWithIds.put(R.id.tvBatteryPercent, 20);
        sViewsWithIds.put(R.id.tvTemperature, 21);
        sViewsWithIds.put(R.id.tvCurrent, 22);
        sViewsWithIds.put(R.id.tvPower, 23);
        sViewsWithIds.put(R.id.tvDeviceModel, 24);
        sViewsWithIds.put(R.id.tvSystemVersion, 25);
        sViewsWithIds.put(R.id.tvProcessor, 26);
        sViewsWithIds.put(R.id.tvRam, 27);
        sViewsWithIds.put(R.id.tvTotalApps, 28);
        sViewsWithIds.put(R.id.tvUserApps, 29);
        sViewsWithIds.put(R.id.tvStorageUsed, 30);
        sViewsWithIds.put(R.id.tvDataUsage, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentHomepageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the root slot plus the 31 ids registered above. Adding an id without raising this
        // count would leave its slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentHomepageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. cpu0Freq from slot 10
        // is first, and tvStorageValue from slot 1 is the twenty-fifth argument. A wrong index
        // gives a field the wrong view, or a ClassCastException if the types differ.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (com.renbera.aiwanji.widget.CircleProgressView) bindings[8]
            , (com.renbera.aiwanji.widget.CircleProgressView) bindings[11]
            , (com.renbera.aiwanji.widget.CircleProgressView) bindings[14]
            , (com.renbera.aiwanji.widget.CircleProgressView) bindings[17]
            , (com.csdn.roundview.RoundFrameLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag used to recognise the layout during mapping. setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all ones by this point. invalidateAll replaces
        // that with 0x2 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so hasPendingBindings stays true until executeBindings
                // runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock as invalidateAll and executeBindings, so it
            // sees a value one of them fully wrote.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 maps to setM. Any other id returns false, so callers can tell the variable
        // was not accepted.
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
        // Stores the model without marking anything dirty or requesting a rebind.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags completes the bind. Nothing is copied from mM into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
