/*
 * Message-only exception whose own type lets a catch block single it out.
 */
package com.lanrevel.auroratools.awlcomm

class AbcNotFoundException(message: String) : Exception(message)
