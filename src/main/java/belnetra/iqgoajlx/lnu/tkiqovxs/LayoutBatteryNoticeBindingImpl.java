/*
 * Binds sbx_item_pop_uncharge, whose root has its own field in the base class, and fills that
 * class with the layout's eleven other named views, found in one walk of the tree. The layout has
 * no variables or observed fields, so runtime work is limited to a dirty flag set by invalidateAll
 * and cleared by executeBindings.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_item_pop_uncharge with no variables. The root is rlRoot.
 */
public class LayoutBatteryNoticeBindingImpl extends LayoutBatteryNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root is not in this table, because mapBindings puts it in slot 0 by its tag; the
        // table therefore covers slots 1 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_icon, 1);
        sViewsWithIds.put(R.id.iv_close, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(R.id.iv_battery, 5);
        sViewsWithIds.put(R.id.tv_battery, 6);
        sViewsWithIds.put(R.id.tv_battery_tag, 7);
        sViewsWithIds.put(R.id.iv_time, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.tv_time_tag, 10);
        sViewsWithIds.put(R.id.tv_clean_new, 11);
    }

    private long mDirtyFlags = -1L;

    public LayoutBatteryNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, found by its tag; the other 11 slots come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    /**
     * The fifth argument is bindings[0], the root ConstraintLayout, which is afterwards reached as
     * rlRoot. The other arguments go in base parameter order, not slot order: iv_battery from slot
     * 5 comes first, and tv_icon from slot 1 comes tenth.
     */
    private LayoutBatteryNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Because the root is reached through rlRoot, no separate root field exists here; clearing
        // its tag and then calling setRootTag replaces the layout marker with this binding.
        this.rlRoot.setTag(null);
        setRootTag(root);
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
            // A nonzero value means executeBindings has not yet run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables.
        return true;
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
}
