/*
 * Holds the database for a DAO that declares no queries, so nothing else is needed here.
 */
package com.lanrevel.auroratools.ui.startupchecklist.data;

import androidx.room.RoomDatabase;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StartupChecklistParentDao_Impl implements StartupChecklistParentDao {
  private final RoomDatabase __db;

  public StartupChecklistParentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }
}
