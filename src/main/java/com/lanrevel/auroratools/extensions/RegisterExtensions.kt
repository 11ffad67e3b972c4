package com.lanrevel.auroratools.extensions

/**
 * Byte and word parts of register values. A 16-bit register holds its high byte first, so
 * 0x4142 has high byte 0x41 ('A') and low byte 0x42 ('B').
 */
val UShort.highByte: UByte
	get() = (this.toInt() shr 8).toUByte()

val UShort.lowByte: UByte
	get() = this.toUByte()

/** The low byte as a number, e.g. 0x4205 gives 5. */
@JvmName("lowByteOf")
fun getLowByte(value: UShort): UByte = value.lowByte

/** The high byte as a one-character string, e.g. 0x4142 gives "A". */
fun getHighByteAscii(value: UShort): String = value.highByte.toInt().toChar().toString()

/** The low byte as a one-character string, e.g. 0x4142 gives "B". */
fun getLowByteAscii(value: UShort): String = value.lowByte.toInt().toChar().toString()

/**
 * The two 16-bit words of a 32-bit value, e.g. 65538 (0x00010002) has high word 1 and low word 2.
 */
val UInt.highShort: UShort
	get() = (this shr 16).toUShort()

val UInt.lowShort: UShort
	get() = this.toUShort()
