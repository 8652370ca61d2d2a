/*
 * Concrete binding for the notification content layout. The constructor has mapBindings walk the
 * view tree and collect the root plus four id-tagged views into an array, then passes those views
 * to the abstract parent. No variables are bound, so the dirty-flag bookkeeping only marks a
 * rebind as pending, and executeBindings just clears it.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrolix.vtrackingv2.R;

public class ItemDialogSetupNotificationContentViewBindingImpl extends ItemDialogSetupNotificationContentViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view id maps to its slot in the bindings array; slot 0 is the root, so the array
        // needs 5 entries.
        sViewsWithIds.put(R.id.ln_item_dialog_setup_notification, 1);
        sViewsWithIds.put(R.id.iv_item_notification, 2);
        sViewsWithIds.put(R.id.tv_dialog_settup_notification, 3);
        sViewsWithIds.put(R.id.iv_check_item, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemDialogSetupNotificationContentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDialogSetupNotificationContentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: slot 4 (iv_check_item) becomes ivCheckItem and slot 1
        // becomes lnItemDialogSetupNotification, an order that differs from the parent's parameter
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use; setting it makes hasPendingBindings return true
                // until executeBindings resets the flags to 0.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
