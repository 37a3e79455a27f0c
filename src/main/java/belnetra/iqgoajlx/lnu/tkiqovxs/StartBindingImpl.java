/*
 * Binds the start-page layout to the view fields of its base class. mapBindings fills a 12-slot
 * array from the inflated tree using the id table, and the private constructor casts each slot to
 * the type the base expects. With no variables or observed fields, the dirty flag is the only
 * state: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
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
 * Binding for sbx_fragment_guide_one, the start page: the loading panel cl, the start panel cl2
 * and the splash ad container tos. No variables.
 */
public class StartBindingImpl extends StartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot number must match a cast in the private constructor. For example,
        // R.id.sb_start goes to slot 10, which is cast to SuperButton, so moving an id to a slot
        // of another view type fails with a ClassCastException when the binding is built.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.iv_bg, 2);
        sViewsWithIds.put(R.id.iv_logo, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.pb, 5);
        sViewsWithIds.put(R.id.cl2, 6);
        sViewsWithIds.put(R.id.iv_cl2_bg, 7);
        sViewsWithIds.put(R.id.tv_cl2_name, 8);
        sViewsWithIds.put(R.id.tv_cl2_tips, 9);
        sViewsWithIds.put(R.id.sb_start, 10);
        sViewsWithIds.put(R.id.tos, 11);
    }

    // The root has no id, so it is no field of the base: it is kept here.
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * All bits are set at first, so the binding counts as pending even before invalidateAll
     * narrows the flag to bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public StartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, found by its tag; the other 11 slots come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private StartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            , (com.allen.library.SuperButton) bindings[10]
            , (fentetix.vjac.myjssso.SplashAdLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root. setRootTag then stores this
        // binding on the root, so a later lookup of that view returns this instance.
        this.mboundView0.setTag(null);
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
        // Nothing is bound, so a pass only clears the flag, and hasPendingBindings stays false
        // until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
