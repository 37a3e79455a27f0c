package support

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

/** Settings of the main tabs' bottom navigation. */
object BottomNavUtils {
    /** Every item keeps its label shown (no shifting mode). */
    fun configure(view: BottomNavigationView) {
        view.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
    }
}
