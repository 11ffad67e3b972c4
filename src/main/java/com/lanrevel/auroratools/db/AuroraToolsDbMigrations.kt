/*
 * Declares a class with no members and no behavior.
 */
package com.lanrevel.auroratools.db

class AuroraToolsDbMigrations
