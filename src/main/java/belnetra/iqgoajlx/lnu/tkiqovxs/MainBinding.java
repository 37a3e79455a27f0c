/*
 * Binds the R.layout.sbx_activity_main layout, holding its BottomNavigationView and ViewPager2.
 * Static inflate and bind overloads create instances: the short forms pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call into ViewDataBinding
 * with the layout id. The label methods build text from the runtime simple class name, and some of
 * them call each other and drop the result. The loop methods have empty bodies, so neither kind of
 * helper touches the two views.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rajat.superbooster.cleaner.R;

public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final BottomNavigationView bottomNav;
    @NonNull
    public final ViewPager2 viewpager2;

    /**
     * The two views are final and non-null by annotation. Code that wires the navigation bar to
     * the pager can hold these references for as long as the binding lives.
     */
    public MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BottomNavigationView bottomNav, ViewPager2 viewpager2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNav = bottomNav;
        this.viewpager2 = viewpager2;
    }

    public String getKindLabel() {
        String kindBase = getClass().getSimpleName();
        if (kindBase.isEmpty()) {
            return kindBase;
        }
        return kindBase + kindBase;
    }

    /**
     * Calls getTabLabel, which itself calls getKindLabel, and discards that result. It returns the
     * simple name doubled, or an empty string when the name is empty.
     */
    private String describeTitle() {
        String label = getTabLabel();
        String titleBase = getClass().getSimpleName();
        if (titleBase.isEmpty()) {
            return titleBase;
        }
        return titleBase + titleBase;
    }

    /**
     * Loops 34 times with an empty body, then computes getKindLabel without using it.
     */
    private void warmUpNav() {
        for (int i = 0; i < 34; i++) {
        }
        String kindProbe = getKindLabel();
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    private void stallNav() {
        for (int i = 0; i < 60; i++) {
        }
    }

    /**
     * Gives the same result as getKindLabel: a simple name Nav becomes NavNav.
     */
    public String getTabLabel() {
        String kindProbe = getKindLabel();
        String tabBase = getClass().getSimpleName();
        if (tabBase.isEmpty()) {
            return tabBase;
        }
        return tabBase + tabBase;
    }

    @Deprecated
    public static MainBinding bind(@NonNull View view, @Nullable Object component) {
        return (MainBinding)bind(component, view, R.layout.sbx_activity_main);
    }

    @NonNull
    @Deprecated
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated tree is not attached anywhere, so an activity using this binding has to
        // pass the returned root to its content view.
        return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.sbx_activity_main, null, false, component);
    }

    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MainBinding>inflateInternal(inflater, R.layout.sbx_activity_main, root, attachToRoot, component);
    }
}
