/*
 * Binding for a splash layout with a ConstraintLayout root and one start view, mapped from
 * R.id.tv_start to slot 1. The public constructor gathers both slots with mapBindings. The private
 * one passes slot 1 to the superclass as an ImageView, keeps the root, clears its tag and calls
 * invalidateAll. mDirtyFlags holds the pending state: invalidateAll runs spinLabel under the lock,
 * sets the flag to 1 and requests a rebind. executeBindings clears the flag, and
 * hasPendingBindings checks it.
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

public class SplashBinding extends ActivityTest2Binding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.tv_start, 1);
        }

        /**
         * -1 means pending until the first executeBindings resets it to 0.
         */
        private long mDirtyFlags = -1L;

        @NonNull
        private final ConstraintLayout mboundView0;

    private void refreshLayout() {
        getLabelText();
        for (int i = 0; i < 7; ++i) {
        };
    }

    private void spinLabel() {
        for (int i = 0; i < 19; ++i) {
        };
    }

    private String buildLabel() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    /**
     * Calls getLabelKey and ignores the result, then returns the simple name doubled: "Ab" gives
     * "AbAb", and an empty name is returned empty.
     */
    public String getLabelText() {
getLabelKey();
        String base = getClass().getSimpleName();
    if (base.isEmpty()) {
        return base;
    }
        return base + base;
    }

public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
                    return true;
                }
            }
            return false;
        }

    @Override
        public void invalidateAll() {
            synchronized(this) {
                try {
                    spinLabel();
                } catch (Throwable throwable) {
                    // If spinLabel throws, it surfaces as IllegalMonitorStateException before the
                    // flag is set, so no rebind is requested.
                    throw new IllegalMonitorStateException();
                }
                    mDirtyFlags = 1;
            }
            // Called after leaving the lock, so the monitor is not held during the request.
            requestRebind();
        }

    public String getLabelKey() {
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

    /**
     * Reports every variable id as set while storing nothing.
     */
    @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
        return variableSet;
        }

        private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                );
            this.mboundView0 = (ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
    
            setRootTag(root);
            // Construction ends with everything dirty, so the view gets its first bind pass.
            invalidateAll();
        }

            }
