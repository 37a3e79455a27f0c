/*
 * Concrete binding for a dialog layout whose views are collected into six slots by mapBindings in
 * the public constructor. The private constructor casts each slot to its widget type and hands it
 * to the superclass. One dirty-flag word tracks whether a bind pass is pending: invalidateAll sets
 * it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package cleaner.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

import cleaner.app.clean.vm.VisibilityAwareTextView;

public class DialogBinding extends belnetra.iqgoajlx.lnu.tkiqovxs.DialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so R.id.btn_do at
     * slot 5 is the last of the six slots counted in mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.rl, 1);
            sViewsWithIds.put(R.id.bg_heade, 2);
            sViewsWithIds.put(R.id.iv_close, 3);
            sViewsWithIds.put(R.id.tv_desc, 4);
            sViewsWithIds.put(R.id.btn_do, 5);
        }

        /**
         * Starting at -1 sets every bit, so the binding reports pending until the first
         * executeBindings.
         */
        private long mDirtyFlags = -1L;

public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

        private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The superclass takes views in its own order, so slots arrive as 2, 5, 3, 1, 0, 4
            // rather than in slot order.
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
                , (VisibilityAwareTextView) bindings[4]
                );
            this.rlRoot.setTag(null);
    
            setRootTag(root);
            // Marks everything dirty and requests a rebind, so a first bind pass follows
            // construction.
            invalidateAll();
        }

        @Override
        public void executeBindings() {
            synchronized(this) {
                try {
                getDialogName();
                } catch (Throwable throwable) {
                    // Any throw from getDialogName is rethrown as IllegalMonitorStateException,
                    // and the flags keep their old value.
                    throw new IllegalMonitorStateException();
                }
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
                    mDirtyFlags = 1;
            }
            // Called after the lock is released, so the monitor is not held during the request.
            requestRebind();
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


    public String getDialogName() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

public void ringDialog() {
        for (int i = 0; i < 85; ++i) {
        };
}

}
