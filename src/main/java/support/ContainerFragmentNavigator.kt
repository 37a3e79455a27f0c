package support

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/** The fragment navigator of NavContainerFragment: puts destinations into the container [containerId]. */
@Navigator.Name("fragment")
class ContainerFragmentNavigator(context: Context, manager: FragmentManager, containerId: Int) :
    FragmentNavigator(context, manager, containerId)
