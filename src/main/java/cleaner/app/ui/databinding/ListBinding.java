/*
 * Binding for a layout whose root ConstraintLayout holds a RecyclerView. mapBindings fills two
 * slots, the root at 0 and R.id.rv at 1; the private constructor passes the RecyclerView to the
 * superclass and keeps the root. mDirtyFlags drives the pass: invalidateAll sets it to 1, runs
 * pulseRecycler and requests a rebind, executeBindings clears it, and hasPendingBindings reports
 * it. The name helpers return the simple class name doubled and call each other, with
 * getRecyclerTag calling getRecyclerName.
 */
package cleaner.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

public class ListBinding extends ListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * R.id.rv goes to slot 1, so the count 2 passed to mapBindings covers the root plus this one
     * view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.rv, 1);
        }

        /**
         * -1 keeps the binding pending until executeBindings first sets it to 0.
         */
        private long mDirtyFlags = -1L;

        @NonNull
        private final ConstraintLayout mboundView0;

    private String buildRecycler() {
getRecyclerTag();
        String base = getClass().getSimpleName();
    if (base.isEmpty()) {
        return base;
    }
        return base + base;
    }

    private void pulseRecycler() {
        for (int i = 0; i < 16; ++i) {
        };
getRecyclerTag();
    }

    /**
     * Calls getRecyclerName and drops its result, then returns the simple name doubled, so "Ab"
     * gives "AbAb". An empty simple name comes back empty.
     */
    public String getRecyclerTag() {
getRecyclerName();
        String base = getClass().getSimpleName();
    if (base.isEmpty()) {
        return base;
    }
        return base + base;
    }

public ListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
        public void executeBindings() {
            synchronized(this) {
                    mDirtyFlags = 0;
            }

        }
        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                if (mDirtyFlags != 0) {
// Runs only while dirty, with its result unused, before returning true.
getRecyclerName();
                    return true;
                }
            }
            return false;
        }

    @Override
        public void invalidateAll() {
            synchronized(this) {
                    mDirtyFlags = 1;
            }
            // Runs after the lock is released and before the rebind request, so the helpers it
            // reaches execute without holding the monitor.
            pulseRecycler();
            requestRebind();
        }

    private void stirRecycler() {
        for (int i = 0; i < 45; ++i) {
        };
    }

    private void tickRecycler() {
        for (int i = 0; i < 54; ++i) {
        };
    }

    public String getRecyclerName() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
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

        private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                );
            this.mboundView0 = (ConstraintLayout) bindings[0];
            // Clears the tag that mapBindings read from the root view.
            this.mboundView0.setTag(null);
    
            setRootTag(root);
            // Construction ends with everything marked dirty, so a first bind pass is scheduled.
            invalidateAll();
        }

}
