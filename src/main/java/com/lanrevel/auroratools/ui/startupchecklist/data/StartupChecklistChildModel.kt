/*
 * Defines the Room table row for one child step of a checklist, tied to its parent checklist by id
 * and carrying an order value, a title and three optional help fields.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = Constants.tableStartupChecklistChild)
data class StartupChecklistChildModel(@PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Int,
                                      @ColumnInfo(name = "parent_checklist_id") val parentChecklistId: Int,
                                      @ColumnInfo(name = "item_order") val itemOrder: Int,
                                      @ColumnInfo(name = "title") val title: String,
                                      @ColumnInfo(name = "help_text") val helpText: String? = null,
                                      @ColumnInfo(name = "help_video") val helpVideo: String? = null,
                                      @ColumnInfo(name = "help_image") val helpImage: String? = null)
