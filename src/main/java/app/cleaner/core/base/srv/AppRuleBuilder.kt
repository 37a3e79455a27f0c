/*
 * Collects path rules for one app package as a stack of PathRule entries. addRoot pushes a new
 * rule, and addDir, excludeDir and addJunkDir then act on whichever rule was pushed last, so a
 * root must be added before its directories. Every mutator returns the builder so calls can be
 * chained, and getRules hands out the live deque rather than a copy.
 */
package app.cleaner.core.base.srv

import app.ads.FolderType
import common.PathRule
import java.util.Deque
import java.util.LinkedList

class AppRuleBuilder(val pkgName: String, private val mAppName: String) {
    private val ruleStack: Deque<PathRule> by lazy { LinkedList() }
    private var mode: FolderType? = null
    /**
     * The set starts with pkgName, and because it is a set, repeated names passed to addPkgNames
     * are stored once.
     */
    private val pkgSet: MutableSet<String> by lazy { HashSet(listOf(pkgName)) }

    fun getRules(): Deque<PathRule> = ruleStack
    private fun doubleSimpleNameB(): String { val s = this::class.java.simpleName; return s + s }
    /**
     * peekLast returns null on an empty deque, so a directory added before any addRoot is silently
     * dropped; excludeDir and addJunkDir behave the same way.
     */
    fun addDir(dir: String, folderType: FolderType? = FolderType.UNKNOWN): AppRuleBuilder { ruleStack.peekLast()?.addDir(dir, folderType); return this }
    fun addRoot(dirRoot: String): AppRuleBuilder { ruleStack.add(PathRule(dirRoot)); return this }
    fun addRootPath(dirRoot: String): AppRuleBuilder = addRoot(dirRoot)
    /** The root itself ("/", as excludeDir writes it) gets [folderType]. */
    fun addRootWithMode(dirRoot: String, folderType: FolderType?): AppRuleBuilder { addRoot(dirRoot); return addDir("/", folderType) }
    fun excludeDir(dir: String, folderType: FolderType?): AppRuleBuilder { ruleStack.peekLast()?.excludeDir(dir, folderType); return this }
    fun addJunkDir(junkDir: String): AppRuleBuilder { ruleStack.peekLast()?.addJunkDir(junkDir); return this }
    fun addPkgNames(vararg pkgNames: String): AppRuleBuilder { pkgSet.addAll(pkgNames); return this }
    fun setMode(mode: FolderType?): AppRuleBuilder { this.mode = mode; return this }
    fun doubleSimpleNameC(): String { doubleSimpleNameB(); val s = this::class.java.simpleName; return s + s }
    fun doubleSimpleNameD(): String { val s = this::class.java.simpleName; return s + s }
    fun addDefaultDir(dir: String): AppRuleBuilder = addDir(dir)
    fun idleSpin(){ repeat(76){ _ -> } }
}
