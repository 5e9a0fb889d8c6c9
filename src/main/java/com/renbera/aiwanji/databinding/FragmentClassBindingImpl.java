/*
 * Connects the views of a ScrollView-rooted layout, seventeen CardViews and one TextView, to the
 * fields of FragmentClassBinding. The static id table gives each view a slot. The public
 * constructor has mapBindings fill a 19-slot array from the root, and the private constructor
 * passes those slots to the superclass in its parameter order. Dirty flags are kept under the
 * instance lock: invalidateAll sets them and requests a rebind, while executeBindings only clears
 * them. No view content is written here, and a model passed to setM is only stored.
 */
package com.renbera.aiwanji.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renbera.aiwanji.R;

public class FragmentClassBindingImpl extends FragmentClassBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root ScrollView, so the ids start at 1. Each slot number must
        // be unique and below the 19 passed to mapBindings, or the private constructor would read
        // the wrong view or run past the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardMonitor, 1);
        sViewsWithIds.put(R.id.cardDeviceInfo, 2);
        sViewsWithIds.put(R.id.cardScreenAdjust, 3);
        sViewsWithIds.put(R.id.cardSystemSettings, 4);
        sViewsWithIds.put(R.id.cardBatteryManagement, 5);
        sViewsWithIds.put(R.id.cardAppManagement, 6);
        sViewsWithIds.put(R.id.cardAppAbout, 7);
        sViewsWithIds.put(R.id.cardProcessor, 8);
        sViewsWithIds.put(R.id.cardFileMedia, 9);
        sViewsWithIds.put(R.id.cardFeatureRecommend, 10);
        sViewsWithIds.put(R.id.cardMyFavorite, 11);
        sViewsWithIds.put(R.id.tvMore, 12);
        sViewsWithIds.put(R.id.cardTextProcessing, 13);
        sViewsWithIds.put(R.id.cardRuler, 14);
        sViewsWithIds.put(R.id.cardUnitConversion, 15);
        sViewsWithIds.put(R.id.cardRandomGenerator, 16);
        sViewsWithIds.put(R.id.cardAdGenerator, 17);
        sViewsWithIds.put(R.id.cardTimestampConverter, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is one slot for the root plus the 18 ids registered above. sIncludes is null, so no
        // included layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. Slot
        // 17 was registered for R.id.cardAdGenerator and is passed first, while slot 1 for
        // R.id.cardMonitor is passed eighth. The 0 means no observable fields are tracked, which
        // is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's plain tag, which mapBindings reads to recognise the layout. setRootTag
        // then attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after super() and the field initializer. mDirtyFlags first holds all ones and
        // is then replaced by 0x2 before the first rebind request.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, so a nonzero value means a bind is owed until
                // executeBindings zeroes it.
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
        // Variable id 1 is the only id accepted. Any other id returns false, so the caller can
        // tell the variable does not belong to this binding.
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
        // Stores the model only. No dirty bit is set and no rebind is requested.
        this.mM = M;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is the whole bind step. After it, hasPendingBindings reports false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
