/*
 * Epoxy model and view holder for one part row: the partData attribute is written into the
 * holder's three text views each time the row binds.
 */
package com.lanrevel.auroratools.ui.partsearch

import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.lanrevel.auroratools.R
import com.lanrevel.auroratools.data.unit.PartModel
import com.lanrevel.auroratools.helpers.KotlinEpoxyHolder

/**
 * One part of the unit's parts list: its name, part number and category.
 */
@EpoxyModelClass(layout = R.layout.frame_part_search_item)
abstract class PartItemEpoxyHolder : EpoxyModelWithHolder<PartItemHolder>() {

    /**
     * lateinit: it must be set through the builder's partData before the row binds, or bind
     * throws.
     */
    @EpoxyAttribute
    lateinit var partData: PartModel

    override fun bind(holder: PartItemHolder) {
        holder.nameView.text = partData.name
        holder.numberView.text = partData.number
        holder.categoryView.text = partData.category
    }
}

class PartItemHolder : KotlinEpoxyHolder() {
    val nameView by bind<TextView>(R.id.partSearchItemName)
    val numberView by bind<TextView>(R.id.partSearchItemNumber)
    val categoryView by bind<TextView>(R.id.partSearchItemCategory)
}
