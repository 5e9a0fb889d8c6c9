/*
 * Resolves the activity_device_info tree into ActivityDeviceInfoBinding's container and text
 * fields, and tracks whether a binding pass is pending. The public constructor maps views into
 * eleven slots. The private constructor passes those slots to the parent, tags the root and calls
 * invalidateAll, which sets mDirtyFlags and requests a rebind. executeBindings clears the flag,
 * and hasPendingBindings checks it. The layout's views are not written during a pass.
 */
package com.renbera.aiwanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renbera.aiwanji.R;

public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 10 follow the order views are listed here, not the order of the parent
        // constructor's parameters. For example, R.id.feed_container maps to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvDeviceModel, 1);
        sViewsWithIds.put(R.id.tvManufacturer, 2);
        sViewsWithIds.put(R.id.tvAndroidVersion, 3);
        sViewsWithIds.put(R.id.tvProcessor, 4);
        sViewsWithIds.put(R.id.tvRam, 5);
        sViewsWithIds.put(R.id.tvInternalStorage, 6);
        sViewsWithIds.put(R.id.tvImei, 7);
        sViewsWithIds.put(R.id.tvScreenResolution, 8);
        sViewsWithIds.put(R.id.tvKernelVersion, 9);
        sViewsWithIds.put(R.id.feed_container, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten mapped views plus slot 0 for the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, the second argument is
        // bindings[3], mapped from R.id.tvAndroidVersion, and it fills tvAndroidVersion.
        super(bindingComponent, root, 0
            , (com.csdn.roundview.RoundFrameLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag read during mapping, and setRootTag stores this binding on the root so
        // that a later bind returns it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag with 0x2 and queues the first pass.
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
        // Any other id yields false. A non-null value for id 1 of another type throws
        // ClassCastException.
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
        // Only the reference changes. No flag or rebind follows.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 ends the pending state and does nothing else.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
