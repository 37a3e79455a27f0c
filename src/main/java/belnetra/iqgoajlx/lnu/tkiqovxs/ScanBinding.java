/*
 * Binds a scan-result layout: a ConstraintLayout root, two FrameLayouts, a SuperTextView, two
 * TextViews and a Button. These are mapped from a seven-slot array and passed to
 * LayoutScanResultBinding. mDirtyFlags is set to 1 by invalidateAll and cleared by
 * executeBindings, both under the instance lock. The constructor's invalidateAll leaves the
 * binding pending until the framework runs executeBindings. updateViews is called from both
 * invalidateAll and executeBindings.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.sp.cl.R;

public class ScanBinding extends cleaner.app.ui.databinding.LayoutScanResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * View id to slot index, 1 to 6. Slot 0 is the root ConstraintLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.U2, 1);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.fl_scan, 2);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_count, 3);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_jump_tips, 4);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_jump, 5);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.fra_banner, 6);
    }

    /**
     * Returns the simple class name twice, e.g. ScanBindingScanBinding. An empty name comes back
     * unchanged.
     */
    private String getTagLabel() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    /**
     * -1 reads as fully dirty until the constructor sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public ScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: six mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in the superclass's order, not slot order. The FrameLayouts come from slots 2 and
        // 6, the Button from slot 5, and the text views from slots 3 and 4.
        super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0], (android.widget.FrameLayout) bindings[2], (android.widget.FrameLayout) bindings[6], (com.allen.library.SuperTextView) bindings[1], (android.widget.TextView) bindings[3], (android.widget.Button) bindings[5], (android.widget.TextView) bindings[4]);
        // Clears the mapping tag on the root, then attaches this binding to the root view.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            try {
                getTagLabel();
                updateViews();
                updateViews();
            } catch (Throwable e) {
                // Any Throwable in the helpers becomes an IllegalMonitorStateException, and the
                // reset below is then skipped.
                throw new IllegalMonitorStateException();
            }
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released and before the rebind is scheduled.
        updateViews();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                getTagLabel();
                return true;
            }
            return false;
        }
    }

    private void updateViews(){
        for (int i = 0; i < 57; i++) {}
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

}
