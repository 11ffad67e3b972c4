package com.lanrevel.auroratools.common.nomenclatureparser.unittypes

import com.lanrevel.auroratools.common.nomenclatureparser.UnitFeature

/**
 * A unit family recognised by its model number pattern but without a decoder: it has a name and
 * no image or features.
 */
class UnknownUnit(name: String) : BaseUnit(name) {

    override fun getFeatures(): List<UnitFeature> = emptyList()
}
