/*
 * Defines the SQLite schema behind the app's Room database and hands out its 18 DAO objects. When
 * a file is opened, RoomOpenHelper drives the delegate built in createOpenHelper. For a new file,
 * createAllTables builds 19 tables, two unique indexes and four views. onValidateSchema compares
 * each table and view with its expected definition, and onOpen turns on foreign-key enforcement
 * and starts change tracking. createInvalidationTracker maps each view to the tables it reads,
 * clearAllTables empties every table in one transaction, and each DAO getter builds its object
 * once and caches it in a volatile field.
 */
package com.lanrevel.auroratools.db;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanrevel.auroratools.data.AntifreezeCalcDao;
import com.lanrevel.auroratools.data.AntifreezeCalcDao_Impl;
import com.lanrevel.auroratools.data.ChargeAssistScShParamsDao;
import com.lanrevel.auroratools.data.ChargeAssistScShParamsDao_Impl;
import com.lanrevel.auroratools.data.ChargeAssistStatusDao;
import com.lanrevel.auroratools.data.ChargeAssistStatusDao_Impl;
import com.lanrevel.auroratools.data.GlobalUnitInfoDao;
import com.lanrevel.auroratools.data.GlobalUnitInfoDao_Impl;
import com.lanrevel.auroratools.data.LineSetSizesDao;
import com.lanrevel.auroratools.data.LineSetSizesDao_Impl;
import com.lanrevel.auroratools.data.PressureTransducerConversionDao;
import com.lanrevel.auroratools.data.PressureTransducerConversionDao_Impl;
import com.lanrevel.auroratools.data.unit.HeHrCalculationDao;
import com.lanrevel.auroratools.data.unit.HeHrCalculationDao_Impl;
import com.lanrevel.auroratools.data.unit.HeHrDao;
import com.lanrevel.auroratools.data.unit.HeHrDao_Impl;
import com.lanrevel.auroratools.data.unit.OperatingLimitsDao;
import com.lanrevel.auroratools.data.unit.OperatingLimitsDao_Impl;
import com.lanrevel.auroratools.data.unit.OperatingParametersDao;
import com.lanrevel.auroratools.data.unit.OperatingParametersDao_Impl;
import com.lanrevel.auroratools.data.unit.PartDao;
import com.lanrevel.auroratools.data.unit.PartDao_Impl;
import com.lanrevel.auroratools.data.unit.UnitTypeDao;
import com.lanrevel.auroratools.data.unit.UnitTypeDao_Impl;
import com.lanrevel.auroratools.data.unit.WetBulbHrCorrectionFactorDao;
import com.lanrevel.auroratools.data.unit.WetBulbHrCorrectionFactorDao_Impl;
import com.lanrevel.auroratools.ui.autodiagnosis.AutoDiagnosisDao;
import com.lanrevel.auroratools.ui.autodiagnosis.AutoDiagnosisDao_Impl;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistChildDao;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistChildDao_Impl;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDao;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDao_Impl;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistParentDao;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistParentDao_Impl;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistTypeDao;
import com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistTypeDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database for AuroraToolsDb. It supplies the Room hooks createOpenHelper,
 * createInvalidationTracker and clearAllTables for this schema, and overrides the DAO accessors.
 * The same SQL and names appear in several places here (createAllTables, onValidateSchema, the
 * invalidation sets and clearAllTables), so a schema change has to be made in each of them or
 * validation and change tracking drift apart.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuroraToolsDb_Impl extends AuroraToolsDb {
  // Cache for the DAO returned by checklistTypeDao(), null until the first call. Like every DAO
  // field below, it is volatile, so a thread that sees a non-null reference outside the lock also
  // sees a fully constructed object; the double-checked locking in the getters depends on that.
  // Nothing in this class resets these fields, so each database instance keeps one DAO of each
  // kind.
  private volatile StartupChecklistTypeDao _startupChecklistTypeDao;

  private volatile StartupChecklistParentDao _startupChecklistParentDao;

  private volatile StartupChecklistChildDao _startupChecklistChildDao;

  private volatile StartupChecklistHistoryDao _startupChecklistHistoryDao;

  private volatile LineSetSizesDao _lineSetSizesDao;

  private volatile AutoDiagnosisDao _autoDiagnosisDao;

  private volatile GlobalUnitInfoDao _globalUnitInfoDao;

  private volatile ChargeAssistScShParamsDao _chargeAssistScShParamsDao;

  private volatile ChargeAssistStatusDao _chargeAssistStatusDao;

  private volatile OperatingParametersDao _operatingParametersDao;

  private volatile OperatingLimitsDao _operatingLimitsDao;

  private volatile HeHrDao _heHrDao;

  private volatile UnitTypeDao _unitTypeDao;

  private volatile PartDao _partDao;

  private volatile PressureTransducerConversionDao _pressureTransducerConversionDao;

  private volatile WetBulbHrCorrectionFactorDao _wetBulbHrCorrectionFactorDao;

  private volatile HeHrCalculationDao _heHrCalculationDao;

  private volatile AntifreezeCalcDao _antifreezeCalcDao;

  // Builds the SupportSQLiteOpenHelper for the database named in the configuration. The anonymous
  // RoomOpenHelper.Delegate below does the schema work: creating, dropping, validating and
  // opening. RoomOpenHelper chooses which hook to call depending on whether the file is new, older
  // than the schema version, or current.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to the Delegate is the schema version; raising it means existing files need a
    // migration or a destructive fallback. The first string passed after the delegate must equal
    // the identity value written into room_master_table in createAllTables. RoomOpenHelper
    // compares the stored value with it on open and throws if the stored value matches neither
    // string passed.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Creates the full schema on a database that has none of it yet. The tables, indexes and
      // master table use IF NOT EXISTS, but the four CREATE VIEW statements carry no such guard
      // and would fail if a view of that name already existed.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Checklist types. AUTOINCREMENT keeps a high-water mark in sqlite_sequence, so a type id
        // is never handed out again, even after its row is deleted. title is required; description
        // and notes may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_startup_checklist_types` (`checklist_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `notes` TEXT)");
        // Checklist sections with a plain INTEGER PRIMARY KEY and no AUTOINCREMENT. Once foreign
        // keys are on, checklist_type must match an existing checklist_type_id. With ON DELETE NO
        // ACTION, deleting a type that still has sections fails at the end of the statement
        // instead of cascading. display_order carries no uniqueness rule.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_startup_checklist_parent` (`id` INTEGER NOT NULL, `checklist_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `display_order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`checklist_type`) REFERENCES `unit_startup_checklist_types`(`checklist_type_id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Items inside a section. parent_checklist_id must name an existing section id under the
        // same NO ACTION rule, so a section that still holds items cannot be deleted. item_order
        // is not unique, so two items in one section may share a value and then sort in no fixed
        // order within the views.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_startup_checklist_child` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_checklist_id` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `title` TEXT NOT NULL, `help_text` TEXT, `help_video` TEXT, `help_image` TEXT, FOREIGN KEY(`parent_checklist_id`) REFERENCES `unit_startup_checklist_parent`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // History rows, one per checklist item per run. The views treat all rows that share a
        // start_time as one run. No foreign keys are declared here, so checklist_type,
        // parent_checklist_id and checklist_item_id are not checked on write, and the views' inner
        // joins silently leave out rows whose section, item or type is missing. The views sum
        // is_complete, so it counts completed items only while it holds 0 or 1.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_startup_checklist_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `model_number` TEXT NOT NULL, `serial_number` TEXT NOT NULL, `job_name` TEXT, `is_complete` INTEGER NOT NULL, `checklist_type` INTEGER NOT NULL, `parent_checklist_id` INTEGER NOT NULL, `checklist_item_id` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `title` TEXT NOT NULL)");
        // Composite primary key (unit_size, is_vs_unit): one unit_size can appear twice, once for
        // each is_vs_unit value, and a further row for either pair is a key conflict. The size
        // columns are text. Only the two 80 ft columns may be null. Both ounce values are required
        // REALs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `line_set_sizes` (`unit_size` TEXT NOT NULL, `is_vs_unit` INTEGER NOT NULL, `air_handler` TEXT NOT NULL, `suction_20_ft` TEXT NOT NULL, `liquid_20_ft` TEXT NOT NULL, `suction_40_ft` TEXT NOT NULL, `liquid_40_ft` TEXT NOT NULL, `suction_60_ft` TEXT NOT NULL, `liquid_60_ft` TEXT NOT NULL, `suction_80_ft` TEXT, `liquid_80_ft` TEXT, `split_factory_charge_oz` REAL NOT NULL, `charge_amt_with_matched_air_handler_oz` REAL NOT NULL, PRIMARY KEY(`unit_size`, `is_vs_unit`))");
        // possible_cause is the only required text. Each reading column is nullable text, so a row
        // can leave out any reading it does not use. Ids come from AUTOINCREMENT and are never
        // reused.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auto_diagnosis` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `possible_cause` TEXT NOT NULL, `head_pressure` TEXT, `suction_pressure` TEXT, `compressor_amp_draw` TEXT, `superheat` TEXT, `subcooling` TEXT, `air_temp_differential` TEXT, `water_temp_differential` TEXT)");
        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so rows are addressed by whatever id
        // the writer gives. model_number and serial_number may be null, while the three is_
        // columns are required integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `global_unit_info` (`id` INTEGER NOT NULL, `model_number` TEXT, `serial_number` TEXT, `is_awl_connected` INTEGER NOT NULL, `is_abc_connected` INTEGER NOT NULL, `is_override` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Three-part key in the order unit, mode, entering_water_temp_f, which matches the key
        // positions 1, 2 and 3 checked in onValidateSchema. The last key part is REAL, so a lookup
        // has to use the exact stored temperature: 70.0 and 70.05 are different keys. All six min,
        // max and target values are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_assist_sc_sh_params` (`unit` TEXT NOT NULL, `mode` TEXT NOT NULL, `entering_water_temp_f` REAL NOT NULL, `sh_min` REAL NOT NULL, `sh_max` REAL NOT NULL, `sc_min` REAL NOT NULL, `sc_max` REAL NOT NULL, `sh_target` REAL NOT NULL, `sc_target` REAL NOT NULL, PRIMARY KEY(`unit`, `mode`, `entering_water_temp_f`))");
        // Keyed by timestamp alone, so two writes with the same timestamp collide. The step
        // fields, identifiers, actual readings and baseline_mode are required. baseline_ewt_f and
        // the six goal_ columns are nullable, so a row can be stored without them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `charge_assist_status` (`timestamp` INTEGER NOT NULL, `step_end_time` INTEGER NOT NULL, `step_number` INTEGER NOT NULL, `step_state` TEXT NOT NULL, `step_complete` INTEGER NOT NULL, `has_data_for_eval` INTEGER NOT NULL, `model_number` TEXT NOT NULL, `serial_number` TEXT NOT NULL, `is_vs_unit` INTEGER NOT NULL, `actual_mode` TEXT NOT NULL, `actual_ewt_f` REAL NOT NULL, `actual_sh` REAL NOT NULL, `actual_sc` REAL NOT NULL, `baseline_mode` TEXT NOT NULL, `baseline_ewt_f` REAL, `goal_sh_min` REAL, `goal_sh_max` REAL, `goal_sc_min` REAL, `goal_sc_max` REAL, `goal_sh_target` REAL, `goal_sc_target` REAL, PRIMARY KEY(`timestamp`))");
        // Maps a compressor type code to its text description; the code is supplied by the writer.
        // No table declares a foreign key to it, so unit_types.compressor_type is never checked
        // against these codes.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `compressor_types` (`compressor_type_code` INTEGER NOT NULL, `compressor_type_desc` TEXT NOT NULL, PRIMARY KEY(`compressor_type_code`))");
        // op_params_id is a key supplied by the writer. water_flow is the only nullable reading,
        // and every min/max pair is required. The unique index created next is what stops two rows
        // that share the same table id, speed, mode, temperature and flow.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operating_parameters` (`op_params_id` INTEGER NOT NULL, `op_params_table_id` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `mode` TEXT NOT NULL, `ewt_f` REAL NOT NULL, `water_flow_gpm_ton` REAL NOT NULL, `water_flow` REAL, `suction_pressure_psig_min` REAL NOT NULL, `suction_pressure_psig_max` REAL NOT NULL, `discharge_pressure_psig_min` REAL NOT NULL, `discharge_pressure_psig_max` REAL NOT NULL, `superheat_min` REAL NOT NULL, `superheat_max` REAL NOT NULL, `subcooling_min` REAL NOT NULL, `subcooling_max` REAL NOT NULL, `water_temp_delta_abs_f_min` REAL NOT NULL, `water_temp_delta_abs_f_max` REAL NOT NULL, `air_temp_delta_abs_db_min` REAL NOT NULL, `air_temp_delta_abs_db_max` REAL NOT NULL, PRIMARY KEY(`op_params_id`))");
        // Unique across op_params_table_id, speed, mode, ewt_f and water_flow_gpm_ton, so a second
        // row that matches all five is a constraint conflict. The index name is repeated exactly
        // in onValidateSchema, and renaming it in only one place makes validation fail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_operating_parameters_op_params_table_id_speed_mode_ewt_f_water_flow_gpm_ton` ON `operating_parameters` (`op_params_table_id`, `speed`, `mode`, `ewt_f`, `water_flow_gpm_ton`)");
        // Keyed by a writer-supplied id. mode and all twelve ambient, entering-air and
        // entering-water temperature limits are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operating_limits` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `ambient_air_min_temp_f` REAL NOT NULL, `ambient_air_max_temp_f` REAL NOT NULL, `ambient_air_rated_temp_f` REAL NOT NULL, `entering_air_min_temp_f` REAL NOT NULL, `entering_air_db_max_temp_f` REAL NOT NULL, `entering_air_wb_max_temp_f` REAL NOT NULL, `entering_air_db_rated_temp_f` REAL NOT NULL, `entering_air_wb_rated_temp_f` REAL NOT NULL, `entering_water_min_temp_f` REAL NOT NULL, `entering_water_max_temp_f` REAL NOT NULL, `entering_water_normal_min_temp_f` REAL NOT NULL, `entering_water_normal_max_temp_f` REAL NOT NULL, PRIMARY KEY(`id`))");
        // he_hr_table_id and load are required, and every numeric column is nullable, so a row may
        // fill only its he_ columns or only its hr_ columns. The hr_ side has a 110 F column that
        // the he_ side lacks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `he_hr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `he_hr_table_id` INTEGER NOT NULL, `load` TEXT NOT NULL, `he_gpm` REAL, `he_temp_30_f` REAL, `he_temp_50_f` REAL, `he_temp_70_f` REAL, `he_temp_90_f` REAL, `hr_gpm` REAL, `hr_temp_30_f` REAL, `hr_temp_50_f` REAL, `hr_temp_70_f` REAL, `hr_temp_90_f` REAL, `hr_temp_110_f` REAL)");
        // unit and compressor_type are required. op_params, startup_checklist_type, parts_list,
        // he_hr and he_hr_calculation are nullable integers with no foreign keys, so SQLite checks
        // them against no other table and stores any value as given.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unit_types` (`unit_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit` TEXT NOT NULL, `compressor_type` INTEGER NOT NULL, `op_params` INTEGER, `startup_checklist_type` INTEGER, `parts_list` INTEGER, `he_hr` INTEGER, `he_hr_calculation` INTEGER)");
        // Unique over (unit, compressor_type): at most one unit_types row per pair. Its name must
        // match the one expected in onValidateSchema.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_unit_types_unit_compressor_type` ON `unit_types` (`unit`, `compressor_type`)");
        // Each part carries a table_id grouping value and required category, name and number text.
        // Nothing beyond the AUTOINCREMENT part_id is unique, so duplicate part entries are
        // accepted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `parts_lists` (`part_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `table_id` INTEGER NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL)");
        // Each row pairs a sensor name and a vdc reading with a suction and a discharge pressure,
        // all required. Nothing makes (sensor, vdc) unique, so two rows for the same sensor and
        // voltage can coexist.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pressure_transducer_conversions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensor` TEXT NOT NULL, `vdc` REAL NOT NULL, `suction_pressure` REAL NOT NULL, `discharge_pressure` REAL NOT NULL)");
        // Keyed by a REAL temperature, so each exact entering_air_wb_temp_f value appears once and
        // a key lookup must match that value exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wet_bulb_hr_correction_factors` (`entering_air_wb_temp_f` REAL NOT NULL, `hr_correction_factor` REAL NOT NULL, PRIMARY KEY(`entering_air_wb_temp_f`))");
        // Rows are grouped by he_hr_eq_table_id and carry a required he_hr text and gpm value plus
        // three required coefficient REALs. No index or uniqueness rule covers the grouping
        // columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `he_hr_calculations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `he_hr_eq_table_id` INTEGER NOT NULL, `he_hr` TEXT NOT NULL, `gpm` REAL NOT NULL, `quadratic_coefficient` REAL NOT NULL, `linear_coefficient` REAL NOT NULL, `constant` REAL NOT NULL)");
        // antifreeze_type and loop_temp_f together are not unique; only the AUTOINCREMENT id is.
        // Every value column is a required REAL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `antifreeze_calc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `antifreeze_type` TEXT NOT NULL, `loop_temp_f` REAL NOT NULL, `specific_density` REAL NOT NULL, `freeze_point_temp_f` REAL NOT NULL, `solution_by_weight_percent` REAL NOT NULL, `solution_by_vol_percent` REAL NOT NULL)");
        // Per-section progress for the most recent run only. The subquery takes start_time from
        // the history row with the highest id, which under AUTOINCREMENT is the last row inserted,
        // and the outer query keeps the rows with that start_time. Example: if that run has three
        // rows for section 5 with is_complete 1, 0, 1, the view returns id 5, items_complete 2,
        // items_total 3. With no history the subquery yields NULL, the comparison is never true,
        // and the view is empty.
        _db.execSQL("CREATE VIEW `view_startup_checklist_parent_summaries` AS SELECT chk_parent.id as id, chk_parent.title as title, SUM(is_complete) as items_complete, count(*) as items_total FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_parent chk_parent on chk_parent.id = chk_hist.parent_checklist_id WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1) GROUP BY chk_hist.parent_checklist_id");
        // Every history row across all runs, joined to its checklist item to add help content.
        // There is no start_time filter, so narrowing to one run happens when the view is queried,
        // using the start_time column selected first. The inner join drops history rows whose
        // checklist_item_id has no item row. Rows sort by parent_id and then item_order.
        _db.execSQL("CREATE VIEW `view_startup_checklist_history_child_items` AS SELECT chk_hist.start_time, chk_hist.id as active_item_id, chk_hist.is_complete as is_complete, chk_hist.parent_checklist_id as parent_id, chk_hist.item_order as item_order, chk_hist.title as title, chk_child.help_text as help_text, chk_child.help_video as help_video, chk_child.help_image as help_image FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_child chk_child ON chk_child.id = chk_hist.checklist_item_id ORDER BY parent_id, item_order");
        // One row per run, grouped by start_time, with completion totals over all of its sections
        // and the type's title. job_name, model_number and serial_number are bare columns under
        // GROUP BY, so SQLite takes them from one row of the group; they are consistent only if
        // every row of a run holds the same values. The parent join selects nothing, but it still
        // removes rows whose section is missing.
        _db.execSQL("CREATE VIEW `view_startup_checklist_history_summaries` AS SELECT chk_hist.start_time AS start_time, chk_hist.job_name as job_name, chk_hist.model_number as model_number, chk_hist.serial_number as serial_number, chk_types.title AS title, SUM(is_complete) AS items_complete, count(*) AS items_total FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_parent chk_parent ON chk_parent.id = chk_hist.parent_checklist_id INNER JOIN unit_startup_checklist_types chk_types on chk_types.checklist_type_id = chk_hist.checklist_type GROUP BY start_time");
        // Flat list of history rows with their section title, for all runs, ordered by section and
        // then item_order. No item column is selected, so the child join only filters: it drops
        // history rows whose item no longer exists.
        _db.execSQL("CREATE VIEW `view_startup_checklist_history_details` AS SELECT chk_hist.start_time, chk_hist.id AS id, chk_hist.is_complete AS is_complete, chk_hist.parent_checklist_id AS parent_checklist_id, chk_parent.title AS parent_title, chk_hist.item_order AS item_order, chk_hist.title AS title FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_child chk_child ON chk_child.id = chk_hist.checklist_item_id INNER JOIN unit_startup_checklist_parent chk_parent ON chk_parent.id = chk_hist.parent_checklist_id ORDER BY chk_hist.parent_checklist_id, item_order");
        // Room's bookkeeping table. It holds the single identity row that RoomOpenHelper reads
        // when the file is opened later.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row. The string written here must
        // stay identical to the identity argument passed to RoomOpenHelper at the end of this
        // delegate.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2daec7dc63360d02e61d8731f177b257')");
      }

      // Removes every table and view that createAllTables builds; Room uses this on its
      // destructive path instead of migrating. IF EXISTS lets it run on a partly built file. The
      // two indexes are not listed because dropping a table removes its indexes with it.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped before the views that read them. SQLite keeps a view definition after
        // its tables are gone, and the view drops that follow remove those definitions.
        _db.execSQL("DROP TABLE IF EXISTS `unit_startup_checklist_types`");
        _db.execSQL("DROP TABLE IF EXISTS `unit_startup_checklist_parent`");
        _db.execSQL("DROP TABLE IF EXISTS `unit_startup_checklist_child`");
        _db.execSQL("DROP TABLE IF EXISTS `unit_startup_checklist_history`");
        _db.execSQL("DROP TABLE IF EXISTS `line_set_sizes`");
        _db.execSQL("DROP TABLE IF EXISTS `auto_diagnosis`");
        _db.execSQL("DROP TABLE IF EXISTS `global_unit_info`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_assist_sc_sh_params`");
        _db.execSQL("DROP TABLE IF EXISTS `charge_assist_status`");
        _db.execSQL("DROP TABLE IF EXISTS `compressor_types`");
        _db.execSQL("DROP TABLE IF EXISTS `operating_parameters`");
        _db.execSQL("DROP TABLE IF EXISTS `operating_limits`");
        _db.execSQL("DROP TABLE IF EXISTS `he_hr`");
        _db.execSQL("DROP TABLE IF EXISTS `unit_types`");
        _db.execSQL("DROP TABLE IF EXISTS `parts_lists`");
        _db.execSQL("DROP TABLE IF EXISTS `pressure_transducer_conversions`");
        _db.execSQL("DROP TABLE IF EXISTS `wet_bulb_hr_correction_factors`");
        _db.execSQL("DROP TABLE IF EXISTS `he_hr_calculations`");
        _db.execSQL("DROP TABLE IF EXISTS `antifreeze_calc`");
        _db.execSQL("DROP VIEW IF EXISTS `view_startup_checklist_parent_summaries`");
        _db.execSQL("DROP VIEW IF EXISTS `view_startup_checklist_history_child_items`");
        _db.execSQL("DROP VIEW IF EXISTS `view_startup_checklist_history_summaries`");
        _db.execSQL("DROP VIEW IF EXISTS `view_startup_checklist_history_details`");
        // Registered callbacks hear about the destructive step only after all the drops, in list
        // order. mCallbacks is null when no callbacks were configured.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs for a newly created database after its tables exist. It only forwards to the
      // registered callbacks' onCreate, so any rows a callback inserts go into tables that are
      // already built.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened. The order of steps matters. mDatabase is set first
      // so the base class holds the connection before anything else uses it. Foreign keys are
      // enabled before any callback can write, and the invalidation tracker is set up before
      // callbacks run, so their writes are observed.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker on this connection, so that writes to the tables listed in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before any migration step. The DBUtil call drops the FTS synchronisation triggers
      // that Room manages, before migrations change tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing extra runs after migrations; RoomOpenHelper handles validation and the identity
      // row itself.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the live schema with the expected definition one object at a time and returns at
      // the first mismatch. The message names the table, the model class it maps to, and the
      // expected and found descriptions. Tables are checked in createAllTables order, then the
      // four views. RoomOpenHelper turns an invalid result into an exception rather than carrying
      // on with a mismatched schema.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column gives the name, declared type, NOT NULL flag, primary-key position (0 means
        // not in the key, 1 means the first key column) and a default value. A null default means
        // no DEFAULT clause is expected. The map's capacity argument equals the column count.
        final HashMap<String, TableInfo.Column> _columnsUnitStartupChecklistTypes = new HashMap<String, TableInfo.Column>(4);
        _columnsUnitStartupChecklistTypes.put("checklist_type_id", new TableInfo.Column("checklist_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistTypes.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistTypes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistTypes.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets declare that this table has no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitStartupChecklistTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitStartupChecklistTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitStartupChecklistTypes = new TableInfo("unit_startup_checklist_types", _columnsUnitStartupChecklistTypes, _foreignKeysUnitStartupChecklistTypes, _indicesUnitStartupChecklistTypes);
        // TableInfo.read builds the same kind of description from the live database, so equals
        // compares the declared shape with the actual one. A missing table reads back with no
        // columns and fails the check.
        final TableInfo _existingUnitStartupChecklistTypes = TableInfo.read(_db, "unit_startup_checklist_types");
        if (!_infoUnitStartupChecklistTypes.equals(_existingUnitStartupChecklistTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "unit_startup_checklist_types(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistTypeModel).\n"
                  + " Expected:\n" + _infoUnitStartupChecklistTypes + "\n"
                  + " Found:\n" + _existingUnitStartupChecklistTypes);
        }
        // Sections are checked with one expected foreign key: checklist_type to
        // unit_startup_checklist_types.checklist_type_id, with NO ACTION on update and delete,
        // matching the CREATE TABLE text.
        final HashMap<String, TableInfo.Column> _columnsUnitStartupChecklistParent = new HashMap<String, TableInfo.Column>(4);
        _columnsUnitStartupChecklistParent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistParent.put("checklist_type", new TableInfo.Column("checklist_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistParent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistParent.put("display_order", new TableInfo.Column("display_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitStartupChecklistParent = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUnitStartupChecklistParent.add(new TableInfo.ForeignKey("unit_startup_checklist_types", "NO ACTION", "NO ACTION", Arrays.asList("checklist_type"), Arrays.asList("checklist_type_id")));
        final HashSet<TableInfo.Index> _indicesUnitStartupChecklistParent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitStartupChecklistParent = new TableInfo("unit_startup_checklist_parent", _columnsUnitStartupChecklistParent, _foreignKeysUnitStartupChecklistParent, _indicesUnitStartupChecklistParent);
        final TableInfo _existingUnitStartupChecklistParent = TableInfo.read(_db, "unit_startup_checklist_parent");
        if (!_infoUnitStartupChecklistParent.equals(_existingUnitStartupChecklistParent)) {
          return new RoomOpenHelper.ValidationResult(false, "unit_startup_checklist_parent(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistParentModel).\n"
                  + " Expected:\n" + _infoUnitStartupChecklistParent + "\n"
                  + " Found:\n" + _existingUnitStartupChecklistParent);
        }
        // Items: seven columns, of which the three help_ fields are nullable, plus the foreign key
        // from parent_checklist_id to the sections table's id.
        final HashMap<String, TableInfo.Column> _columnsUnitStartupChecklistChild = new HashMap<String, TableInfo.Column>(7);
        _columnsUnitStartupChecklistChild.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistChild.put("parent_checklist_id", new TableInfo.Column("parent_checklist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistChild.put("item_order", new TableInfo.Column("item_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistChild.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistChild.put("help_text", new TableInfo.Column("help_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistChild.put("help_video", new TableInfo.Column("help_video", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistChild.put("help_image", new TableInfo.Column("help_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitStartupChecklistChild = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUnitStartupChecklistChild.add(new TableInfo.ForeignKey("unit_startup_checklist_parent", "NO ACTION", "NO ACTION", Arrays.asList("parent_checklist_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUnitStartupChecklistChild = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitStartupChecklistChild = new TableInfo("unit_startup_checklist_child", _columnsUnitStartupChecklistChild, _foreignKeysUnitStartupChecklistChild, _indicesUnitStartupChecklistChild);
        final TableInfo _existingUnitStartupChecklistChild = TableInfo.read(_db, "unit_startup_checklist_child");
        if (!_infoUnitStartupChecklistChild.equals(_existingUnitStartupChecklistChild)) {
          return new RoomOpenHelper.ValidationResult(false, "unit_startup_checklist_child(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistChildModel).\n"
                  + " Expected:\n" + _infoUnitStartupChecklistChild + "\n"
                  + " Found:\n" + _existingUnitStartupChecklistChild);
        }
        // History is expected to have no foreign keys, matching its CREATE TABLE. Adding one there
        // would also need an entry in this set.
        final HashMap<String, TableInfo.Column> _columnsUnitStartupChecklistHistory = new HashMap<String, TableInfo.Column>(11);
        _columnsUnitStartupChecklistHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("model_number", new TableInfo.Column("model_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("serial_number", new TableInfo.Column("serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("job_name", new TableInfo.Column("job_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("is_complete", new TableInfo.Column("is_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("checklist_type", new TableInfo.Column("checklist_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("parent_checklist_id", new TableInfo.Column("parent_checklist_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("checklist_item_id", new TableInfo.Column("checklist_item_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("item_order", new TableInfo.Column("item_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitStartupChecklistHistory.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitStartupChecklistHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnitStartupChecklistHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnitStartupChecklistHistory = new TableInfo("unit_startup_checklist_history", _columnsUnitStartupChecklistHistory, _foreignKeysUnitStartupChecklistHistory, _indicesUnitStartupChecklistHistory);
        final TableInfo _existingUnitStartupChecklistHistory = TableInfo.read(_db, "unit_startup_checklist_history");
        if (!_infoUnitStartupChecklistHistory.equals(_existingUnitStartupChecklistHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "unit_startup_checklist_history(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryModel).\n"
                  + " Expected:\n" + _infoUnitStartupChecklistHistory + "\n"
                  + " Found:\n" + _existingUnitStartupChecklistHistory);
        }
        // Key positions 1 for unit_size and 2 for is_vs_unit mirror the column order in PRIMARY
        // KEY(unit_size, is_vs_unit).
        final HashMap<String, TableInfo.Column> _columnsLineSetSizes = new HashMap<String, TableInfo.Column>(13);
        _columnsLineSetSizes.put("unit_size", new TableInfo.Column("unit_size", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("is_vs_unit", new TableInfo.Column("is_vs_unit", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("air_handler", new TableInfo.Column("air_handler", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("suction_20_ft", new TableInfo.Column("suction_20_ft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("liquid_20_ft", new TableInfo.Column("liquid_20_ft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("suction_40_ft", new TableInfo.Column("suction_40_ft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("liquid_40_ft", new TableInfo.Column("liquid_40_ft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("suction_60_ft", new TableInfo.Column("suction_60_ft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("liquid_60_ft", new TableInfo.Column("liquid_60_ft", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("suction_80_ft", new TableInfo.Column("suction_80_ft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("liquid_80_ft", new TableInfo.Column("liquid_80_ft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("split_factory_charge_oz", new TableInfo.Column("split_factory_charge_oz", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineSetSizes.put("charge_amt_with_matched_air_handler_oz", new TableInfo.Column("charge_amt_with_matched_air_handler_oz", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLineSetSizes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLineSetSizes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLineSetSizes = new TableInfo("line_set_sizes", _columnsLineSetSizes, _foreignKeysLineSetSizes, _indicesLineSetSizes);
        final TableInfo _existingLineSetSizes = TableInfo.read(_db, "line_set_sizes");
        if (!_infoLineSetSizes.equals(_existingLineSetSizes)) {
          return new RoomOpenHelper.ValidationResult(false, "line_set_sizes(com.lanrevel.auroratools.data.LineSetSizesModel).\n"
                  + " Expected:\n" + _infoLineSetSizes + "\n"
                  + " Found:\n" + _existingLineSetSizes);
        }
        // Only id and possible_cause are expected NOT NULL; the seven reading columns must be
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsAutoDiagnosis = new HashMap<String, TableInfo.Column>(9);
        _columnsAutoDiagnosis.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("possible_cause", new TableInfo.Column("possible_cause", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("head_pressure", new TableInfo.Column("head_pressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("suction_pressure", new TableInfo.Column("suction_pressure", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("compressor_amp_draw", new TableInfo.Column("compressor_amp_draw", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("superheat", new TableInfo.Column("superheat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("subcooling", new TableInfo.Column("subcooling", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("air_temp_differential", new TableInfo.Column("air_temp_differential", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAutoDiagnosis.put("water_temp_differential", new TableInfo.Column("water_temp_differential", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAutoDiagnosis = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAutoDiagnosis = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAutoDiagnosis = new TableInfo("auto_diagnosis", _columnsAutoDiagnosis, _foreignKeysAutoDiagnosis, _indicesAutoDiagnosis);
        final TableInfo _existingAutoDiagnosis = TableInfo.read(_db, "auto_diagnosis");
        if (!_infoAutoDiagnosis.equals(_existingAutoDiagnosis)) {
          return new RoomOpenHelper.ValidationResult(false, "auto_diagnosis(com.lanrevel.auroratools.ui.autodiagnosis.AutoSymptomDiagnosisModel).\n"
                  + " Expected:\n" + _infoAutoDiagnosis + "\n"
                  + " Found:\n" + _existingAutoDiagnosis);
        }
        // id is the key at position 1. model_number and serial_number are nullable, and the three
        // is_ columns are NOT NULL integers.
        final HashMap<String, TableInfo.Column> _columnsGlobalUnitInfo = new HashMap<String, TableInfo.Column>(6);
        _columnsGlobalUnitInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalUnitInfo.put("model_number", new TableInfo.Column("model_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalUnitInfo.put("serial_number", new TableInfo.Column("serial_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalUnitInfo.put("is_awl_connected", new TableInfo.Column("is_awl_connected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalUnitInfo.put("is_abc_connected", new TableInfo.Column("is_abc_connected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGlobalUnitInfo.put("is_override", new TableInfo.Column("is_override", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGlobalUnitInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGlobalUnitInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGlobalUnitInfo = new TableInfo("global_unit_info", _columnsGlobalUnitInfo, _foreignKeysGlobalUnitInfo, _indicesGlobalUnitInfo);
        final TableInfo _existingGlobalUnitInfo = TableInfo.read(_db, "global_unit_info");
        if (!_infoGlobalUnitInfo.equals(_existingGlobalUnitInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "global_unit_info(com.lanrevel.auroratools.data.GlobalUnitInfoModel).\n"
                  + " Expected:\n" + _infoGlobalUnitInfo + "\n"
                  + " Found:\n" + _existingGlobalUnitInfo);
        }
        // Three-part key with positions 1, 2 and 3 in the order unit, mode, entering_water_temp_f,
        // as in the CREATE TABLE key clause.
        final HashMap<String, TableInfo.Column> _columnsChargeAssistScShParams = new HashMap<String, TableInfo.Column>(9);
        _columnsChargeAssistScShParams.put("unit", new TableInfo.Column("unit", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("mode", new TableInfo.Column("mode", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("entering_water_temp_f", new TableInfo.Column("entering_water_temp_f", "REAL", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("sh_min", new TableInfo.Column("sh_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("sh_max", new TableInfo.Column("sh_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("sc_min", new TableInfo.Column("sc_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("sc_max", new TableInfo.Column("sc_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("sh_target", new TableInfo.Column("sh_target", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistScShParams.put("sc_target", new TableInfo.Column("sc_target", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeAssistScShParams = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeAssistScShParams = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeAssistScShParams = new TableInfo("charge_assist_sc_sh_params", _columnsChargeAssistScShParams, _foreignKeysChargeAssistScShParams, _indicesChargeAssistScShParams);
        final TableInfo _existingChargeAssistScShParams = TableInfo.read(_db, "charge_assist_sc_sh_params");
        if (!_infoChargeAssistScShParams.equals(_existingChargeAssistScShParams)) {
          return new RoomOpenHelper.ValidationResult(false, "charge_assist_sc_sh_params(com.lanrevel.auroratools.data.ChargeAssistScShParamsModel).\n"
                  + " Expected:\n" + _infoChargeAssistScShParams + "\n"
                  + " Found:\n" + _existingChargeAssistScShParams);
        }
        // 21 columns: timestamp is the only key column, and exactly seven columns (baseline_ewt_f
        // and the six goal_ values) are expected to be nullable.
        final HashMap<String, TableInfo.Column> _columnsChargeAssistStatus = new HashMap<String, TableInfo.Column>(21);
        _columnsChargeAssistStatus.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("step_end_time", new TableInfo.Column("step_end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("step_number", new TableInfo.Column("step_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("step_state", new TableInfo.Column("step_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("step_complete", new TableInfo.Column("step_complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("has_data_for_eval", new TableInfo.Column("has_data_for_eval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("model_number", new TableInfo.Column("model_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("serial_number", new TableInfo.Column("serial_number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("is_vs_unit", new TableInfo.Column("is_vs_unit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("actual_mode", new TableInfo.Column("actual_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("actual_ewt_f", new TableInfo.Column("actual_ewt_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("actual_sh", new TableInfo.Column("actual_sh", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("actual_sc", new TableInfo.Column("actual_sc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("baseline_mode", new TableInfo.Column("baseline_mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("baseline_ewt_f", new TableInfo.Column("baseline_ewt_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("goal_sh_min", new TableInfo.Column("goal_sh_min", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("goal_sh_max", new TableInfo.Column("goal_sh_max", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("goal_sc_min", new TableInfo.Column("goal_sc_min", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("goal_sc_max", new TableInfo.Column("goal_sc_max", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("goal_sh_target", new TableInfo.Column("goal_sh_target", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChargeAssistStatus.put("goal_sc_target", new TableInfo.Column("goal_sc_target", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChargeAssistStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChargeAssistStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChargeAssistStatus = new TableInfo("charge_assist_status", _columnsChargeAssistStatus, _foreignKeysChargeAssistStatus, _indicesChargeAssistStatus);
        final TableInfo _existingChargeAssistStatus = TableInfo.read(_db, "charge_assist_status");
        if (!_infoChargeAssistStatus.equals(_existingChargeAssistStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "charge_assist_status(com.lanrevel.auroratools.data.ChargeAssistStatusModel).\n"
                  + " Expected:\n" + _infoChargeAssistStatus + "\n"
                  + " Found:\n" + _existingChargeAssistStatus);
        }
        // Two-column lookup with compressor_type_code as its single key column.
        final HashMap<String, TableInfo.Column> _columnsCompressorTypes = new HashMap<String, TableInfo.Column>(2);
        _columnsCompressorTypes.put("compressor_type_code", new TableInfo.Column("compressor_type_code", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompressorTypes.put("compressor_type_desc", new TableInfo.Column("compressor_type_desc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompressorTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompressorTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompressorTypes = new TableInfo("compressor_types", _columnsCompressorTypes, _foreignKeysCompressorTypes, _indicesCompressorTypes);
        final TableInfo _existingCompressorTypes = TableInfo.read(_db, "compressor_types");
        if (!_infoCompressorTypes.equals(_existingCompressorTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "compressor_types(com.lanrevel.auroratools.data.unit.CompressorTypeModel).\n"
                  + " Expected:\n" + _infoCompressorTypes + "\n"
                  + " Found:\n" + _existingCompressorTypes);
        }
        // 19 columns with op_params_id as the key; water_flow is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsOperatingParameters = new HashMap<String, TableInfo.Column>(19);
        _columnsOperatingParameters.put("op_params_id", new TableInfo.Column("op_params_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("op_params_table_id", new TableInfo.Column("op_params_table_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("ewt_f", new TableInfo.Column("ewt_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("water_flow_gpm_ton", new TableInfo.Column("water_flow_gpm_ton", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("water_flow", new TableInfo.Column("water_flow", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("suction_pressure_psig_min", new TableInfo.Column("suction_pressure_psig_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("suction_pressure_psig_max", new TableInfo.Column("suction_pressure_psig_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("discharge_pressure_psig_min", new TableInfo.Column("discharge_pressure_psig_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("discharge_pressure_psig_max", new TableInfo.Column("discharge_pressure_psig_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("superheat_min", new TableInfo.Column("superheat_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("superheat_max", new TableInfo.Column("superheat_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("subcooling_min", new TableInfo.Column("subcooling_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("subcooling_max", new TableInfo.Column("subcooling_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("water_temp_delta_abs_f_min", new TableInfo.Column("water_temp_delta_abs_f_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("water_temp_delta_abs_f_max", new TableInfo.Column("water_temp_delta_abs_f_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("air_temp_delta_abs_db_min", new TableInfo.Column("air_temp_delta_abs_db_min", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingParameters.put("air_temp_delta_abs_db_max", new TableInfo.Column("air_temp_delta_abs_db_max", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperatingParameters = new HashSet<TableInfo.ForeignKey>(0);
        // The expected index is unique and lists its five columns in the same order as the CREATE
        // INDEX statement, under exactly the same name.
        final HashSet<TableInfo.Index> _indicesOperatingParameters = new HashSet<TableInfo.Index>(1);
        _indicesOperatingParameters.add(new TableInfo.Index("index_operating_parameters_op_params_table_id_speed_mode_ewt_f_water_flow_gpm_ton", true, Arrays.asList("op_params_table_id", "speed", "mode", "ewt_f", "water_flow_gpm_ton")));
        final TableInfo _infoOperatingParameters = new TableInfo("operating_parameters", _columnsOperatingParameters, _foreignKeysOperatingParameters, _indicesOperatingParameters);
        final TableInfo _existingOperatingParameters = TableInfo.read(_db, "operating_parameters");
        if (!_infoOperatingParameters.equals(_existingOperatingParameters)) {
          return new RoomOpenHelper.ValidationResult(false, "operating_parameters(com.lanrevel.auroratools.data.unit.OperatingParametersModel).\n"
                  + " Expected:\n" + _infoOperatingParameters + "\n"
                  + " Found:\n" + _existingOperatingParameters);
        }
        // All 14 columns are expected NOT NULL, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsOperatingLimits = new HashMap<String, TableInfo.Column>(14);
        _columnsOperatingLimits.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("mode", new TableInfo.Column("mode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("ambient_air_min_temp_f", new TableInfo.Column("ambient_air_min_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("ambient_air_max_temp_f", new TableInfo.Column("ambient_air_max_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("ambient_air_rated_temp_f", new TableInfo.Column("ambient_air_rated_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_air_min_temp_f", new TableInfo.Column("entering_air_min_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_air_db_max_temp_f", new TableInfo.Column("entering_air_db_max_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_air_wb_max_temp_f", new TableInfo.Column("entering_air_wb_max_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_air_db_rated_temp_f", new TableInfo.Column("entering_air_db_rated_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_air_wb_rated_temp_f", new TableInfo.Column("entering_air_wb_rated_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_water_min_temp_f", new TableInfo.Column("entering_water_min_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_water_max_temp_f", new TableInfo.Column("entering_water_max_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_water_normal_min_temp_f", new TableInfo.Column("entering_water_normal_min_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperatingLimits.put("entering_water_normal_max_temp_f", new TableInfo.Column("entering_water_normal_max_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperatingLimits = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperatingLimits = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperatingLimits = new TableInfo("operating_limits", _columnsOperatingLimits, _foreignKeysOperatingLimits, _indicesOperatingLimits);
        final TableInfo _existingOperatingLimits = TableInfo.read(_db, "operating_limits");
        if (!_infoOperatingLimits.equals(_existingOperatingLimits)) {
          return new RoomOpenHelper.ValidationResult(false, "operating_limits(com.lanrevel.auroratools.data.unit.OperatingLimitsModel).\n"
                  + " Expected:\n" + _infoOperatingLimits + "\n"
                  + " Found:\n" + _existingOperatingLimits);
        }
        // Only id, he_hr_table_id and load are NOT NULL; the eleven numeric columns are expected
        // to be nullable.
        final HashMap<String, TableInfo.Column> _columnsHeHr = new HashMap<String, TableInfo.Column>(14);
        _columnsHeHr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("he_hr_table_id", new TableInfo.Column("he_hr_table_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("load", new TableInfo.Column("load", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("he_gpm", new TableInfo.Column("he_gpm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("he_temp_30_f", new TableInfo.Column("he_temp_30_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("he_temp_50_f", new TableInfo.Column("he_temp_50_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("he_temp_70_f", new TableInfo.Column("he_temp_70_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("he_temp_90_f", new TableInfo.Column("he_temp_90_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("hr_gpm", new TableInfo.Column("hr_gpm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("hr_temp_30_f", new TableInfo.Column("hr_temp_30_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("hr_temp_50_f", new TableInfo.Column("hr_temp_50_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("hr_temp_70_f", new TableInfo.Column("hr_temp_70_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("hr_temp_90_f", new TableInfo.Column("hr_temp_90_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHr.put("hr_temp_110_f", new TableInfo.Column("hr_temp_110_f", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeHr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeHr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeHr = new TableInfo("he_hr", _columnsHeHr, _foreignKeysHeHr, _indicesHeHr);
        final TableInfo _existingHeHr = TableInfo.read(_db, "he_hr");
        if (!_infoHeHr.equals(_existingHeHr)) {
          return new RoomOpenHelper.ValidationResult(false, "he_hr(com.lanrevel.auroratools.data.unit.HeHrModel).\n"
                  + " Expected:\n" + _infoHeHr + "\n"
                  + " Found:\n" + _existingHeHr);
        }
        // Five of the eight columns are nullable integers, and no foreign keys are expected.
        final HashMap<String, TableInfo.Column> _columnsUnitTypes = new HashMap<String, TableInfo.Column>(8);
        _columnsUnitTypes.put("unit_type_id", new TableInfo.Column("unit_type_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTypes.put("unit", new TableInfo.Column("unit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTypes.put("compressor_type", new TableInfo.Column("compressor_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTypes.put("op_params", new TableInfo.Column("op_params", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTypes.put("startup_checklist_type", new TableInfo.Column("startup_checklist_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTypes.put("parts_list", new TableInfo.Column("parts_list", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTypes.put("he_hr", new TableInfo.Column("he_hr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnitTypes.put("he_hr_calculation", new TableInfo.Column("he_hr_calculation", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnitTypes = new HashSet<TableInfo.ForeignKey>(0);
        // One unique index over (unit, compressor_type), matching the CREATE UNIQUE INDEX
        // statement.
        final HashSet<TableInfo.Index> _indicesUnitTypes = new HashSet<TableInfo.Index>(1);
        _indicesUnitTypes.add(new TableInfo.Index("index_unit_types_unit_compressor_type", true, Arrays.asList("unit", "compressor_type")));
        final TableInfo _infoUnitTypes = new TableInfo("unit_types", _columnsUnitTypes, _foreignKeysUnitTypes, _indicesUnitTypes);
        final TableInfo _existingUnitTypes = TableInfo.read(_db, "unit_types");
        if (!_infoUnitTypes.equals(_existingUnitTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "unit_types(com.lanrevel.auroratools.data.unit.UnitTypeModel).\n"
                  + " Expected:\n" + _infoUnitTypes + "\n"
                  + " Found:\n" + _existingUnitTypes);
        }
        // All five columns are NOT NULL, with part_id as the key.
        final HashMap<String, TableInfo.Column> _columnsPartsLists = new HashMap<String, TableInfo.Column>(5);
        _columnsPartsLists.put("part_id", new TableInfo.Column("part_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartsLists.put("table_id", new TableInfo.Column("table_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartsLists.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartsLists.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartsLists.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartsLists = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartsLists = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartsLists = new TableInfo("parts_lists", _columnsPartsLists, _foreignKeysPartsLists, _indicesPartsLists);
        final TableInfo _existingPartsLists = TableInfo.read(_db, "parts_lists");
        if (!_infoPartsLists.equals(_existingPartsLists)) {
          return new RoomOpenHelper.ValidationResult(false, "parts_lists(com.lanrevel.auroratools.data.unit.PartModel).\n"
                  + " Expected:\n" + _infoPartsLists + "\n"
                  + " Found:\n" + _existingPartsLists);
        }
        // Five NOT NULL columns, with id as the key.
        final HashMap<String, TableInfo.Column> _columnsPressureTransducerConversions = new HashMap<String, TableInfo.Column>(5);
        _columnsPressureTransducerConversions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureTransducerConversions.put("sensor", new TableInfo.Column("sensor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureTransducerConversions.put("vdc", new TableInfo.Column("vdc", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureTransducerConversions.put("suction_pressure", new TableInfo.Column("suction_pressure", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPressureTransducerConversions.put("discharge_pressure", new TableInfo.Column("discharge_pressure", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPressureTransducerConversions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPressureTransducerConversions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPressureTransducerConversions = new TableInfo("pressure_transducer_conversions", _columnsPressureTransducerConversions, _foreignKeysPressureTransducerConversions, _indicesPressureTransducerConversions);
        final TableInfo _existingPressureTransducerConversions = TableInfo.read(_db, "pressure_transducer_conversions");
        if (!_infoPressureTransducerConversions.equals(_existingPressureTransducerConversions)) {
          return new RoomOpenHelper.ValidationResult(false, "pressure_transducer_conversions(com.lanrevel.auroratools.data.PressureTransducerConversionModel).\n"
                  + " Expected:\n" + _infoPressureTransducerConversions + "\n"
                  + " Found:\n" + _existingPressureTransducerConversions);
        }
        // Two NOT NULL REAL columns; the temperature is the key at position 1.
        final HashMap<String, TableInfo.Column> _columnsWetBulbHrCorrectionFactors = new HashMap<String, TableInfo.Column>(2);
        _columnsWetBulbHrCorrectionFactors.put("entering_air_wb_temp_f", new TableInfo.Column("entering_air_wb_temp_f", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWetBulbHrCorrectionFactors.put("hr_correction_factor", new TableInfo.Column("hr_correction_factor", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWetBulbHrCorrectionFactors = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWetBulbHrCorrectionFactors = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWetBulbHrCorrectionFactors = new TableInfo("wet_bulb_hr_correction_factors", _columnsWetBulbHrCorrectionFactors, _foreignKeysWetBulbHrCorrectionFactors, _indicesWetBulbHrCorrectionFactors);
        final TableInfo _existingWetBulbHrCorrectionFactors = TableInfo.read(_db, "wet_bulb_hr_correction_factors");
        if (!_infoWetBulbHrCorrectionFactors.equals(_existingWetBulbHrCorrectionFactors)) {
          return new RoomOpenHelper.ValidationResult(false, "wet_bulb_hr_correction_factors(com.lanrevel.auroratools.data.unit.WetBulbHrCorrectionFactorModel).\n"
                  + " Expected:\n" + _infoWetBulbHrCorrectionFactors + "\n"
                  + " Found:\n" + _existingWetBulbHrCorrectionFactors);
        }
        // Seven NOT NULL columns, with id as the key and no indices.
        final HashMap<String, TableInfo.Column> _columnsHeHrCalculations = new HashMap<String, TableInfo.Column>(7);
        _columnsHeHrCalculations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHrCalculations.put("he_hr_eq_table_id", new TableInfo.Column("he_hr_eq_table_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHrCalculations.put("he_hr", new TableInfo.Column("he_hr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHrCalculations.put("gpm", new TableInfo.Column("gpm", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHrCalculations.put("quadratic_coefficient", new TableInfo.Column("quadratic_coefficient", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHrCalculations.put("linear_coefficient", new TableInfo.Column("linear_coefficient", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeHrCalculations.put("constant", new TableInfo.Column("constant", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeHrCalculations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeHrCalculations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeHrCalculations = new TableInfo("he_hr_calculations", _columnsHeHrCalculations, _foreignKeysHeHrCalculations, _indicesHeHrCalculations);
        final TableInfo _existingHeHrCalculations = TableInfo.read(_db, "he_hr_calculations");
        if (!_infoHeHrCalculations.equals(_existingHeHrCalculations)) {
          return new RoomOpenHelper.ValidationResult(false, "he_hr_calculations(com.lanrevel.auroratools.data.unit.HeHrCalculationModel).\n"
                  + " Expected:\n" + _infoHeHrCalculations + "\n"
                  + " Found:\n" + _existingHeHrCalculations);
        }
        // Seven NOT NULL columns, with id as the key and no indices. This is the last table check
        // before the views.
        final HashMap<String, TableInfo.Column> _columnsAntifreezeCalc = new HashMap<String, TableInfo.Column>(7);
        _columnsAntifreezeCalc.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAntifreezeCalc.put("antifreeze_type", new TableInfo.Column("antifreeze_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAntifreezeCalc.put("loop_temp_f", new TableInfo.Column("loop_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAntifreezeCalc.put("specific_density", new TableInfo.Column("specific_density", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAntifreezeCalc.put("freeze_point_temp_f", new TableInfo.Column("freeze_point_temp_f", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAntifreezeCalc.put("solution_by_weight_percent", new TableInfo.Column("solution_by_weight_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAntifreezeCalc.put("solution_by_vol_percent", new TableInfo.Column("solution_by_vol_percent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAntifreezeCalc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAntifreezeCalc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAntifreezeCalc = new TableInfo("antifreeze_calc", _columnsAntifreezeCalc, _foreignKeysAntifreezeCalc, _indicesAntifreezeCalc);
        final TableInfo _existingAntifreezeCalc = TableInfo.read(_db, "antifreeze_calc");
        if (!_infoAntifreezeCalc.equals(_existingAntifreezeCalc)) {
          return new RoomOpenHelper.ValidationResult(false, "antifreeze_calc(com.lanrevel.auroratools.data.AntifreezeCalcModel).\n"
                  + " Expected:\n" + _infoAntifreezeCalc + "\n"
                  + " Found:\n" + _existingAntifreezeCalc);
        }
        // A view is compared only by its name and its SQL text, which is read back from
        // sqlite_master. The string here must be exactly the statement run in createAllTables;
        // even a changed space or a different letter case makes the view invalid.
        final ViewInfo _viewViewStartupChecklistParentSummaries = new ViewInfo("view_startup_checklist_parent_summaries", "CREATE VIEW `view_startup_checklist_parent_summaries` AS SELECT chk_parent.id as id, chk_parent.title as title, SUM(is_complete) as items_complete, count(*) as items_total FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_parent chk_parent on chk_parent.id = chk_hist.parent_checklist_id WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1) GROUP BY chk_hist.parent_checklist_id");
        final ViewInfo _existingViewStartupChecklistParentSummaries = ViewInfo.read(_db, "view_startup_checklist_parent_summaries");
        if (!_viewViewStartupChecklistParentSummaries.equals(_existingViewStartupChecklistParentSummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "view_startup_checklist_parent_summaries(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistParentSummaryModel).\n"
                  + " Expected:\n" + _viewViewStartupChecklistParentSummaries + "\n"
                  + " Found:\n" + _existingViewStartupChecklistParentSummaries);
        }
        // Same text-equality check for the item-with-help view. Its ORDER BY clause is part of the
        // compared text.
        final ViewInfo _viewViewStartupChecklistHistoryChildItems = new ViewInfo("view_startup_checklist_history_child_items", "CREATE VIEW `view_startup_checklist_history_child_items` AS SELECT chk_hist.start_time, chk_hist.id as active_item_id, chk_hist.is_complete as is_complete, chk_hist.parent_checklist_id as parent_id, chk_hist.item_order as item_order, chk_hist.title as title, chk_child.help_text as help_text, chk_child.help_video as help_video, chk_child.help_image as help_image FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_child chk_child ON chk_child.id = chk_hist.checklist_item_id ORDER BY parent_id, item_order");
        final ViewInfo _existingViewStartupChecklistHistoryChildItems = ViewInfo.read(_db, "view_startup_checklist_history_child_items");
        if (!_viewViewStartupChecklistHistoryChildItems.equals(_existingViewStartupChecklistHistoryChildItems)) {
          return new RoomOpenHelper.ValidationResult(false, "view_startup_checklist_history_child_items(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryChildItemModel).\n"
                  + " Expected:\n" + _viewViewStartupChecklistHistoryChildItems + "\n"
                  + " Found:\n" + _existingViewStartupChecklistHistoryChildItems);
        }
        // Same check for the per-run summary view, including both of its joins.
        final ViewInfo _viewViewStartupChecklistHistorySummaries = new ViewInfo("view_startup_checklist_history_summaries", "CREATE VIEW `view_startup_checklist_history_summaries` AS SELECT chk_hist.start_time AS start_time, chk_hist.job_name as job_name, chk_hist.model_number as model_number, chk_hist.serial_number as serial_number, chk_types.title AS title, SUM(is_complete) AS items_complete, count(*) AS items_total FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_parent chk_parent ON chk_parent.id = chk_hist.parent_checklist_id INNER JOIN unit_startup_checklist_types chk_types on chk_types.checklist_type_id = chk_hist.checklist_type GROUP BY start_time");
        final ViewInfo _existingViewStartupChecklistHistorySummaries = ViewInfo.read(_db, "view_startup_checklist_history_summaries");
        if (!_viewViewStartupChecklistHistorySummaries.equals(_existingViewStartupChecklistHistorySummaries)) {
          return new RoomOpenHelper.ValidationResult(false, "view_startup_checklist_history_summaries(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistorySummaryModel).\n"
                  + " Expected:\n" + _viewViewStartupChecklistHistorySummaries + "\n"
                  + " Found:\n" + _existingViewStartupChecklistHistorySummaries);
        }
        // Same check for the details view, the last object validated.
        final ViewInfo _viewViewStartupChecklistHistoryDetails = new ViewInfo("view_startup_checklist_history_details", "CREATE VIEW `view_startup_checklist_history_details` AS SELECT chk_hist.start_time, chk_hist.id AS id, chk_hist.is_complete AS is_complete, chk_hist.parent_checklist_id AS parent_checklist_id, chk_parent.title AS parent_title, chk_hist.item_order AS item_order, chk_hist.title AS title FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_child chk_child ON chk_child.id = chk_hist.checklist_item_id INNER JOIN unit_startup_checklist_parent chk_parent ON chk_parent.id = chk_hist.parent_checklist_id ORDER BY chk_hist.parent_checklist_id, item_order");
        final ViewInfo _existingViewStartupChecklistHistoryDetails = ViewInfo.read(_db, "view_startup_checklist_history_details");
        if (!_viewViewStartupChecklistHistoryDetails.equals(_existingViewStartupChecklistHistoryDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "view_startup_checklist_history_details(com.lanrevel.auroratools.ui.startupchecklist.data.StartupChecklistHistoryDetailModel).\n"
                  + " Expected:\n" + _viewViewStartupChecklistHistoryDetails + "\n"
                  + " Found:\n" + _existingViewStartupChecklistHistoryDetails);
        }
        // Reached only when every table and view matched, so there is no message to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2daec7dc63360d02e61d8731f177b257", "bbcf9d9671eea3e02558750dd19e3715");
    // The helper configuration carries the context, the database name from the builder and the
    // RoomOpenHelper as its callback, so every create, upgrade and open of the file passes through
    // the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the actual helper. The file is opened later, on the first
    // request for a readable or writable database, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table the tracker watches and, for each view, the tables that view reads.
  // Observers of a view name are notified when any of its tables change, so each set must list
  // every table the view's SQL joins. If a table is missing, changes to it do not notify that
  // view's observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty, so every table is tracked under its own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(4);
    // Each set below mirrors the FROM and JOIN clauses of the matching CREATE VIEW, and its
    // capacity is its table count.
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("unit_startup_checklist_history");
    _tables.add("unit_startup_checklist_parent");
    _viewTables.put("view_startup_checklist_parent_summaries", _tables);
    HashSet<String> _tables_1 = new HashSet<String>(2);
    _tables_1.add("unit_startup_checklist_history");
    _tables_1.add("unit_startup_checklist_child");
    _viewTables.put("view_startup_checklist_history_child_items", _tables_1);
    HashSet<String> _tables_2 = new HashSet<String>(3);
    _tables_2.add("unit_startup_checklist_history");
    _tables_2.add("unit_startup_checklist_parent");
    _tables_2.add("unit_startup_checklist_types");
    _viewTables.put("view_startup_checklist_history_summaries", _tables_2);
    // The details view joins item rows only to filter, yet the item table is still listed, because
    // removing an item changes which history rows the view returns.
    HashSet<String> _tables_3 = new HashSet<String>(3);
    _tables_3.add("unit_startup_checklist_history");
    _tables_3.add("unit_startup_checklist_child");
    _tables_3.add("unit_startup_checklist_parent");
    _viewTables.put("view_startup_checklist_history_details", _tables_3);
    // The varargs hold all 19 tables, including compressor_types, which no view reads. Views are
    // not in this list; they are reached only through the view map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "unit_startup_checklist_types","unit_startup_checklist_parent","unit_startup_checklist_child","unit_startup_checklist_history","line_set_sizes","auto_diagnosis","global_unit_info","charge_assist_sc_sh_params","charge_assist_status","compressor_types","operating_parameters","operating_limits","he_hr","unit_types","parts_lists","pressure_transducer_conversions","wet_bulb_hr_correction_factors","he_hr_calculations","antifreeze_calc");
  }

  // Deletes all rows from every table and keeps the schema, the views and room_master_table.
  // Because sqlite_sequence is not touched, AUTOINCREMENT tables keep numbering past their old
  // maximum: if history ids had reached 57, the first insert after clearing gets 58. The
  // parent-summaries view's highest-id rule therefore still finds the newest run.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The defer_foreign_keys path is used from API 21 (LOLLIPOP) up. Older devices switch
    // enforcement off entirely instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      // foreign_keys cannot be changed inside a transaction, which is why it is switched off
      // before beginTransaction and switched back on after endTransaction.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // One transaction covers all the deletes. If any statement throws, endTransaction rolls
      // every table back and none stays half-cleared.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Items go before sections and sections before types, so no step leaves a row pointing at
      // one already deleted. The other tables have no foreign keys, so their order does not
      // matter.
      _db.execSQL("DELETE FROM `unit_startup_checklist_child`");
      _db.execSQL("DELETE FROM `unit_startup_checklist_parent`");
      _db.execSQL("DELETE FROM `unit_startup_checklist_types`");
      _db.execSQL("DELETE FROM `unit_startup_checklist_history`");
      _db.execSQL("DELETE FROM `line_set_sizes`");
      _db.execSQL("DELETE FROM `auto_diagnosis`");
      _db.execSQL("DELETE FROM `global_unit_info`");
      _db.execSQL("DELETE FROM `charge_assist_sc_sh_params`");
      _db.execSQL("DELETE FROM `charge_assist_status`");
      _db.execSQL("DELETE FROM `compressor_types`");
      _db.execSQL("DELETE FROM `operating_parameters`");
      _db.execSQL("DELETE FROM `operating_limits`");
      _db.execSQL("DELETE FROM `he_hr`");
      _db.execSQL("DELETE FROM `unit_types`");
      _db.execSQL("DELETE FROM `parts_lists`");
      _db.execSQL("DELETE FROM `pressure_transducer_conversions`");
      _db.execSQL("DELETE FROM `wet_bulb_hr_correction_factors`");
      _db.execSQL("DELETE FROM `he_hr_calculations`");
      _db.execSQL("DELETE FROM `antifreeze_calc`");
      // Without this mark, the endTransaction in the finally block rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a delete threw: it commits if the transaction was marked successful
      // and rolls back otherwise.
      super.endTransaction();
      // Restores enforcement on older devices even when a delete failed.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open, the
      // nested endTransaction above did not close it, and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. After the first call, the unlocked read returns the cached DAO
  // without taking a lock. Only early callers synchronize on this database object, and the second
  // null check inside the lock stops two racing threads from each building an instance. Every
  // getter below uses the same monitor, so the first creation of different DAOs happens one at a
  // time.
  @Override
  public StartupChecklistTypeDao checklistTypeDao() {
    if (_startupChecklistTypeDao != null) {
      return _startupChecklistTypeDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have stored an instance between
        // the first check and getting the monitor.
        if(_startupChecklistTypeDao == null) {
          // The DAO receives this database object, so its queries run through this instance's open
          // helper.
          _startupChecklistTypeDao = new StartupChecklistTypeDao_Impl(this);
        }
        return _startupChecklistTypeDao;
      }
    }
  }

  // Same pattern for the sections DAO. One instance is shared by all callers for the life of this
  // database object.
  @Override
  public StartupChecklistParentDao checklistParentDao() {
    if (_startupChecklistParentDao != null) {
      return _startupChecklistParentDao;
    } else {
      synchronized(this) {
        if(_startupChecklistParentDao == null) {
          _startupChecklistParentDao = new StartupChecklistParentDao_Impl(this);
        }
        return _startupChecklistParentDao;
      }
    }
  }

  // Returns the single items DAO and builds it under the shared lock on first use.
  @Override
  public StartupChecklistChildDao checklistChildDao() {
    if (_startupChecklistChildDao != null) {
      return _startupChecklistChildDao;
    } else {
      synchronized(this) {
        if(_startupChecklistChildDao == null) {
          _startupChecklistChildDao = new StartupChecklistChildDao_Impl(this);
        }
        return _startupChecklistChildDao;
      }
    }
  }

  // Writes to unit_startup_checklist_history, through this DAO or any other, reach the observers
  // of all four views, because every view's table set in createInvalidationTracker includes that
  // table.
  @Override
  public StartupChecklistHistoryDao startupChecklistHistoryDao() {
    if (_startupChecklistHistoryDao != null) {
      return _startupChecklistHistoryDao;
    } else {
      synchronized(this) {
        if(_startupChecklistHistoryDao == null) {
          _startupChecklistHistoryDao = new StartupChecklistHistoryDao_Impl(this);
        }
        return _startupChecklistHistoryDao;
      }
    }
  }

  // A thread that arrives while another holds the lock waits, then finds the field set and returns
  // it without building a second instance.
  @Override
  public LineSetSizesDao lineSetSizesDao() {
    if (_lineSetSizesDao != null) {
      return _lineSetSizesDao;
    } else {
      synchronized(this) {
        if(_lineSetSizesDao == null) {
          _lineSetSizesDao = new LineSetSizesDao_Impl(this);
        }
        return _lineSetSizesDao;
      }
    }
  }

  // The cached DAO outlives clearAllTables, which removes rows but leaves these fields untouched.
  @Override
  public AutoDiagnosisDao autoDiagnosisDao() {
    if (_autoDiagnosisDao != null) {
      return _autoDiagnosisDao;
    } else {
      synchronized(this) {
        if(_autoDiagnosisDao == null) {
          _autoDiagnosisDao = new AutoDiagnosisDao_Impl(this);
        }
        return _autoDiagnosisDao;
      }
    }
  }

  // Once the field is set, later calls never enter the synchronized block, so calling this often
  // costs only a volatile read.
  @Override
  public GlobalUnitInfoDao globalUnitInfoDao() {
    if (_globalUnitInfoDao != null) {
      return _globalUnitInfoDao;
    } else {
      synchronized(this) {
        if(_globalUnitInfoDao == null) {
          _globalUnitInfoDao = new GlobalUnitInfoDao_Impl(this);
        }
        return _globalUnitInfoDao;
      }
    }
  }

  // Same double-checked pattern; the unlocked volatile read is the common path.
  @Override
  public ChargeAssistScShParamsDao chargeAssistScShParamsDao() {
    if (_chargeAssistScShParamsDao != null) {
      return _chargeAssistScShParamsDao;
    } else {
      synchronized(this) {
        if(_chargeAssistScShParamsDao == null) {
          _chargeAssistScShParamsDao = new ChargeAssistScShParamsDao_Impl(this);
        }
        return _chargeAssistScShParamsDao;
      }
    }
  }

  // Building the DAO costs once per database instance, not once per call.
  @Override
  public ChargeAssistStatusDao chargeAssistStatusDao() {
    if (_chargeAssistStatusDao != null) {
      return _chargeAssistStatusDao;
    } else {
      synchronized(this) {
        if(_chargeAssistStatusDao == null) {
          _chargeAssistStatusDao = new ChargeAssistStatusDao_Impl(this);
        }
        return _chargeAssistStatusDao;
      }
    }
  }

  // Returns the one cached DAO; racing first callers all receive the same instance.
  @Override
  public OperatingParametersDao operatingParametersDao() {
    if (_operatingParametersDao != null) {
      return _operatingParametersDao;
    } else {
      synchronized(this) {
        if(_operatingParametersDao == null) {
          _operatingParametersDao = new OperatingParametersDao_Impl(this);
        }
        return _operatingParametersDao;
      }
    }
  }

  // Same lazy, locked construction. The returned reference is never null.
  @Override
  public OperatingLimitsDao operatingLimitsDao() {
    if (_operatingLimitsDao != null) {
      return _operatingLimitsDao;
    } else {
      synchronized(this) {
        if(_operatingLimitsDao == null) {
          _operatingLimitsDao = new OperatingLimitsDao_Impl(this);
        }
        return _operatingLimitsDao;
      }
    }
  }

  // Cached after the first call, like the other DAO fields; the lock is taken only while the field
  // is still null.
  @Override
  public HeHrDao heHrDao() {
    if (_heHrDao != null) {
      return _heHrDao;
    } else {
      synchronized(this) {
        if(_heHrDao == null) {
          _heHrDao = new HeHrDao_Impl(this);
        }
        return _heHrDao;
      }
    }
  }

  // Shares the same monitor as every other getter, so it can briefly wait on another DAO's first
  // creation.
  @Override
  public UnitTypeDao unitTypeDao() {
    if (_unitTypeDao != null) {
      return _unitTypeDao;
    } else {
      synchronized(this) {
        if(_unitTypeDao == null) {
          _unitTypeDao = new UnitTypeDao_Impl(this);
        }
        return _unitTypeDao;
      }
    }
  }

  // The first call constructs and stores the DAO; every later call returns that stored reference.
  @Override
  public PartDao partDao() {
    if (_partDao != null) {
      return _partDao;
    } else {
      synchronized(this) {
        if(_partDao == null) {
          _partDao = new PartDao_Impl(this);
        }
        return _partDao;
      }
    }
  }

  // Same double-checked pattern. The volatile field makes the constructed object visible to
  // threads that skip the lock.
  @Override
  public PressureTransducerConversionDao pressureTransducerConversionDao() {
    if (_pressureTransducerConversionDao != null) {
      return _pressureTransducerConversionDao;
    } else {
      synchronized(this) {
        if(_pressureTransducerConversionDao == null) {
          _pressureTransducerConversionDao = new PressureTransducerConversionDao_Impl(this);
        }
        return _pressureTransducerConversionDao;
      }
    }
  }

  // Returns the cached DAO, created under the lock only when the field is still null.
  @Override
  public WetBulbHrCorrectionFactorDao wetBulbHrCorrectionFactorDao() {
    if (_wetBulbHrCorrectionFactorDao != null) {
      return _wetBulbHrCorrectionFactorDao;
    } else {
      synchronized(this) {
        if(_wetBulbHrCorrectionFactorDao == null) {
          _wetBulbHrCorrectionFactorDao = new WetBulbHrCorrectionFactorDao_Impl(this);
        }
        return _wetBulbHrCorrectionFactorDao;
      }
    }
  }

  // Lazy single instance per database object, built with this database as its only argument.
  @Override
  public HeHrCalculationDao heHrCalculationDao() {
    if (_heHrCalculationDao != null) {
      return _heHrCalculationDao;
    } else {
      synchronized(this) {
        if(_heHrCalculationDao == null) {
          _heHrCalculationDao = new HeHrCalculationDao_Impl(this);
        }
        return _heHrCalculationDao;
      }
    }
  }

  // Last of the 18 getters, built and cached the same way.
  @Override
  public AntifreezeCalcDao antifreezeCalcDao() {
    if (_antifreezeCalcDao != null) {
      return _antifreezeCalcDao;
    } else {
      synchronized(this) {
        if(_antifreezeCalcDao == null) {
          _antifreezeCalcDao = new AntifreezeCalcDao_Impl(this);
        }
        return _antifreezeCalcDao;
      }
    }
  }
}
