/*
 * Provides the concrete binding for a layout with a ConstraintLayout root and six views that have
 * ids. The public constructor has mapBindings collect seven slots. The private constructor casts
 * them into the superclass, clears the root's tag, and tags the root with this binding. Under the
 * object's monitor, invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings
 * only zeroes it, and hasPendingBindings reports whether it is nonzero.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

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

public class ScanProgressBindingImpl extends ScanProgressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 6 follow the order of these puts, and the private constructor reads the slots
        // by the same numbers.
        sViewsWithIds.put(R.id.lav, 1);
        sViewsWithIds.put(R.id.tv_size, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(R.id.tv_scan, 4);
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_tips, 6);
    }
    /**
     * -1 sets every bit, so hasPendingBindings stays true until executeBindings first clears it.
     */
    private long mDirtyFlags = -1L;
    public void tickProgress() {
        int step = 0;
       
        while (step < 13) {
            step++;
        }
    }

    private void pollUpdate() {
        int tries = 0;
        while (tries < 67) {
            tries++;
        }
        getBaseProgressLabel();

    }
    private String buildProgressLabel() {
        getBaseProgressLabel();
        String base = getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }

public String getProgressName() {
    String base = getClass().getSimpleName();
    if (base.isEmpty()) return base;
    return base + base;
}
/**
 * Calls buildProgressTag, which in turn calls getProgressName, and drops both results. It then
 * returns the runtime simple name doubled; for example, "AB" becomes "ABAB".
 */
public String getBaseProgressLabel() {
    buildProgressTag();
    String base = getClass().getSimpleName();
    if (base.isEmpty()) return base;
    return base + base;
}
private String buildProgressTag() {
    getProgressName();
    String base = getClass().getSimpleName();
    if (base.isEmpty()) return base;
    return base + base;
}
    private void idleProgress() {
        int cycles = 0;
        while (cycles < 31) {
            cycles++;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ScanProgressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * bindings[5] is iv_icon and bindings[2] is tv_size. The superclass takes the views in its own
     * parameter order, which differs from slot order, so both lists must change together.
     */
    private ScanProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (ImageView) bindings[5]
                , (LottieAnimationView) bindings[1] , (TextView) bindings[3] , (TextView) bindings[4]
                , (TextView) bindings[2] , (TextView) bindings[6]);
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            {
                getBaseProgressLabel();
            }
            mDirtyFlags = 0x1L;
            idleProgress();
            tickProgress();
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
    /**
     * When the flags are set, runs pollUpdate's local count and name chain before answering true;
     * neither touches mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                pollUpdate();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
