/*
 * Builds a ShellCleanBinding for sbx_shell_inflater_clean. A static table gives each of eleven
 * view ids a slot, and the public constructor has mapBindings fill a twelve-slot array from the
 * root. The private constructor casts each slot into the base field it belongs to. A dirty flag is
 * set at construction, when a rebind is requested, and cleared by executeBindings; that method
 * writes nothing, because no variables or observed fields exist.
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
 * Binding for sbx_shell_inflater_clean with no variables.
 */
public class ShellCleanBindingImpl extends ShellCleanBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot where mapBindings stores the view with that id. Values must be
        // distinct and below the array size of 12; a view whose id is missing here leaves its slot
        // null.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.lav, 2);
        sViewsWithIds.put(R.id.tv_center, 3);
        sViewsWithIds.put(R.id.tv_size, 4);
        sViewsWithIds.put(R.id.tv_desc, 5);
        sViewsWithIds.put(R.id.tv_scan, 6);
        sViewsWithIds.put(R.id.tv_tips, 7);
        sViewsWithIds.put(R.id.cl2, 8);
        sViewsWithIds.put(R.id.tv_opt_tips, 9);
        sViewsWithIds.put(R.id.rv, 10);
        sViewsWithIds.put(R.id.btn_clean, 11);
    }

    // The root has no id, so it is no field of the base: it is kept here.
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * Starts at -1L, so a binding counts as pending from the moment it is built.
     */
    private long mDirtyFlags = -1L;

    public ShellCleanBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, found by its tag; the other 11 slots come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ShellCleanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are ordered by the base constructor's parameters, not by the table. btnClean
        // is the first view argument but comes from slot 11. tvDesc (slot 5) comes before tvSize
        // (slot 4).
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout tag that mapBindings used to find the root. setRootTag then stores
        // this binding on the root view, so a later lookup of that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings
        // all share.
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the starting -1L, reports pending work.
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

    /**
     * Nothing is observed here, given the local field count of 0, so there is never a change to
     * report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated, so a rebind does nothing else.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
