// Stand-in for BaseRecyclerViewAdapterHelper 3 (com.chad.library.adapter.base.entity.SectionEntity), which no Maven
// registry serves: an item of a sectioned list, either a section header or a plain row.
package com.chad.library.adapter.base.entity

interface SectionEntity {
    val isHeader: Boolean
}
