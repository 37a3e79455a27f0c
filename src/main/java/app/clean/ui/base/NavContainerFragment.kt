/*
 * Swaps the default fragment navigator of NavHostFragment for a ContainerFragmentNavigator. It
 * builds that navigator from the host's context, its child fragment manager and a container id.
 * The container id is the fragment's own id, or the library's nav_host_fragment_container id when
 * the fragment has none.
 */
package app.clean.ui.base

import android.view.View
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.R
import support.ContainerFragmentNavigator

class NavContainerFragment : NavHostFragment()
{
    /**
     * NavHostFragment calls this while it sets up its navigator, and requireContext throws if the
     * fragment is not attached at that point.
     */
    public override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination>
    {
        val ctx = requireContext()
        val fm = childFragmentManager
        val container = getContainerId()
        return ContainerFragmentNavigator(ctx, fm, container)
    }

    // 读取 fragment 自身的 id 作为容器 id
    private fun getContainerId(): Int
    {
        // Both 0 and View.NO_ID (-1) count as having no id.
        val frId = id
        if (frId != 0 && frId != View.NO_ID) return frId
        // 没有 id 时回退到 R.id.nav_host_fragment_container
        return R.id.nav_host_fragment_container
    }

    private fun spinAll()
    {
        spinShort()
        for (i in 0 until 35) {}
        spinLong()
    }

    private fun composeDoubledName(): String
    {
        doubledClassName()
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    private fun doubledClassName(): String
    {
        val simpleName = javaClass.simpleName
        if (simpleName.isEmpty()) {
            return simpleName
        }
        return simpleName + simpleName
    }

    fun spinShort()
    {
        for (i in 0 until 22) {}
        spinLong()
    }

    private fun spinMedium()
    {
        for (i in 0 until 59) {}
    }

    private fun spinLong()
    {
        for (i in 0 until 76) {}
    }
}
