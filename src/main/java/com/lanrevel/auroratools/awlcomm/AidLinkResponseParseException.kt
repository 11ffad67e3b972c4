/*
 * Message-only Exception subclass; no cause or extra data is kept.
 */
package com.lanrevel.auroratools.awlcomm

class AidLinkResponseParseException(message: String) : Exception(message)
