/*
 * Declares an abstract data binding for sbx_shell_inflater_net_speed. It holds a Lottie animation
 * view, a RecyclerView and three TextViews, all assigned once in the constructor by the concrete
 * subclass. The static inflate and bind overloads that take no component fill in DataBindingUtil's
 * default component. They then delegate to the deprecated overloads, which pass the layout id to
 * ViewDataBinding so that the library returns the subclass registered for that layout. The
 * remaining helpers compute class-name labels or call one another.
 */
package belnetra.iqgoajlx.lnu.tkiqovxs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.rajat.superbooster.cleaner.R;

/**
 * Abstract binding for sbx_shell_inflater_net_speed, exposing five views as final fields.
 */
public abstract class SpeedPageBinding extends ViewDataBinding {
    /**
     * Assigned only in the constructor; the annotation states that subclasses pass a real view for
     * each field.
     */
    @NonNull
    public final LottieAnimationView lav;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvType;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its storage for
     * observed fields.
     */
    public SpeedPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LottieAnimationView lav, RecyclerView rv, TextView tvDesc, TextView tvSpeed,
                               TextView tvType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lav = lav;
        this.rv = rv;
        this.tvDesc = tvDesc;
        this.tvSpeed = tvSpeed;
        this.tvType = tvType;
    }

    /**
     * Returns the simple class name twice, or the empty name unchanged. getClassLabel builds the
     * same string, and getDisplayLabel calls it first and returns its own copy.
     */
    private String buildLabel(){
      String simpleName = getClass().getSimpleName();
      if (simpleName.isEmpty()) {
          return simpleName;
      }
      return simpleName + simpleName;
    }

    private String getClassLabel(){
      String simpleName = getClass().getSimpleName();
      if (simpleName.isEmpty()) {
          return simpleName;
      }
      return simpleName + simpleName;
    }

    public String getDisplayLabel(){
      getClassLabel();
      String simpleName = getClass().getSimpleName();
      if (simpleName.isEmpty()) {
          return simpleName;
      }
      return simpleName + simpleName;
    }

    public void resetViews(){
      for (int i = 0; i < 81; i++) {}
      refreshBindings();
    }

    @NonNull
    public static SpeedPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so both overloads inflate sbx_shell_inflater_net_speed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpeedPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, so the view is inflated with no parent and is
        // not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SpeedPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which binding comes back. The generic cast relies on sbx_shell_inflater_net_speed
        // producing a SpeedPageBinding.
        return ViewDataBinding.<SpeedPageBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_net_speed, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SpeedPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, LayoutInflater applies no parent layout
        // params and leaves the root detached.
        return ViewDataBinding.<SpeedPageBinding>inflateInternal(inflater, R.layout.sbx_shell_inflater_net_speed, null, false, component);
    }

    @Deprecated
    public static SpeedPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from sbx_shell_inflater_net_speed.
        return (SpeedPageBinding)bind(component, view, R.layout.sbx_shell_inflater_net_speed);
    }

    /**
     * Uses the default component. A view inflated from another layout fails the cast in the
     * overload above.
     */
    public static SpeedPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public void refreshBindings(){
        for (int i = 0; i < 70; i++) {}
    }

    private void clearDirty(){
        for (int i = 0; i < 43; i++) {}
    }
}
