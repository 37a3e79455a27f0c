/*
 * Concrete binding for a layout whose root ConstraintLayout holds a RecyclerView and a clean
 * button, which it passes to ButtonBaseBinding. The public constructor maps the view tree into a
 * three-slot array, and the private constructor takes the views out of that array. It then tags
 * the root and calls invalidateAll. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock: invalidating sets it to 1 and schedules a rebind, executing
 * clears it to 0, and pending is reported while it is non-zero. This binding declares no variables
 * or observed fields.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rajat.superbooster.cleaner.R;

public class LargeFileBinding extends ButtonBaseBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which is
     * why the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rv_large_file, 1);
        sViewsWithIds.put(R.id.btn_clean, 2);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public LargeFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root plus the two mapped ids. Passing a null sIncludes means no
        // included layouts are resolved.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LargeFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange never reporting a change. Slot 2
        // is the button and slot 1 is the list, in the order the superclass constructor expects.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root's layout tag stops a later bind call from treating this view as an
        // unbound layout root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private String describeLargeFile() {
        String largeFileName = getLargeFileLabel();
        String describeResult = getClass().getSimpleName();
        if (describeResult.isEmpty()) {
            return describeResult;
        }
        return describeResult + describeResult;
    }

    public String refreshButton() {
        String cleanLabel = describeButton();
        String recycleResult = getClass().getSimpleName();
        if (recycleResult.isEmpty()) {
            return recycleResult;
        }
        return recycleResult + recycleResult;
    }

    @Override
    public void invalidateAll() {
        // The flag write happens under the lock, but requestRebind runs after the lock is
        // released. On first construction the initializer has already set every bit, and this call
        // narrows the flags to 1.
        synchronized(this) {
            try {
                refreshButton();
            } catch (Throwable t) { throw new IllegalMonitorStateException(); }
                mDirtyFlags = 0x1L;
            refreshButton();
        }
        requestRebind();
    }

    public String getLargeFileLabel() {
        String largeFileName = getClass().getSimpleName();
        if (largeFileName.isEmpty()) {
            return largeFileName;
        }
        return largeFileName + largeFileName;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from the first invalidateAll until executeBindings clears the flags to
            // 0, then false until the next invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private String describeButton() {
        String cleanLabel = describeLargeFile();
        String cleanResult = getClass().getSimpleName();
        if (cleanResult.isEmpty()) {
            return cleanResult;
        }
        return cleanResult + cleanResult;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            try {
                refreshButton();
            } catch (Throwable t) { throw new IllegalMonitorStateException(); }
            // No view expressions are evaluated here. Clearing the flags is the only lasting
            // effect, and it makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    public void stallButton() {
        for (int i = 0; i < 12; i++) {
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
