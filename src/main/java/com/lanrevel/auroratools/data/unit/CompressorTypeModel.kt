/*
 * Plain holder pairing a compressor type code with its description.
 */
package com.lanrevel.auroratools.data.unit

data class CompressorTypeModel(
    var compressorTypeCode: Int,
    var compressorTypeDesc: String
)
