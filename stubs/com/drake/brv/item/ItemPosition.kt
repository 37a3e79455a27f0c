// Stand-in for BRV (com.drake.brv.item.ItemPosition), which no Maven registry serves: a model that is told its
// position in the list.
package com.drake.brv.item

interface ItemPosition {
    var itemPosition: Int
}
