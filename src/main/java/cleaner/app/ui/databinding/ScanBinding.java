/*
 * Binding for a scan layout with a FrameLayout root, two ConstraintLayouts, an animation view,
 * five text views, a TabLayout and a ViewPager2. mapBindings collects eleven slots from the id map
 * below. The private constructor casts each slot to its widget type and passes them to the
 * superclass in the order it expects, which differs from slot order. The root is kept locally:
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, and executeBindings clears it.
 * hasPendingBindings reads the flag after running the name helpers under the lock, and those
 * helpers each return the simple class name doubled.
 */
package cleaner.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.rajat.superbooster.cleaner.R;

public class ScanBinding extends ScanBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 10 follow the ids here and slot 0 is the root, giving the 11 passed to
     * mapBindings. Adding a view needs a new slot, a larger count and a matching cast in the
     * private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.cl, 1);
            sViewsWithIds.put(R.id.lav, 2);
            sViewsWithIds.put(R.id.tv_center, 3);
            sViewsWithIds.put(R.id.tv_size, 4);
            sViewsWithIds.put(R.id.tv_desc, 5);
            sViewsWithIds.put(R.id.tv_scan, 6);
            sViewsWithIds.put(R.id.tv_tips, 7);
            sViewsWithIds.put(R.id.cl2, 8);
            sViewsWithIds.put(R.id.tabLayout, 9);
            sViewsWithIds.put(R.id.viewpager2, 10);
        }

        /**
         * -1 sets all bits, so the binding is pending until its first executeBindings.
         */
        private long mDirtyFlags = -1L;

        @NonNull
        private final FrameLayout mboundView0;

    /**
     * Calls getTagThree, which in turn calls getTagOne, then returns the doubled name. The results
     * of the inner calls are dropped.
     */
    private String buildDoubledName() {
        getTagThree();
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

private void refreshTags() {
        for (int i = 0; i < 59; ++i) {
        };
        buildDoubledName();
        getTagTwo();
    }

public ScanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

        private ScanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The superclass order is cl, cl2, lav, tabLayout, tv_center, tv_desc, tv_scan,
            // tv_size, tv_tips, viewpager2, so slots go in as 1, 8, 2, 9, 3, 5, 6, 4, 7, 10. An
            // index pointing at a different widget type fails its cast during construction.
            super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[8]
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (androidx.viewpager2.widget.ViewPager2) bindings[10]
                );
            this.mboundView0 = (android.widget.FrameLayout) bindings[0];
            this.mboundView0.setTag(null);
    
            setRootTag(root);
            invalidateAll();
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
                try {
                    getTagThree();
                    buildDoubledName();
                } catch (Throwable throwable) {
                    // Any throw from the helpers is rethrown as IllegalMonitorStateException, so
                    // the flag is not checked on that call.
                    throw new IllegalMonitorStateException();
                }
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
            // Issued after leaving the lock, so the monitor is not held during the request.
            requestRebind();
        }

    public String getTagOne() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    public String getTagTwo() {
        String base = getClass().getSimpleName();
        if (base.isEmpty()) {
            return base;
        }
        return base + base;
    }

    /**
     * For a simple name "Ab", getTagOne is called and ignored, then "AbAb" is returned. An empty
     * name returns "".
     */
    public String getTagThree() {
        getTagOne();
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

}
