/*
 * Creates AppRuleBuilder instances and records each one in a list kept in creation order, which
 * getAllBuilders returns directly. Every creation variant goes through createBuilder.
 */
package app.cleaner.core.base.srv

import java.util.ArrayList

class AppRuleRegistry {
    private val builders: MutableList<AppRuleBuilder> by lazy { ArrayList() }
    fun doubleSimpleNameE(): String { doubleSimpleNameF(); val s = this::class.java.simpleName; return s + s }
    fun doubleSimpleNameF(): String { val s = this::class.java.simpleName; return s + s }

    fun getAllBuilders(): MutableList<AppRuleBuilder> = builders

    /**
     * Each call appends a fresh builder, even for a package name already registered, so the list
     * can hold several builders for one package.
     */
    fun createBuilder(pkgName: String, appName: String, suffix: String? = null, extra: Int? = null) = AppRuleBuilder(pkgName, appName).also { builders.add(it) }

    fun createDefault(pkgName: String, appName: String, suffix: String? = null) = createBuilder(pkgName, appName, suffix)
    private fun idleLoopA(){ repeat(69){ _ -> } }

    fun newBuilderWithSuffix(pkgName: String, appName: String, suffix: String?) = createBuilder(pkgName, appName, suffix)

    fun doubleSimpleNameG(): String { val s = this::class.java.simpleName; return s + s }
    private fun idleLoopB(){ repeat(56){ _ -> } }
    fun idleLoopC(){ repeat(46){ _ -> } }
}
