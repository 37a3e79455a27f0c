/*
 * Inflates a screen's data binding by reflection: it takes the binding class from the
 * ViewDataBinding type argument of the activity's or fragment's class and invokes that class's
 * static inflate.
 */
package app.binding

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ads.ReflectUtil

/**
 * Inflates a screen's binding: finds the ViewDataBinding type argument of the screen's generic
 * base and calls that binding class's static inflate.
 */
object BindingInflater {

    @Suppress("UNCHECKED_CAST")
    fun <DB : ViewDataBinding> inflate(activity: Activity, inflater: LayoutInflater): DB {
        val bindingClass = ReflectUtil.findTypeArgument<DB>(activity.javaClass, ViewDataBinding::class.java)
        // getMethod throws NoSuchMethodException unless a public inflate takes exactly a
        // LayoutInflater; the null receiver works because inflate is static.
        return bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as DB
    }

    @Suppress("UNCHECKED_CAST")
    fun <DB : ViewDataBinding> inflate(fragment: Fragment, inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): DB {
        val bindingClass = ReflectUtil.findTypeArgument<DB>(fragment.javaClass, ViewDataBinding::class.java)
        // javaPrimitiveType matches a primitive boolean parameter, which Boolean::class.java,
        // naming java.lang.Boolean, would not.
        return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, attachToRoot) as DB
    }
}
