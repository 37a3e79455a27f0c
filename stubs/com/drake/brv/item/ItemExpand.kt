// Stand-in for BRV (com.drake.brv.item.ItemExpand), which no Maven registry serves: a model that is a group and
// expands into the items of its sublist.
package com.drake.brv.item

interface ItemExpand {
    /** The group's index among the groups of its level. */
    var itemGroupPosition: Int

    var itemExpand: Boolean

    var itemSublist: List<Any>?
}
