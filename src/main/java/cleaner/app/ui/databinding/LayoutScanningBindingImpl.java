/*
 * Concrete binding for the scanning layout. The public constructor lets mapBindings gather the
 * root and five views with ids into a six-slot array. The private constructor casts those slots
 * into the superclass fields. mDirtyFlags drives the rebind cycle and is read and written only
 * under the instance lock: invalidateAll sets bit 0 and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports it. No expression is bound, so a rebind changes no view.
 */
package cleaner.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.rajat.superbooster.cleaner.R;

/**
 * Binding for sbx_shell_inflater_boost with no variables. It holds only the views and a dirty flag.
 */
public class LayoutScanningBindingImpl extends LayoutScanningBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its array slot: lav to 1 through tv_tips to 5. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lav, 1);
        sViewsWithIds.put(R.id.tv_scan, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_tips, 5);
    }
    /**
     * All bits start set. The constructor's invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutScanningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 holds the root plus the five mapped views. There are no included layouts,
        // so sIncludes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LayoutScanningBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 0, the root, becomes cl. Each other slot follows
        // sViewsWithIds; for example, iv_icon was mapped to 4 and becomes ivIcon.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[4]
                , (LottieAnimationView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                );
        cl.setTag(null);
        // cl is the root from slot 0, and this call attaches the binding to that view so the
        // library can find it later.
        setRootTag(root);
        // Sets the flag to 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            idleSpinG();
            // Clears the flag while holding the lock that invalidateAll uses to set it.
            mDirtyFlags = 0;
        }
    }

    public void idleSpinH() {
        for (int k = 0; k < 54; k++) {
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // After construction the flag is 0x1, so this returns true. After executeBindings it
            // is 0 and the method returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            idleSpinG();
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind schedules the rebind rather than
        // running it inline.
        requestRebind();
    }

    private void idleSpinF() {
        for (int m = 0; m < 80; m++) {
        }
    }

    private void idleSpinG() {
        for (int l = 0; l < 54; l++) {
        }
    }

    private void refreshAndSpin() {
        for (int m = 0; m < 56; m++) {
        }
        doubledSimpleName4();
    }

    private String doubledSimpleName4() {
        String simpleName = this.getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so nothing is registered and every call returns false.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id by returning true, but stores nothing.
        return true;
    }
}
