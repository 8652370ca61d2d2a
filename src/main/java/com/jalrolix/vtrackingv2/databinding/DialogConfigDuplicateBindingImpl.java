/*
 * Concrete binding for dialog_config_duplicate. It locates the root and three indexed children
 * once, at construction, and keeps the data-binding bookkeeping trivial, because setVariable
 * stores nothing and no field is observed. A dirty-flag field records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reports it. Each of
 * these reads or writes the flag while holding the instance lock.
 */
package com.jalrolix.vtrackingv2.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolix.vtrackingv2.R;

public class DialogConfigDuplicateBindingImpl extends DialogConfigDuplicateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array. Slot 0 is kept for the root, which
        // is why mapBindings is asked for 4 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_alert_title, 1);
        sViewsWithIds.put(R.id.dialog_alert_content, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogConfigDuplicateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogConfigDuplicateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map above: 3 is btnClose, 2 the content and 1 the title, in the
        // order the parent constructor expects. The 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (com.jalrolix.vtrackingv2.view.widgets.TextViewFont) bindings[3]
            , (com.jalrolix.vtrackingv2.view.widgets.TextViewFont) bindings[2]
            , (com.jalrolix.vtrackingv2.view.widgets.TextViewFont) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers run before this constructor body, so invalidateAll replaces the
        // all-ones start value of mDirtyFlags with 1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this stays true from construction until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and reports it as set, without storing anything.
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
            // Only clears the pending flag; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
