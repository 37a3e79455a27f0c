// Stand-in for BRV (com.drake.brv.item.ItemHover), which no Maven registry serves: a model whose row may stay
// pinned at the top while the list scrolls under it.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
