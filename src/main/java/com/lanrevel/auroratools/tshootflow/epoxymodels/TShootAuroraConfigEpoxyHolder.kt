package com.lanrevel.auroratools.tshootflow.epoxymodels

import com.lanrevel.auroratools.epoxymodels.GenericConfigAuroraSystemEpoxyHolderBuilder
import com.lanrevel.auroratools.epoxymodels.GenericConfigAuroraSystemEpoxyHolder_

/** A troubleshooting flow's Aurora config row is the config screens' Aurora system row. */
typealias TShootAuroraConfigEpoxyHolder_ = GenericConfigAuroraSystemEpoxyHolder_
typealias TShootAuroraConfigEpoxyHolderBuilder = GenericConfigAuroraSystemEpoxyHolderBuilder
