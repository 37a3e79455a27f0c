package app.ads

import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType
import valvaria.mqb.vbjarw.vknboqd.BaseViewModel

/**
 * Reads the type arguments a screen class gives its generic base.
 */
object ReflectUtil {

    /**
     * The view model class of an activity: the type argument that is a BaseViewModel, found by
     * type, not by position, so `<Binding, ViewModel>` and `<ViewModel, Binding>` both work.
     */
    fun <VM : BaseViewModel> getGenericClass(owner: Any): Class<VM> = findTypeArgument(owner.javaClass, BaseViewModel::class.java)

    fun <VM : BaseViewModel> getViewModelClass(fragment: Fragment): Class<VM> = findTypeArgument(fragment.javaClass, BaseViewModel::class.java)

    /**
     * Walks up from [type] and returns the first type argument of a generic superclass that
     * extends [bound].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> findTypeArgument(type: Class<*>, bound: Class<*>): Class<T> {
        var current: Class<*>? = type
        while (current != null && current != Any::class.java) {
            val superType = current.genericSuperclass
            if (superType is ParameterizedType) {
                superType.actualTypeArguments.forEach { argument ->
                    if (argument is Class<*> && bound.isAssignableFrom(argument)) {
                        return argument as Class<T>
                    }
                }
            }
            current = current.superclass
        }
        throw IllegalStateException("${type.name} names no ${bound.simpleName} type argument")
    }
}
