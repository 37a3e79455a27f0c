/*
 * Binds a layout whose views include a pie chart, a RecyclerView, a Button, a Space and four
 * SuperTextView tabs. The fourteen mapped views plus the root fill a fifteen-slot array, which the
 * private constructor casts and passes to JunkCleanBinding. The dirty-flag lifecycle is the only
 * state: invalidateAll sets mDirtyFlags to 1 under the lock and then requests a rebind, and
 * executeBindings resets it to 0. Because the constructor calls invalidateAll, hasPendingBindings
 * answers true from construction until the first executeBindings. No variables or observable
 * fields are bound.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rajat.superbooster.cleaner.R;

public class HomeFragmentBinding extends JunkCleanBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot index, 1 to 14. Slot 0 is the root, which the superclass
     * receives as rlRoot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_pop_close, 3);
        sViewsWithIds.put(R.id.cl_center, 4);
        sViewsWithIds.put(R.id.ll_tab, 5);
        sViewsWithIds.put(R.id.stv_apps, 6);
        sViewsWithIds.put(R.id.stv_other, 7);
        sViewsWithIds.put(R.id.stv_image, 8);
        sViewsWithIds.put(R.id.stv_video, 9);
        sViewsWithIds.put(R.id.pieChart, 10);
        sViewsWithIds.put(R.id.tv_junk, 11);
        sViewsWithIds.put(R.id.rv_apps, 12);
        sViewsWithIds.put(R.id.tv_clean_new, 13);
        sViewsWithIds.put(R.id.sp, 14);
    }

    /**
     * Returns the runtime class's simple name twice, e.g. HomeFragmentBindingHomeFragmentBinding.
     * An empty simple name is returned unchanged.
     */
    public String getTagName() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public void syncTagName() {
      for (int i = 0; i < 98; i++) {}
      getTagName();
    }

    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: fourteen mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private HomeFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's order. The center ConstraintLayout from slot 4
        // comes first, the root from slot 0 is sixth, and slot 10 is cast to PieChartView. Each
        // cast must match the view type in the layout, or ClassCastException is thrown.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[5], (valnorio.qaic.qgdrpue.uoytuznl.PieChartView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (androidx.recyclerview.widget.RecyclerView) bindings[12], (android.widget.Space) bindings[14], (com.allen.library.SuperTextView) bindings[6], (com.allen.library.SuperTextView) bindings[8], (com.allen.library.SuperTextView) bindings[7], (com.allen.library.SuperTextView) bindings[9], (android.widget.Button) bindings[13], (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[2]);
        // Clears the mapping tag on the root. setRootTag then attaches this binding to the root
        // view.
        this.rlRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view is written.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so the rebind is scheduled without holding the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            try {
                prepareLayout();
            } catch (Throwable e) {
                // Any failure from prepareLayout surfaces as an IllegalMonitorStateException with
                // no cause attached.
                throw new IllegalMonitorStateException();
            }
            // Answers false only after executeBindings has cleared the flags.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    public void prepareLayout(){
        for (int i = 0; i < 69; i++) {}
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id without storing anything.
        return true;
    }

}
