/*
 * Concrete binding for item_setting_notification that binds no variables or expressions. Its
 * public constructor uses mapBindings to collect the root and its five children into an array. It
 * passes the children to the base constructor in the order the base expects, then tags the root
 * and schedules a first binding pass. mDirtyFlags, guarded by synchronized(this), tracks pending
 * work: invalidateAll sets it and executeBindings clears it.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalrolix.vtrackingv2.R;

public class ItemSettingNotificationBindingImpl extends ItemSettingNotificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child's id to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 6 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTimeSetting, 1);
        sViewsWithIds.put(R.id.btn_on_setting, 2);
        sViewsWithIds.put(R.id.tvFrequencySetting, 3);
        sViewsWithIds.put(R.id.btnRemoveItemSetting, 4);
        sViewsWithIds.put(R.id.tvContentSetting, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemSettingNotificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered to match the base parameters: switch from slot 2, remove image from 4,
     * content text from 5, frequency text from 3, time text from 1. The 0 passed up means no
     * observable fields are tracked.
     */
    private ItemSettingNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwitchCompat) bindings[2]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // setTag(null) clears the tag the root view carried; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags goes from all bits set to 0x1 before
        // the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used; it marks that a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a binding pass consists only of clearing the flags
        // under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
