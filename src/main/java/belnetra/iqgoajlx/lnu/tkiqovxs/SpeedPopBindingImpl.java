/*
 * Builds a SpeedPopBinding for sbx_item_pop_apps_clean. mapBindings fills a seven-slot array from
 * the root using the id table, and the private constructor casts the slots into the base fields.
 * The root itself goes into slot 0, which becomes the base field rlRoot, so this class keeps no
 * separate root field. A dirty flag is set on construction and cleared by executeBindings, which
 * writes nothing.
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
 * Binding for sbx_item_pop_apps_clean with no variables.
 */
public class SpeedPopBindingImpl extends SpeedPopBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot index. The values must be distinct and between 1 and 6, since slot
        // 0 is the root and the array has seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_logo, 1);
        sViewsWithIds.put(R.id.tv_app_run, 2);
        sViewsWithIds.put(R.id.lav, 3);
        sViewsWithIds.put(R.id.rv_clean_app, 4);
        sViewsWithIds.put(R.id.tv_clean_new, 5);
        sViewsWithIds.put(R.id.tv_later, 6);
    }

    /**
     * Starts at -1L, nonzero, so the binding counts as pending from construction.
     */
    private long mDirtyFlags = -1L;

    public SpeedPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, found by its tag; the other 6 slots come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpeedPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as rlRoot. The other slots follow the base parameter
        // order; for example, lav comes first but sits in slot 3.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // The tag is cleared through rlRoot, which exists only after super returns. setRootTag
        // then records this binding on the root view.
        this.rlRoot.setTag(null);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change is reported and no rebind is triggered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; nothing is written to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
