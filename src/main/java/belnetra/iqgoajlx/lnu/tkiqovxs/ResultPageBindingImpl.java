/*
 * Provides the concrete binding for a layout with a ConstraintLayout root and twelve views that
 * have ids. The public constructor has mapBindings fill a thirteen-slot array. The private
 * constructor casts each slot to the type the superclass declares, keeps slot 0 as boundView0, and
 * tags the root with this binding. mDirtyFlags is guarded by the object's monitor: invalidateAll
 * sets it to 1, executeBindings clears it, and hasPendingBindings reads it.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.sp.cl.R;

public class ResultPageBindingImpl extends ResultPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot from 1 to 12. Slot 0 is the root, which is why the mapBindings
        // call below asks for 13 slots.
        sViewsWithIds.put(R.id.stv_title, 1);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.cl, 2);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.rvMedia, 3);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.btn_delete, 4);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.cl2, 5);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.iv, 6);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv, 7);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.cl3, 8);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.lav, 9);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_desc, 10);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_jump, 11);
        sViewsWithIds.put(com.rajat.superbooster.cleaner.R.id.tv_tips, 12);
    }

    /**
     * Begins at -1, with all bits set. The constructor's invalidateAll narrows it to 1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    private void refreshCounter() {
        int k = 0;
        while (k < 9) {
            k++;
        }
        getStatusText();
    }


    private void idleAnimation() {
        int i = 0;
        while (i < 33) { // no op
            i++;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Returns the runtime simple name written twice, so "ResultPageBindingImpl" yields
     * "ResultPageBindingImplResultPageBindingImpl". An empty name is returned as is.
     */
    public String getStatusText() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) return base;
        return base + base;
    }
    @NonNull
    private final ConstraintLayout boundView0;
    public ResultPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow the slot numbers: bindings[4] holds btn_delete as a SuperButton,
     * bindings[1] holds stv_title as a SuperTextView, and bindings[11] holds tv_jump as a Button.
     * If a slot holds a view of a different type, construction fails here with ClassCastException.
     */
    private ResultPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        super(bindingComponent, root, 0, (SuperButton) bindings[4], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[8]
                , (ImageView) bindings[6] , (LottieAnimationView) bindings[9] , (RecyclerView) bindings[3] , (SuperTextView) bindings[1]
                , (TextView) bindings[7] , (TextView) bindings[10] , (Button) bindings[11] , (TextView) bindings[12]);
        this.boundView0 = (ConstraintLayout) bindings[0];
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
           return true;
    }

    /**
     * Marks a full rebind as pending while holding the monitor. It then calls requestRebind after
     * leaving the lock, which schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            {
                refreshCounter();
                getStatusText();
            }
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            {
                refreshCounter();
                idleAnimation();
            }
            this.mDirtyFlags = 0;
        }
    }
    /**
     * Reads the flags under the monitor, so a concurrent invalidateAll or executeBindings is seen
     * as a whole.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
