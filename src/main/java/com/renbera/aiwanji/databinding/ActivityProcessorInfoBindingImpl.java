/*
 * Concrete binding for activity_processor_info that locates the root LinearLayout and thirteen
 * views by id, then hands those thirteen to the base constructor in its parameter order. The
 * constructor finishes by calling invalidateAll, which sets a dirty flag and requests a rebind.
 * executeBindings later clears mDirtyFlags without writing to any view. setVariable accepts only
 * the model id and routes it to setM, which just stores it.
 */
package com.renbera.aiwanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;

public class ActivityProcessorInfoBindingImpl extends ActivityProcessorInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers differ from the base's parameter order. For example, tvCore1Freq is slot 7
        // and tvCore1Usage is slot 6, yet the base takes Freq first, so the constructor passes
        // bindings[7] and then bindings[6].
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProcessorModel, 1);
        sViewsWithIds.put(R.id.tvCoreCount, 2);
        sViewsWithIds.put(R.id.tvCpuUsage, 3);
        sViewsWithIds.put(R.id.progressCpu, 4);
        sViewsWithIds.put(R.id.feed_container, 5);
        sViewsWithIds.put(R.id.tvCore1Usage, 6);
        sViewsWithIds.put(R.id.tvCore1Freq, 7);
        sViewsWithIds.put(R.id.tvCore2Usage, 8);
        sViewsWithIds.put(R.id.tvCore2Freq, 9);
        sViewsWithIds.put(R.id.tvCore3Usage, 10);
        sViewsWithIds.put(R.id.tvCore3Freq, 11);
        sViewsWithIds.put(R.id.tvCore4Usage, 12);
        sViewsWithIds.put(R.id.tvCore4Freq, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityProcessorInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root at 0 and the thirteen ids above at 1 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityProcessorInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot's entry in sViewsWithIds; swapping indices here would put
        // the wrong view in a field or throw ClassCastException.
        super(bindingComponent, root, 0
            , (com.csdn.roundview.RoundFrameLayout) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing a nonzero value replaces whatever flags were there, so
                // hasPendingBindings turns true.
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
        // 1 is the binding id of the variable "m"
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
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are registered and nothing here can trigger a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
