/*
 * Each of the three label methods returns the class's simple name written twice, or the empty
 * string when that name is empty. labelThree first calls labelTwo and drops its result.
 */
package wellenex.rjvtvjr.bjwkodtj

import valvaria.mqb.vbjarw.vknboqd.BaseViewModel

class ClassNameHelper : BaseViewModel() {


    fun labelOne(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    fun labelTwo(): String {
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    fun labelThree(): String {
        labelTwo()
        val rawName = javaClass.simpleName
        return if (rawName.isEmpty()) rawName else rawName + rawName
    }

    private fun idleTick() {
        repeat(97) { }
    }

}
