/*
 * Binds a settings layout whose LinearLayout root holds four TextViews. The TextViews are mapped
 * to slots 1 to 4 and passed to the superclass in reverse slot order, and the root is kept in
 * mboundView0. mDirtyFlags is the only state: invalidateAll sets it to 1 and calls
 * updateViewsState under the lock, then schedules a rebind; executeBindings calls the same helper
 * and clears the flags. Construction ends with invalidateAll, so the binding starts pending.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.rajat.superbooster.cleaner.R;

public class SettingsBinding extends cleaner.app.ui.databinding.SettingsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Four TextView ids mapped to slots 1 to 4. Slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stv_user, 1);
        sViewsWithIds.put(R.id.stv_privacy, 2);
        sViewsWithIds.put(R.id.stv_language, 3);
        sViewsWithIds.put(R.id.stv_about, 4);
    }

    /**
     * The root LinearLayout from slot 0, kept here because the superclass takes only the four
     * TextViews.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    
    /**
     * Calls getPrefixLabel, then returns the simple class name twice, e.g.
     * SettingsBindingSettingsBinding. An empty name is returned unchanged.
     */
    public String getNameLabel(){
        getPrefixLabel();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    public String getPrefixLabel(){
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }
    
    public void rebindItems(){
        for (int i = 0; i < 75; i++) {}
    }

    private void clearCache(){
        for (int i = 0; i < 21; i++) {}
    }

    private void resetViews(){
        for (int i = 0; i < 77; i++) {}
    }

    private long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: four TextViews plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass's parameter order reverses the slots, so the view from slot 4 comes first
        // and the view from slot 1 comes last.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root, then setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            try {
                updateViewsState();
            } catch (Throwable e) {
                // A failure is rethrown as IllegalMonitorStateException, and the flags then stay
                // at 1.
                throw new IllegalMonitorStateException();
            }
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
            // Runs while holding the lock, right after the flag is set.
            updateViewsState();
        }
        // Outside the lock; the framework later runs executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // While flags are nonzero, each query also runs updateViewsState.
                updateViewsState();
                return true;
            }
            return false;
        }
    }

    private void updateViewsState(){
        for (int i = 0; i < 79; i++) {}
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so no rebind is ever requested from here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id while keeping nothing.
        return true;
    }

}
