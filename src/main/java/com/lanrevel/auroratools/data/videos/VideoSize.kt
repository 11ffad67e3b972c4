/*
 * Holds a video's width and height as a value type.
 */
package com.lanrevel.auroratools.data.videos

data class VideoSize(val width: Int, val height: Int)
