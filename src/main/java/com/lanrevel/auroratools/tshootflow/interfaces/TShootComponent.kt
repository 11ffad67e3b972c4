package com.lanrevel.auroratools.tshootflow.interfaces

/**
 * One item shown on a troubleshooting flow screen: markdown text, an asset image or a live
 * register check.
 */
interface TShootComponent
