-- Initial contents of database/aurora_init.db, the asset that AuroraToolsDb opens with
-- createFromAsset(). The build runs this script with Python sqlite3 (executescript) and then
-- sets PRAGMA user_version = 1.
--
-- Part 1 is the schema exactly as AuroraToolsDb_Impl.createAllTables creates it (Room schema
-- version 1, identity hash 2daec7dc63360d02e61d8731f177b257). Do not edit these statements
-- here alone: Room compares every table, index and view (view SQL text included) on open.
--
-- Part 2 holds the rows of the tables the app only reads. Every per-unit table is reached
-- through unit_types.unit, the first six characters of the model number, e.g.
--   NVV0601101CTL0KN -> NVV060  (7 Series water-to-air, variable speed, 5 ton)
--   NDV036A111CTL0DN -> NDV036  (5 Series water-to-air, dual capacity, 3 ton)
-- Engineering values are representative figures for R-410A geothermal heat pumps, not
-- data for any particular product.

-- ==========================================================================================
-- Part 1: schema
-- ==========================================================================================

CREATE TABLE IF NOT EXISTS `unit_startup_checklist_types` (`checklist_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `notes` TEXT);

CREATE TABLE IF NOT EXISTS `unit_startup_checklist_parent` (`id` INTEGER NOT NULL, `checklist_type` INTEGER NOT NULL, `title` TEXT NOT NULL, `display_order` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`checklist_type`) REFERENCES `unit_startup_checklist_types`(`checklist_type_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );

CREATE TABLE IF NOT EXISTS `unit_startup_checklist_child` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parent_checklist_id` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `title` TEXT NOT NULL, `help_text` TEXT, `help_video` TEXT, `help_image` TEXT, FOREIGN KEY(`parent_checklist_id`) REFERENCES `unit_startup_checklist_parent`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION );

CREATE TABLE IF NOT EXISTS `unit_startup_checklist_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `start_time` INTEGER NOT NULL, `model_number` TEXT NOT NULL, `serial_number` TEXT NOT NULL, `job_name` TEXT, `is_complete` INTEGER NOT NULL, `checklist_type` INTEGER NOT NULL, `parent_checklist_id` INTEGER NOT NULL, `checklist_item_id` INTEGER NOT NULL, `item_order` INTEGER NOT NULL, `title` TEXT NOT NULL);

CREATE TABLE IF NOT EXISTS `line_set_sizes` (`unit_size` TEXT NOT NULL, `is_vs_unit` INTEGER NOT NULL, `air_handler` TEXT NOT NULL, `suction_20_ft` TEXT NOT NULL, `liquid_20_ft` TEXT NOT NULL, `suction_40_ft` TEXT NOT NULL, `liquid_40_ft` TEXT NOT NULL, `suction_60_ft` TEXT NOT NULL, `liquid_60_ft` TEXT NOT NULL, `suction_80_ft` TEXT, `liquid_80_ft` TEXT, `split_factory_charge_oz` REAL NOT NULL, `charge_amt_with_matched_air_handler_oz` REAL NOT NULL, PRIMARY KEY(`unit_size`, `is_vs_unit`));

CREATE TABLE IF NOT EXISTS `auto_diagnosis` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `possible_cause` TEXT NOT NULL, `head_pressure` TEXT, `suction_pressure` TEXT, `compressor_amp_draw` TEXT, `superheat` TEXT, `subcooling` TEXT, `air_temp_differential` TEXT, `water_temp_differential` TEXT);

CREATE TABLE IF NOT EXISTS `global_unit_info` (`id` INTEGER NOT NULL, `model_number` TEXT, `serial_number` TEXT, `is_awl_connected` INTEGER NOT NULL, `is_abc_connected` INTEGER NOT NULL, `is_override` INTEGER NOT NULL, PRIMARY KEY(`id`));

CREATE TABLE IF NOT EXISTS `charge_assist_sc_sh_params` (`unit` TEXT NOT NULL, `mode` TEXT NOT NULL, `entering_water_temp_f` REAL NOT NULL, `sh_min` REAL NOT NULL, `sh_max` REAL NOT NULL, `sc_min` REAL NOT NULL, `sc_max` REAL NOT NULL, `sh_target` REAL NOT NULL, `sc_target` REAL NOT NULL, PRIMARY KEY(`unit`, `mode`, `entering_water_temp_f`));

CREATE TABLE IF NOT EXISTS `charge_assist_status` (`timestamp` INTEGER NOT NULL, `step_end_time` INTEGER NOT NULL, `step_number` INTEGER NOT NULL, `step_state` TEXT NOT NULL, `step_complete` INTEGER NOT NULL, `has_data_for_eval` INTEGER NOT NULL, `model_number` TEXT NOT NULL, `serial_number` TEXT NOT NULL, `is_vs_unit` INTEGER NOT NULL, `actual_mode` TEXT NOT NULL, `actual_ewt_f` REAL NOT NULL, `actual_sh` REAL NOT NULL, `actual_sc` REAL NOT NULL, `baseline_mode` TEXT NOT NULL, `baseline_ewt_f` REAL, `goal_sh_min` REAL, `goal_sh_max` REAL, `goal_sc_min` REAL, `goal_sc_max` REAL, `goal_sh_target` REAL, `goal_sc_target` REAL, PRIMARY KEY(`timestamp`));

CREATE TABLE IF NOT EXISTS `compressor_types` (`compressor_type_code` INTEGER NOT NULL, `compressor_type_desc` TEXT NOT NULL, PRIMARY KEY(`compressor_type_code`));

CREATE TABLE IF NOT EXISTS `operating_parameters` (`op_params_id` INTEGER NOT NULL, `op_params_table_id` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `mode` TEXT NOT NULL, `ewt_f` REAL NOT NULL, `water_flow_gpm_ton` REAL NOT NULL, `water_flow` REAL, `suction_pressure_psig_min` REAL NOT NULL, `suction_pressure_psig_max` REAL NOT NULL, `discharge_pressure_psig_min` REAL NOT NULL, `discharge_pressure_psig_max` REAL NOT NULL, `superheat_min` REAL NOT NULL, `superheat_max` REAL NOT NULL, `subcooling_min` REAL NOT NULL, `subcooling_max` REAL NOT NULL, `water_temp_delta_abs_f_min` REAL NOT NULL, `water_temp_delta_abs_f_max` REAL NOT NULL, `air_temp_delta_abs_db_min` REAL NOT NULL, `air_temp_delta_abs_db_max` REAL NOT NULL, PRIMARY KEY(`op_params_id`));

CREATE UNIQUE INDEX IF NOT EXISTS `index_operating_parameters_op_params_table_id_speed_mode_ewt_f_water_flow_gpm_ton` ON `operating_parameters` (`op_params_table_id`, `speed`, `mode`, `ewt_f`, `water_flow_gpm_ton`);

CREATE TABLE IF NOT EXISTS `operating_limits` (`id` INTEGER NOT NULL, `mode` TEXT NOT NULL, `ambient_air_min_temp_f` REAL NOT NULL, `ambient_air_max_temp_f` REAL NOT NULL, `ambient_air_rated_temp_f` REAL NOT NULL, `entering_air_min_temp_f` REAL NOT NULL, `entering_air_db_max_temp_f` REAL NOT NULL, `entering_air_wb_max_temp_f` REAL NOT NULL, `entering_air_db_rated_temp_f` REAL NOT NULL, `entering_air_wb_rated_temp_f` REAL NOT NULL, `entering_water_min_temp_f` REAL NOT NULL, `entering_water_max_temp_f` REAL NOT NULL, `entering_water_normal_min_temp_f` REAL NOT NULL, `entering_water_normal_max_temp_f` REAL NOT NULL, PRIMARY KEY(`id`));

CREATE TABLE IF NOT EXISTS `he_hr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `he_hr_table_id` INTEGER NOT NULL, `load` TEXT NOT NULL, `he_gpm` REAL, `he_temp_30_f` REAL, `he_temp_50_f` REAL, `he_temp_70_f` REAL, `he_temp_90_f` REAL, `hr_gpm` REAL, `hr_temp_30_f` REAL, `hr_temp_50_f` REAL, `hr_temp_70_f` REAL, `hr_temp_90_f` REAL, `hr_temp_110_f` REAL);

CREATE TABLE IF NOT EXISTS `unit_types` (`unit_type_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `unit` TEXT NOT NULL, `compressor_type` INTEGER NOT NULL, `op_params` INTEGER, `startup_checklist_type` INTEGER, `parts_list` INTEGER, `he_hr` INTEGER, `he_hr_calculation` INTEGER);

CREATE UNIQUE INDEX IF NOT EXISTS `index_unit_types_unit_compressor_type` ON `unit_types` (`unit`, `compressor_type`);

CREATE TABLE IF NOT EXISTS `parts_lists` (`part_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `table_id` INTEGER NOT NULL, `category` TEXT NOT NULL, `name` TEXT NOT NULL, `number` TEXT NOT NULL);

CREATE TABLE IF NOT EXISTS `pressure_transducer_conversions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sensor` TEXT NOT NULL, `vdc` REAL NOT NULL, `suction_pressure` REAL NOT NULL, `discharge_pressure` REAL NOT NULL);

CREATE TABLE IF NOT EXISTS `wet_bulb_hr_correction_factors` (`entering_air_wb_temp_f` REAL NOT NULL, `hr_correction_factor` REAL NOT NULL, PRIMARY KEY(`entering_air_wb_temp_f`));

CREATE TABLE IF NOT EXISTS `he_hr_calculations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `he_hr_eq_table_id` INTEGER NOT NULL, `he_hr` TEXT NOT NULL, `gpm` REAL NOT NULL, `quadratic_coefficient` REAL NOT NULL, `linear_coefficient` REAL NOT NULL, `constant` REAL NOT NULL);

CREATE TABLE IF NOT EXISTS `antifreeze_calc` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `antifreeze_type` TEXT NOT NULL, `loop_temp_f` REAL NOT NULL, `specific_density` REAL NOT NULL, `freeze_point_temp_f` REAL NOT NULL, `solution_by_weight_percent` REAL NOT NULL, `solution_by_vol_percent` REAL NOT NULL);

CREATE VIEW `view_startup_checklist_parent_summaries` AS SELECT chk_parent.id as id, chk_parent.title as title, SUM(is_complete) as items_complete, count(*) as items_total FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_parent chk_parent on chk_parent.id = chk_hist.parent_checklist_id WHERE start_time = (SELECT start_time FROM unit_startup_checklist_history ORDER BY id DESC LIMIT 1) GROUP BY chk_hist.parent_checklist_id;

CREATE VIEW `view_startup_checklist_history_child_items` AS SELECT chk_hist.start_time, chk_hist.id as active_item_id, chk_hist.is_complete as is_complete, chk_hist.parent_checklist_id as parent_id, chk_hist.item_order as item_order, chk_hist.title as title, chk_child.help_text as help_text, chk_child.help_video as help_video, chk_child.help_image as help_image FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_child chk_child ON chk_child.id = chk_hist.checklist_item_id ORDER BY parent_id, item_order;

CREATE VIEW `view_startup_checklist_history_summaries` AS SELECT chk_hist.start_time AS start_time, chk_hist.job_name as job_name, chk_hist.model_number as model_number, chk_hist.serial_number as serial_number, chk_types.title AS title, SUM(is_complete) AS items_complete, count(*) AS items_total FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_parent chk_parent ON chk_parent.id = chk_hist.parent_checklist_id INNER JOIN unit_startup_checklist_types chk_types on chk_types.checklist_type_id = chk_hist.checklist_type GROUP BY start_time;

CREATE VIEW `view_startup_checklist_history_details` AS SELECT chk_hist.start_time, chk_hist.id AS id, chk_hist.is_complete AS is_complete, chk_hist.parent_checklist_id AS parent_checklist_id, chk_parent.title AS parent_title, chk_hist.item_order AS item_order, chk_hist.title AS title FROM unit_startup_checklist_history chk_hist INNER JOIN unit_startup_checklist_child chk_child ON chk_child.id = chk_hist.checklist_item_id INNER JOIN unit_startup_checklist_parent chk_parent ON chk_parent.id = chk_hist.parent_checklist_id ORDER BY chk_hist.parent_checklist_id, item_order;

CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);

INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2daec7dc63360d02e61d8731f177b257');

-- ==========================================================================================
-- Part 2: read-only data
-- ==========================================================================================

-- The single row every GlobalUnitInfoDao query and update addresses (id 0): no unit
-- connected, nothing entered by hand.
INSERT INTO global_unit_info (id, model_number, serial_number, is_awl_connected, is_abc_connected, is_override) VALUES
  (0, NULL, NULL, 0, 0, 0);

INSERT INTO compressor_types (compressor_type_code, compressor_type_desc) VALUES
  (1, 'Single Stage'),
  (2, 'Dual Capacity'),
  (3, 'Variable Speed');

-- unit = first 6 characters of the model number (vertical and horizontal cabinets share
-- their tables). The other columns are table ids in operating_parameters.op_params_table_id,
-- unit_startup_checklist_types, parts_lists.table_id, he_hr.he_hr_table_id and
-- he_hr_calculations.he_hr_eq_table_id.
INSERT INTO unit_types (unit_type_id, unit, compressor_type, op_params, startup_checklist_type, parts_list, he_hr, he_hr_calculation) VALUES
  (1, 'NVV060', 3, 1, 2, 1, 1, 1),
  (2, 'NVH060', 3, 1, 2, 1, 1, 1),
  (3, 'NDV036', 2, 2, 1, 2, 2, 2),
  (4, 'NDH036', 2, 2, 1, 2, 2, 2);

-- Expected ranges by compressor speed, mode and entering water temperature (EWT, F) at a
-- water flow per ton. Lookups take the nearest EWT for an exact speed, mode and flow per ton.
-- Table 1 (7 Series 060 VS): speeds 1-12 as reported by the VS drive, 3.0 gpm/ton only
-- (closed loop, 15 gpm). Table 2 (5 Series 036 dual capacity): speed 1 = stage 1, 2 = stage 2,
-- 3.0 gpm/ton (closed loop, 9 gpm) and 1.5 gpm/ton (open loop, 4.5 gpm).
-- Pressures psig (R-410A), superheat/subcooling F, water and air temperature changes F
-- (absolute values: water drops and air rises in heating, the reverse in cooling).
INSERT INTO operating_parameters (op_params_id, op_params_table_id, speed, mode, ewt_f, water_flow_gpm_ton, water_flow, suction_pressure_psig_min, suction_pressure_psig_max, discharge_pressure_psig_min, discharge_pressure_psig_max, superheat_min, superheat_max, subcooling_min, subcooling_max, water_temp_delta_abs_f_min, water_temp_delta_abs_f_max, air_temp_delta_abs_db_min, air_temp_delta_abs_db_max) VALUES
  (1, 1, 1, 'cooling', 50.0, 3.0, 15.0, 126.0, 140.0, 156.0, 179.0, 6.0, 13.0, 6.0, 12.0, 1.8, 3.4, 9.6, 15.6),
  (2, 1, 1, 'cooling', 70.0, 3.0, 15.0, 129.0, 143.0, 218.0, 248.0, 6.0, 13.0, 6.0, 12.0, 1.7, 3.3, 8.6, 14.6),
  (3, 1, 1, 'cooling', 90.0, 3.0, 15.0, 132.0, 147.0, 296.0, 332.0, 6.0, 13.0, 6.0, 12.0, 1.6, 3.2, 7.7, 13.7),
  (4, 1, 1, 'cooling', 110.0, 3.0, 15.0, 134.0, 150.0, 392.0, 435.0, 6.0, 13.0, 7.0, 13.0, 1.5, 3.1, 6.7, 12.7),
  (5, 1, 1, 'heating', 30.0, 3.0, 15.0, 75.0, 86.0, 246.0, 277.0, 4.0, 11.0, 4.0, 10.0, 0.5, 1.5, 8.1, 14.1),
  (6, 1, 1, 'heating', 50.0, 3.0, 15.0, 114.0, 128.0, 255.0, 287.0, 4.0, 11.0, 5.0, 11.0, 0.8, 2.0, 11.6, 17.6),
  (7, 1, 1, 'heating', 70.0, 3.0, 15.0, 165.0, 182.0, 264.0, 298.0, 5.0, 12.0, 5.0, 11.0, 1.1, 2.4, 15.0, 21.0),
  (8, 1, 2, 'cooling', 50.0, 3.0, 15.0, 124.0, 139.0, 159.0, 182.0, 7.0, 13.0, 6.0, 12.0, 2.3, 4.2, 11.3, 17.3),
  (9, 1, 2, 'cooling', 70.0, 3.0, 15.0, 127.0, 142.0, 221.0, 251.0, 7.0, 13.0, 6.0, 12.0, 2.2, 4.1, 10.2, 16.2),
  (10, 1, 2, 'cooling', 90.0, 3.0, 15.0, 130.0, 145.0, 300.0, 336.0, 7.0, 13.0, 6.0, 12.0, 2.2, 4.0, 9.2, 15.2),
  (11, 1, 2, 'cooling', 110.0, 3.0, 15.0, 133.0, 148.0, 396.0, 440.0, 7.0, 13.0, 7.0, 13.0, 2.0, 3.8, 8.1, 14.1),
  (12, 1, 2, 'heating', 30.0, 3.0, 15.0, 74.0, 84.0, 250.0, 282.0, 5.0, 11.0, 4.0, 11.0, 0.7, 1.8, 9.7, 15.7),
  (13, 1, 2, 'heating', 50.0, 3.0, 15.0, 112.0, 126.0, 260.0, 293.0, 5.0, 11.0, 5.0, 12.0, 1.1, 2.4, 13.6, 19.6),
  (14, 1, 2, 'heating', 70.0, 3.0, 15.0, 162.0, 180.0, 269.0, 303.0, 6.0, 12.0, 5.0, 12.0, 1.5, 3.0, 17.5, 23.5),
  (15, 1, 3, 'cooling', 50.0, 3.0, 15.0, 123.0, 138.0, 161.0, 184.0, 7.0, 13.0, 6.0, 13.0, 2.9, 5.1, 12.7, 18.7),
  (16, 1, 3, 'cooling', 70.0, 3.0, 15.0, 126.0, 141.0, 224.0, 254.0, 7.0, 13.0, 6.0, 13.0, 2.8, 4.9, 11.6, 17.6),
  (17, 1, 3, 'cooling', 90.0, 3.0, 15.0, 129.0, 144.0, 304.0, 340.0, 7.0, 13.0, 6.0, 13.0, 2.7, 4.8, 10.4, 16.4),
  (18, 1, 3, 'cooling', 110.0, 3.0, 15.0, 132.0, 147.0, 400.0, 444.0, 7.0, 13.0, 7.0, 14.0, 2.5, 4.6, 9.2, 15.2),
  (19, 1, 3, 'heating', 30.0, 3.0, 15.0, 72.0, 83.0, 255.0, 288.0, 5.0, 11.0, 5.0, 11.0, 0.9, 2.1, 10.9, 16.9),
  (20, 1, 3, 'heating', 50.0, 3.0, 15.0, 111.0, 124.0, 265.0, 298.0, 5.0, 11.0, 6.0, 12.0, 1.4, 2.9, 15.2, 21.2),
  (21, 1, 3, 'heating', 70.0, 3.0, 15.0, 160.0, 177.0, 274.0, 308.0, 6.0, 12.0, 6.0, 12.0, 1.9, 3.6, 19.5, 25.5),
  (22, 1, 4, 'cooling', 50.0, 3.0, 15.0, 122.0, 136.0, 163.0, 187.0, 7.0, 13.0, 6.0, 13.0, 3.4, 5.9, 13.9, 19.9),
  (23, 1, 4, 'cooling', 70.0, 3.0, 15.0, 125.0, 139.0, 227.0, 257.0, 7.0, 13.0, 6.0, 13.0, 3.3, 5.8, 12.6, 18.6),
  (24, 1, 4, 'cooling', 90.0, 3.0, 15.0, 128.0, 142.0, 307.0, 344.0, 7.0, 13.0, 6.0, 13.0, 3.2, 5.6, 11.4, 17.4),
  (25, 1, 4, 'cooling', 110.0, 3.0, 15.0, 131.0, 145.0, 405.0, 449.0, 7.0, 13.0, 7.0, 14.0, 3.0, 5.3, 10.1, 16.1),
  (26, 1, 4, 'heating', 30.0, 3.0, 15.0, 71.0, 81.0, 260.0, 293.0, 5.0, 11.0, 5.0, 11.0, 1.1, 2.5, 12.0, 18.0),
  (27, 1, 4, 'heating', 50.0, 3.0, 15.0, 109.0, 122.0, 269.0, 303.0, 5.0, 11.0, 6.0, 12.0, 1.7, 3.3, 16.6, 22.6),
  (28, 1, 4, 'heating', 70.0, 3.0, 15.0, 158.0, 175.0, 279.0, 314.0, 6.0, 12.0, 6.0, 12.0, 2.3, 4.2, 21.2, 27.2),
  (29, 1, 5, 'cooling', 50.0, 3.0, 15.0, 120.0, 135.0, 165.0, 189.0, 7.0, 14.0, 7.0, 13.0, 4.0, 6.7, 14.9, 20.9),
  (30, 1, 5, 'cooling', 70.0, 3.0, 15.0, 123.0, 138.0, 230.0, 260.0, 7.0, 14.0, 7.0, 13.0, 3.9, 6.6, 13.6, 19.6),
  (31, 1, 5, 'cooling', 90.0, 3.0, 15.0, 126.0, 141.0, 311.0, 348.0, 7.0, 14.0, 7.0, 13.0, 3.7, 6.4, 12.2, 18.2),
  (32, 1, 5, 'cooling', 110.0, 3.0, 15.0, 129.0, 144.0, 409.0, 454.0, 7.0, 14.0, 8.0, 14.0, 3.5, 6.1, 10.8, 16.8),
  (33, 1, 5, 'heating', 30.0, 3.0, 15.0, 70.0, 80.0, 265.0, 298.0, 5.0, 12.0, 5.0, 12.0, 1.4, 2.8, 12.8, 18.8),
  (34, 1, 5, 'heating', 50.0, 3.0, 15.0, 107.0, 120.0, 274.0, 309.0, 5.0, 12.0, 6.0, 13.0, 2.0, 3.8, 17.7, 23.7),
  (35, 1, 5, 'heating', 70.0, 3.0, 15.0, 156.0, 172.0, 284.0, 319.0, 6.0, 13.0, 6.0, 13.0, 2.7, 4.8, 22.6, 28.6),
  (36, 1, 6, 'cooling', 50.0, 3.0, 15.0, 119.0, 134.0, 168.0, 192.0, 7.0, 14.0, 7.0, 13.0, 4.6, 7.6, 15.8, 21.8),
  (37, 1, 6, 'cooling', 70.0, 3.0, 15.0, 122.0, 137.0, 233.0, 264.0, 7.0, 14.0, 7.0, 13.0, 4.4, 7.4, 14.3, 20.3),
  (38, 1, 6, 'cooling', 90.0, 3.0, 15.0, 125.0, 139.0, 314.0, 352.0, 7.0, 14.0, 7.0, 13.0, 4.3, 7.1, 12.9, 18.9),
  (39, 1, 6, 'cooling', 110.0, 3.0, 15.0, 128.0, 142.0, 413.0, 458.0, 7.0, 14.0, 8.0, 14.0, 4.0, 6.8, 11.5, 17.5),
  (40, 1, 6, 'heating', 30.0, 3.0, 15.0, 68.0, 78.0, 270.0, 304.0, 5.0, 12.0, 5.0, 12.0, 1.6, 3.1, 13.6, 19.6),
  (41, 1, 6, 'heating', 50.0, 3.0, 15.0, 105.0, 118.0, 279.0, 314.0, 5.0, 12.0, 6.0, 13.0, 2.3, 4.2, 18.7, 24.7),
  (42, 1, 6, 'heating', 70.0, 3.0, 15.0, 153.0, 170.0, 290.0, 325.0, 6.0, 13.0, 6.0, 13.0, 3.1, 5.4, 23.8, 29.8),
  (43, 1, 7, 'cooling', 50.0, 3.0, 15.0, 118.0, 132.0, 170.0, 195.0, 7.0, 14.0, 7.0, 14.0, 5.1, 8.4, 16.5, 22.5),
  (44, 1, 7, 'cooling', 70.0, 3.0, 15.0, 121.0, 135.0, 236.0, 267.0, 7.0, 14.0, 7.0, 14.0, 5.0, 8.2, 15.0, 21.0),
  (45, 1, 7, 'cooling', 90.0, 3.0, 15.0, 124.0, 138.0, 318.0, 356.0, 7.0, 14.0, 7.0, 14.0, 4.8, 7.9, 13.5, 19.5),
  (46, 1, 7, 'cooling', 110.0, 3.0, 15.0, 127.0, 141.0, 418.0, 463.0, 7.0, 14.0, 8.0, 15.0, 4.6, 7.6, 12.1, 18.1),
  (47, 1, 7, 'heating', 30.0, 3.0, 15.0, 67.0, 77.0, 274.0, 309.0, 5.0, 12.0, 6.0, 12.0, 1.8, 3.4, 14.2, 20.2),
  (48, 1, 7, 'heating', 50.0, 3.0, 15.0, 104.0, 117.0, 285.0, 319.0, 5.0, 12.0, 7.0, 13.0, 2.6, 4.7, 19.5, 25.5),
  (49, 1, 7, 'heating', 70.0, 3.0, 15.0, 151.0, 168.0, 295.0, 331.0, 6.0, 13.0, 7.0, 13.0, 3.5, 6.0, 24.9, 30.9),
  (50, 1, 8, 'cooling', 50.0, 3.0, 15.0, 117.0, 131.0, 172.0, 197.0, 7.0, 14.0, 7.0, 14.0, 5.7, 9.3, 17.1, 23.1),
  (51, 1, 8, 'cooling', 70.0, 3.0, 15.0, 119.0, 134.0, 239.0, 270.0, 7.0, 14.0, 7.0, 14.0, 5.5, 9.0, 15.6, 21.6),
  (52, 1, 8, 'cooling', 90.0, 3.0, 15.0, 122.0, 137.0, 321.0, 360.0, 7.0, 14.0, 7.0, 14.0, 5.3, 8.7, 14.1, 20.1),
  (53, 1, 8, 'cooling', 110.0, 3.0, 15.0, 125.0, 140.0, 422.0, 468.0, 7.0, 14.0, 8.0, 15.0, 5.1, 8.3, 12.5, 18.5),
  (54, 1, 8, 'heating', 30.0, 3.0, 15.0, 66.0, 76.0, 280.0, 314.0, 5.0, 12.0, 6.0, 13.0, 2.0, 3.8, 14.8, 20.8),
  (55, 1, 8, 'heating', 50.0, 3.0, 15.0, 102.0, 115.0, 290.0, 325.0, 5.0, 12.0, 7.0, 14.0, 2.9, 5.2, 20.3, 26.3),
  (56, 1, 8, 'heating', 70.0, 3.0, 15.0, 149.0, 165.0, 300.0, 337.0, 6.0, 13.0, 7.0, 14.0, 3.9, 6.5, 25.8, 31.8),
  (57, 1, 9, 'cooling', 50.0, 3.0, 15.0, 116.0, 130.0, 175.0, 200.0, 8.0, 14.0, 7.0, 14.0, 6.2, 10.1, 17.7, 23.7),
  (58, 1, 9, 'cooling', 70.0, 3.0, 15.0, 118.0, 133.0, 242.0, 273.0, 8.0, 14.0, 7.0, 14.0, 6.1, 9.8, 16.1, 22.1),
  (59, 1, 9, 'cooling', 90.0, 3.0, 15.0, 121.0, 136.0, 325.0, 364.0, 8.0, 14.0, 7.0, 14.0, 5.8, 9.5, 14.5, 20.5),
  (60, 1, 9, 'cooling', 110.0, 3.0, 15.0, 124.0, 138.0, 427.0, 472.0, 8.0, 14.0, 8.0, 15.0, 5.6, 9.1, 13.0, 19.0),
  (61, 1, 9, 'heating', 30.0, 3.0, 15.0, 65.0, 74.0, 285.0, 320.0, 6.0, 12.0, 6.0, 13.0, 2.2, 4.1, 15.3, 21.3),
  (62, 1, 9, 'heating', 50.0, 3.0, 15.0, 100.0, 113.0, 295.0, 331.0, 6.0, 12.0, 7.0, 14.0, 3.2, 5.6, 20.9, 26.9),
  (63, 1, 9, 'heating', 70.0, 3.0, 15.0, 147.0, 163.0, 306.0, 343.0, 7.0, 13.0, 7.0, 14.0, 4.3, 7.1, 26.6, 32.6),
  (64, 1, 10, 'cooling', 50.0, 3.0, 15.0, 114.0, 128.0, 177.0, 202.0, 8.0, 15.0, 8.0, 14.0, 6.8, 10.9, 18.2, 24.2),
  (65, 1, 10, 'cooling', 70.0, 3.0, 15.0, 117.0, 131.0, 245.0, 276.0, 8.0, 15.0, 8.0, 14.0, 6.6, 10.7, 16.6, 22.6),
  (66, 1, 10, 'cooling', 90.0, 3.0, 15.0, 120.0, 134.0, 329.0, 368.0, 8.0, 15.0, 8.0, 14.0, 6.4, 10.3, 15.0, 21.0),
  (67, 1, 10, 'cooling', 110.0, 3.0, 15.0, 123.0, 137.0, 431.0, 477.0, 8.0, 15.0, 9.0, 15.0, 6.1, 9.8, 13.4, 19.4),
  (68, 1, 10, 'heating', 30.0, 3.0, 15.0, 63.0, 73.0, 290.0, 325.0, 6.0, 13.0, 6.0, 13.0, 2.4, 4.4, 15.7, 21.7),
  (69, 1, 10, 'heating', 50.0, 3.0, 15.0, 98.0, 111.0, 301.0, 337.0, 6.0, 13.0, 7.0, 14.0, 3.5, 6.1, 21.5, 27.5),
  (70, 1, 10, 'heating', 70.0, 3.0, 15.0, 144.0, 161.0, 311.0, 348.0, 7.0, 14.0, 7.0, 14.0, 4.6, 7.7, 27.3, 33.3),
  (71, 1, 11, 'cooling', 50.0, 3.0, 15.0, 113.0, 127.0, 180.0, 205.0, 8.0, 15.0, 8.0, 15.0, 7.4, 11.8, 18.6, 24.6),
  (72, 1, 11, 'cooling', 70.0, 3.0, 15.0, 116.0, 130.0, 248.0, 280.0, 8.0, 15.0, 8.0, 15.0, 7.2, 11.5, 17.0, 23.0),
  (73, 1, 11, 'cooling', 90.0, 3.0, 15.0, 118.0, 133.0, 333.0, 372.0, 8.0, 15.0, 8.0, 15.0, 6.9, 11.1, 15.3, 21.3),
  (74, 1, 11, 'cooling', 110.0, 3.0, 15.0, 121.0, 136.0, 436.0, 482.0, 8.0, 15.0, 9.0, 16.0, 6.6, 10.6, 13.7, 19.7),
  (75, 1, 11, 'heating', 30.0, 3.0, 15.0, 62.0, 72.0, 295.0, 331.0, 6.0, 13.0, 7.0, 14.0, 2.7, 4.7, 16.1, 22.1),
  (76, 1, 11, 'heating', 50.0, 3.0, 15.0, 97.0, 110.0, 306.0, 343.0, 6.0, 13.0, 8.0, 15.0, 3.8, 6.5, 22.0, 28.0),
  (77, 1, 11, 'heating', 70.0, 3.0, 15.0, 142.0, 159.0, 316.0, 354.0, 7.0, 14.0, 8.0, 15.0, 5.0, 8.3, 27.9, 33.9),
  (78, 1, 12, 'cooling', 50.0, 3.0, 15.0, 112.0, 126.0, 182.0, 208.0, 8.0, 15.0, 8.0, 15.0, 7.9, 12.6, 19.0, 25.0),
  (79, 1, 12, 'cooling', 70.0, 3.0, 15.0, 115.0, 129.0, 252.0, 284.0, 8.0, 15.0, 8.0, 15.0, 7.7, 12.3, 17.3, 23.3),
  (80, 1, 12, 'cooling', 90.0, 3.0, 15.0, 117.0, 132.0, 337.0, 376.0, 8.0, 15.0, 8.0, 15.0, 7.4, 11.9, 15.7, 21.7),
  (81, 1, 12, 'cooling', 110.0, 3.0, 15.0, 120.0, 134.0, 441.0, 487.0, 8.0, 15.0, 9.0, 16.0, 7.1, 11.3, 14.0, 20.0),
  (82, 1, 12, 'heating', 30.0, 3.0, 15.0, 61.0, 70.0, 301.0, 337.0, 6.0, 13.0, 7.0, 14.0, 2.9, 5.1, 16.4, 22.4),
  (83, 1, 12, 'heating', 50.0, 3.0, 15.0, 95.0, 108.0, 311.0, 349.0, 6.0, 13.0, 8.0, 15.0, 4.1, 7.0, 22.5, 28.5),
  (84, 1, 12, 'heating', 70.0, 3.0, 15.0, 140.0, 156.0, 322.0, 360.0, 7.0, 14.0, 8.0, 15.0, 5.4, 8.9, 28.5, 34.5),
  (85, 2, 1, 'cooling', 50.0, 1.5, 4.5, 117.0, 131.0, 187.0, 214.0, 7.0, 14.0, 7.0, 14.0, 11.3, 17.8, 14.6, 20.6),
  (86, 2, 1, 'cooling', 50.0, 3.0, 9.0, 117.0, 131.0, 172.0, 197.0, 7.0, 14.0, 7.0, 14.0, 5.5, 9.0, 14.6, 20.6),
  (87, 2, 1, 'cooling', 70.0, 1.5, 4.5, 120.0, 134.0, 258.0, 291.0, 7.0, 14.0, 7.0, 14.0, 11.0, 17.3, 13.2, 19.2),
  (88, 2, 1, 'cooling', 70.0, 3.0, 9.0, 120.0, 134.0, 238.0, 270.0, 7.0, 14.0, 7.0, 14.0, 5.4, 8.8, 13.2, 19.2),
  (89, 2, 1, 'cooling', 90.0, 1.5, 4.5, 122.0, 137.0, 345.0, 385.0, 7.0, 14.0, 7.0, 14.0, 10.6, 16.6, 11.7, 17.7),
  (90, 2, 1, 'cooling', 90.0, 3.0, 9.0, 122.0, 137.0, 321.0, 359.0, 7.0, 14.0, 7.0, 14.0, 5.1, 8.5, 11.7, 17.7),
  (91, 2, 1, 'cooling', 110.0, 1.5, 4.5, 125.0, 140.0, 450.0, 498.0, 7.0, 14.0, 8.0, 15.0, 10.0, 15.8, 10.2, 16.2),
  (92, 2, 1, 'cooling', 110.0, 3.0, 9.0, 125.0, 140.0, 422.0, 467.0, 7.0, 14.0, 8.0, 15.0, 4.9, 8.0, 10.2, 16.2),
  (93, 2, 1, 'heating', 30.0, 1.5, 4.5, 61.0, 71.0, 279.0, 314.0, 5.0, 12.0, 6.0, 13.0, 4.2, 7.0, 13.2, 19.2),
  (94, 2, 1, 'heating', 30.0, 3.0, 9.0, 66.0, 76.0, 279.0, 314.0, 5.0, 12.0, 6.0, 13.0, 1.9, 3.7, 13.2, 19.2),
  (95, 2, 1, 'heating', 50.0, 1.5, 4.5, 96.0, 109.0, 289.0, 325.0, 5.0, 12.0, 7.0, 14.0, 6.0, 9.8, 18.0, 24.0),
  (96, 2, 1, 'heating', 50.0, 3.0, 9.0, 102.0, 115.0, 289.0, 325.0, 5.0, 12.0, 7.0, 14.0, 2.9, 5.1, 18.0, 24.0),
  (97, 2, 1, 'heating', 70.0, 1.5, 4.5, 141.0, 157.0, 300.0, 336.0, 6.0, 13.0, 7.0, 14.0, 7.9, 12.6, 22.9, 28.9),
  (98, 2, 1, 'heating', 70.0, 3.0, 9.0, 149.0, 166.0, 300.0, 336.0, 6.0, 13.0, 7.0, 14.0, 3.8, 6.4, 22.9, 28.9),
  (99, 2, 2, 'cooling', 50.0, 1.5, 4.5, 112.0, 126.0, 198.0, 225.0, 8.0, 15.0, 8.0, 15.0, 15.9, 24.6, 18.4, 24.4),
  (100, 2, 2, 'cooling', 50.0, 3.0, 9.0, 112.0, 126.0, 182.0, 208.0, 8.0, 15.0, 8.0, 15.0, 7.8, 12.4, 18.4, 24.4),
  (101, 2, 2, 'cooling', 70.0, 1.5, 4.5, 115.0, 129.0, 271.0, 305.0, 8.0, 15.0, 8.0, 15.0, 15.4, 23.9, 16.6, 22.6),
  (102, 2, 2, 'cooling', 70.0, 3.0, 9.0, 115.0, 129.0, 252.0, 284.0, 8.0, 15.0, 8.0, 15.0, 7.6, 12.1, 16.6, 22.6),
  (103, 2, 2, 'cooling', 90.0, 1.5, 4.5, 117.0, 132.0, 361.0, 402.0, 8.0, 15.0, 8.0, 15.0, 14.8, 23.0, 14.8, 20.8),
  (104, 2, 2, 'cooling', 90.0, 3.0, 9.0, 117.0, 132.0, 337.0, 376.0, 8.0, 15.0, 8.0, 15.0, 7.3, 11.6, 14.8, 20.8),
  (105, 2, 2, 'cooling', 110.0, 1.5, 4.5, 120.0, 134.0, 469.0, 518.0, 8.0, 15.0, 9.0, 16.0, 14.0, 21.8, 13.1, 19.1),
  (106, 2, 2, 'cooling', 110.0, 3.0, 9.0, 120.0, 134.0, 441.0, 487.0, 8.0, 15.0, 9.0, 16.0, 6.9, 11.0, 13.1, 19.1),
  (107, 2, 2, 'heating', 30.0, 1.5, 4.5, 57.0, 65.0, 301.0, 337.0, 6.0, 13.0, 7.0, 14.0, 5.9, 9.6, 16.7, 22.7),
  (108, 2, 2, 'heating', 30.0, 3.0, 9.0, 61.0, 70.0, 301.0, 337.0, 6.0, 13.0, 7.0, 14.0, 2.8, 5.0, 16.7, 22.7),
  (109, 2, 2, 'heating', 50.0, 1.5, 4.5, 90.0, 101.0, 311.0, 349.0, 6.0, 13.0, 8.0, 15.0, 8.5, 13.5, 22.5, 28.5),
  (110, 2, 2, 'heating', 50.0, 3.0, 9.0, 95.0, 108.0, 311.0, 349.0, 6.0, 13.0, 8.0, 15.0, 4.1, 6.9, 22.5, 28.5),
  (111, 2, 2, 'heating', 70.0, 1.5, 4.5, 133.0, 148.0, 322.0, 360.0, 7.0, 14.0, 8.0, 15.0, 11.1, 17.4, 28.4, 34.4),
  (112, 2, 2, 'heating', 70.0, 3.0, 9.0, 140.0, 156.0, 322.0, 360.0, 7.0, 14.0, 8.0, 15.0, 5.4, 8.8, 28.4, 34.4);

-- Application limits by mode (the mode string the ABC mode register decodes to). Temperatures
-- in F. EWT below 40 F needs antifreeze in the loop.
INSERT INTO operating_limits (id, mode, ambient_air_min_temp_f, ambient_air_max_temp_f, ambient_air_rated_temp_f, entering_air_min_temp_f, entering_air_db_max_temp_f, entering_air_wb_max_temp_f, entering_air_db_rated_temp_f, entering_air_wb_rated_temp_f, entering_water_min_temp_f, entering_water_max_temp_f, entering_water_normal_min_temp_f, entering_water_normal_max_temp_f) VALUES
  (1, 'cooling', 45.0, 100.0, 80.6, 65.0, 95.0, 75.0, 80.6, 66.2, 30.0, 120.0, 50.0, 110.0),
  (2, 'heating', 40.0, 85.0, 68.0, 40.0, 80.0, 65.0, 68.0, 59.0, 20.0, 90.0, 30.0, 70.0);

-- Heat of extraction (heating) and heat of rejection (cooling) in MBtuh by water flow (gpm)
-- and EWT. Table 1 = 7 Series 060 VS (Part = minimum speed), table 2 = 5 Series 036 dual
-- capacity (Part = stage 1).
INSERT INTO he_hr (id, he_hr_table_id, load, he_gpm, he_temp_30_f, he_temp_50_f, he_temp_70_f, he_temp_90_f, hr_gpm, hr_temp_30_f, hr_temp_50_f, hr_temp_70_f, hr_temp_90_f, hr_temp_110_f) VALUES
  (1, 1, 'Full', 9.0, 28.5, 40.0, 51.6, 60.5, 9.0, 75.6, 75.2, 73.2, 70.7, 67.3),
  (2, 1, 'Part', 9.0, 10.8, 15.2, 19.6, 23.0, 9.0, 28.7, 28.6, 27.8, 26.9, 25.6),
  (3, 1, 'Full', 12.0, 29.1, 40.9, 52.6, 61.7, 12.0, 76.6, 76.1, 74.1, 71.5, 68.2),
  (4, 1, 'Part', 12.0, 11.1, 15.5, 20.0, 23.5, 12.0, 29.1, 28.9, 28.2, 27.2, 25.9),
  (5, 1, 'Full', 15.0, 29.7, 41.7, 53.7, 63.0, 15.0, 77.5, 77.0, 75.0, 72.4, 69.0),
  (6, 1, 'Part', 15.0, 11.3, 15.8, 20.4, 23.9, 15.0, 29.5, 29.3, 28.5, 27.5, 26.2),
  (7, 2, 'Full', 5.0, 16.7, 23.7, 30.6, 36.3, 5.0, 44.8, 44.3, 43.0, 41.4, 39.2),
  (8, 2, 'Part', 5.0, 12.0, 17.1, 22.0, 26.1, 5.0, 32.2, 31.9, 31.0, 29.8, 28.2),
  (9, 2, 'Full', 7.0, 17.1, 24.2, 31.3, 37.2, 7.0, 45.4, 44.9, 43.6, 41.9, 39.8),
  (10, 2, 'Part', 7.0, 12.3, 17.5, 22.5, 26.8, 7.0, 32.7, 32.3, 31.4, 30.2, 28.6),
  (11, 2, 'Full', 9.0, 17.5, 24.8, 32.0, 38.0, 9.0, 46.0, 45.5, 44.2, 42.5, 40.3),
  (12, 2, 'Part', 9.0, 12.6, 17.9, 23.0, 27.4, 9.0, 33.1, 32.8, 31.8, 30.6, 29.0);

-- Full-load HE (he) or HR (hr) in MBtuh = quadratic * EWT^2 + linear * EWT + constant, fitted
-- to the he_hr rows above; the lookup takes the row with the nearest gpm. he_hr is stored
-- lower case (the DAO compares it with =).
INSERT INTO he_hr_calculations (id, he_hr_eq_table_id, he_hr, gpm, quadratic_coefficient, linear_coefficient, constant) VALUES
  (1, 1, 'he', 9.0, -0.00162, 0.73152, 7.895),
  (2, 1, 'he', 12.0, -0.001654, 0.74676, 8.059),
  (3, 1, 'he', 15.0, -0.001687, 0.762, 8.224),
  (4, 1, 'hr', 9.0, -0.001115, 0.05075, 75.205),
  (5, 1, 'hr', 12.0, -0.001129, 0.05138, 76.13),
  (6, 1, 'hr', 15.0, -0.001143, 0.052, 77.054),
  (7, 2, 'he', 5.0, -0.000776, 0.4214, 4.726),
  (8, 2, 'he', 7.0, -0.000794, 0.4312, 4.836),
  (9, 2, 'he', 9.0, -0.000812, 0.441, 4.946),
  (10, 2, 'hr', 5.0, -0.00066, 0.02239, 44.732),
  (11, 2, 'hr', 7.0, -0.00067, 0.02269, 45.345),
  (12, 2, 'hr', 9.0, -0.000679, 0.023, 45.958);

-- Heat of rejection correction by entering air wet bulb (F); 1.000 at the 67 F rating point.
-- Lookups take the nearest wet bulb.
INSERT INTO wet_bulb_hr_correction_factors (entering_air_wb_temp_f, hr_correction_factor) VALUES
  (50.0, 0.918),
  (51.0, 0.922),
  (52.0, 0.925),
  (53.0, 0.929),
  (54.0, 0.932),
  (55.0, 0.936),
  (56.0, 0.941),
  (57.0, 0.945),
  (58.0, 0.95),
  (59.0, 0.954),
  (60.0, 0.959),
  (61.0, 0.965),
  (62.0, 0.97),
  (63.0, 0.976),
  (64.0, 0.981),
  (65.0, 0.987),
  (66.0, 0.994),
  (67.0, 1.0),
  (68.0, 1.007),
  (69.0, 1.013),
  (70.0, 1.02),
  (71.0, 1.028),
  (72.0, 1.035),
  (73.0, 1.043),
  (74.0, 1.05),
  (75.0, 1.058),
  (76.0, 1.067),
  (77.0, 1.075),
  (78.0, 1.084),
  (79.0, 1.092),
  (80.0, 1.101);

-- Superheat and subcooling goals for manual and active charge assist, keyed by the 6-character
-- unit prefix, mode and EWT (F). They match operating_parameters at the charging speed: VS
-- speed 9 in cooling and 12 in heating; stage 2 for the dual-capacity unit. Subcooling is
-- stored positive (the app negates it).
INSERT INTO charge_assist_sc_sh_params (unit, mode, entering_water_temp_f, sh_min, sh_max, sc_min, sc_max, sh_target, sc_target) VALUES
  ('NVV060', 'cooling', 50.0, 8.0, 14.0, 7.0, 14.0, 11.0, 10.0),
  ('NVV060', 'cooling', 70.0, 8.0, 14.0, 7.0, 14.0, 11.0, 10.0),
  ('NVV060', 'cooling', 90.0, 8.0, 14.0, 7.0, 14.0, 11.0, 10.0),
  ('NVV060', 'cooling', 110.0, 8.0, 14.0, 8.0, 15.0, 11.0, 11.0),
  ('NVV060', 'heating', 30.0, 6.0, 13.0, 7.0, 14.0, 9.0, 10.0),
  ('NVV060', 'heating', 50.0, 6.0, 13.0, 8.0, 15.0, 9.0, 11.0),
  ('NVV060', 'heating', 70.0, 7.0, 14.0, 8.0, 15.0, 10.0, 11.0),
  ('NDV036', 'cooling', 50.0, 8.0, 15.0, 8.0, 15.0, 11.0, 11.0),
  ('NDV036', 'cooling', 70.0, 8.0, 15.0, 8.0, 15.0, 11.0, 11.0),
  ('NDV036', 'cooling', 90.0, 8.0, 15.0, 8.0, 15.0, 11.0, 11.0),
  ('NDV036', 'cooling', 110.0, 8.0, 15.0, 9.0, 16.0, 11.0, 12.0),
  ('NDV036', 'heating', 30.0, 6.0, 13.0, 7.0, 14.0, 9.0, 10.0),
  ('NDV036', 'heating', 50.0, 6.0, 13.0, 8.0, 15.0, 9.0, 11.0),
  ('NDV036', 'heating', 70.0, 7.0, 14.0, 8.0, 15.0, 10.0, 11.0);

-- Line set pipe sizes (inch OD) by line length and R-410A charges (oz). Looked up by the
-- capacity digits of the model number (characters 4-6) and is_vs_unit = 1 for 7 Series units.
-- NULL 80 ft sizes: that length is not recommended for the size. The charge calculator adds
-- 0.5 oz/ft for a 3/8 liquid line and 1.0 oz/ft for 1/2 to the matched-air-handler charge.
INSERT INTO line_set_sizes (unit_size, is_vs_unit, air_handler, suction_20_ft, liquid_20_ft, suction_40_ft, liquid_40_ft, suction_60_ft, liquid_60_ft, suction_80_ft, liquid_80_ft, split_factory_charge_oz, charge_amt_with_matched_air_handler_oz) VALUES
  ('026', 0, 'SAH026', '3/4', '3/8', '3/4', '3/8', '3/4', '3/8', '7/8', '3/8', 52.0, 76.0),
  ('036', 0, 'SAH036', '7/8', '3/8', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', 64.0, 94.0),
  ('038', 0, 'SAH036', '7/8', '3/8', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', 66.0, 98.0),
  ('048', 0, 'SAH048', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', '1-1/8', '1/2', 84.0, 122.0),
  ('049', 0, 'SAH048', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', '1-1/8', '1/2', 86.0, 126.0),
  ('060', 0, 'SAH060', '7/8', '3/8', '1-1/8', '1/2', '1-1/8', '1/2', '1-1/8', '1/2', 100.0, 146.0),
  ('064', 0, 'SAH060', '7/8', '3/8', '1-1/8', '1/2', '1-1/8', '1/2', '1-1/8', '1/2', 104.0, 152.0),
  ('072', 0, 'SAH066', '1-1/8', '1/2', '1-1/8', '1/2', '1-1/8', '1/2', NULL, NULL, 112.0, 166.0),
  ('033', 1, 'SAH036', '7/8', '3/8', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', 72.0, 104.0),
  ('036', 1, 'SAH036', '7/8', '3/8', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', 74.0, 108.0),
  ('042', 1, 'SAH042', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', '1-1/8', '1/2', 88.0, 128.0),
  ('048', 1, 'SAH048', '7/8', '3/8', '7/8', '3/8', '7/8', '1/2', '1-1/8', '1/2', 94.0, 136.0),
  ('050', 1, 'SAH048', '7/8', '3/8', '1-1/8', '1/2', '1-1/8', '1/2', '1-1/8', '1/2', 98.0, 142.0),
  ('060', 1, 'SAH060', '7/8', '3/8', '1-1/8', '1/2', '1-1/8', '1/2', NULL, NULL, 112.0, 162.0);

-- Service parts. table_id 1 = 7 Series 060 VS, 2 = 5 Series 036 dual capacity. The part numbers
-- are placeholders.
INSERT INTO parts_lists (part_id, table_id, category, name, number) VALUES
  (1, 1, 'Controls', 'ABC control board (variable speed)', 'AT-7V060-101'),
  (2, 1, 'Controls', 'AXB expansion board', 'AT-7V060-102'),
  (3, 1, 'Controls', 'VS compressor drive', 'AT-7V060-103'),
  (4, 1, 'Electrical', 'Transformer 208-230/24 VAC 75 VA', 'AT-7V060-201'),
  (5, 1, 'Electrical', 'Drive line filter choke', 'AT-7V060-202'),
  (6, 1, 'Refrigeration', 'Variable speed scroll compressor', 'AT-7V060-301'),
  (7, 1, 'Refrigeration', 'Electronic expansion valve', 'AT-7V060-302'),
  (8, 1, 'Refrigeration', 'Reversing valve', 'AT-7V060-303'),
  (9, 1, 'Refrigeration', 'Suction pressure transducer', 'AT-7V060-304'),
  (10, 1, 'Refrigeration', 'Discharge pressure transducer', 'AT-7V060-305'),
  (11, 1, 'Refrigeration', 'Filter drier (bi-flow)', 'AT-7V060-306'),
  (12, 1, 'Blower', 'Variable speed ECM blower motor', 'AT-7V060-401'),
  (13, 1, 'Blower', 'Blower wheel', 'AT-7V060-402'),
  (14, 1, 'Water Circuit', 'Coaxial water coil (copper)', 'AT-7V060-501'),
  (15, 1, 'Water Circuit', 'Variable speed loop pump', 'AT-7V060-502'),
  (16, 1, 'Water Circuit', 'Water temperature sensor (EWT/LWT)', 'AT-7V060-503'),
  (17, 1, 'Filters', '2 in. MERV 11 filter 28 x 30', 'AT-7V060-601'),
  (18, 2, 'Controls', 'ABC control board', 'AT-5D036-101'),
  (19, 2, 'Controls', 'AXB expansion board', 'AT-5D036-102'),
  (20, 2, 'Electrical', 'Compressor contactor 2-pole 40 A', 'AT-5D036-201'),
  (21, 2, 'Electrical', 'Run capacitor 45/5 uF 440 V', 'AT-5D036-202'),
  (22, 2, 'Electrical', 'Transformer 208-230/24 VAC 75 VA', 'AT-5D036-203'),
  (23, 2, 'Refrigeration', 'Dual capacity scroll compressor', 'AT-5D036-301'),
  (24, 2, 'Refrigeration', 'Capacity modulation solenoid coil', 'AT-5D036-302'),
  (25, 2, 'Refrigeration', 'Thermostatic expansion valve', 'AT-5D036-303'),
  (26, 2, 'Refrigeration', 'Reversing valve', 'AT-5D036-304'),
  (27, 2, 'Refrigeration', 'Filter drier (bi-flow)', 'AT-5D036-305'),
  (28, 2, 'Blower', 'Variable speed ECM blower motor', 'AT-5D036-401'),
  (29, 2, 'Blower', 'Blower wheel', 'AT-5D036-402'),
  (30, 2, 'Water Circuit', 'Coaxial water coil (copper)', 'AT-5D036-501'),
  (31, 2, 'Water Circuit', 'Freeze detection thermistor (FP1)', 'AT-5D036-502'),
  (32, 2, 'Filters', '2 in. MERV 11 filter 20 x 25', 'AT-5D036-601');

-- Antifreeze solutions by type and concentration (percent by volume of pure antifreeze before
-- mixing, and the matching percent by weight), freeze point (F) and the specific gravity a
-- hydrometer reads at the loop temperature (F). One series per loop temperature.
INSERT INTO antifreeze_calc (id, antifreeze_type, loop_temp_f, specific_density, freeze_point_temp_f, solution_by_weight_percent, solution_by_vol_percent) VALUES
  (1, 'Methanol', 30.0, 1.0009, 32.0, 0.0, 0.0),
  (2, 'Methanol', 30.0, 0.9949, 28.1, 4.0, 5.0),
  (3, 'Methanol', 30.0, 0.9891, 23.3, 8.1, 10.0),
  (4, 'Methanol', 30.0, 0.9834, 17.7, 12.3, 15.0),
  (5, 'Methanol', 30.0, 0.978, 11.2, 16.5, 20.0),
  (6, 'Methanol', 30.0, 0.9729, 3.8, 20.9, 25.0),
  (7, 'Methanol', 30.0, 0.968, -4.5, 25.3, 30.0),
  (8, 'Methanol', 40.0, 1.0006, 32.0, 0.0, 0.0),
  (9, 'Methanol', 40.0, 0.9943, 28.1, 4.0, 5.0),
  (10, 'Methanol', 40.0, 0.9883, 23.3, 8.1, 10.0),
  (11, 'Methanol', 40.0, 0.9824, 17.7, 12.3, 15.0),
  (12, 'Methanol', 40.0, 0.9768, 11.2, 16.5, 20.0),
  (13, 'Methanol', 40.0, 0.9713, 3.8, 20.9, 25.0),
  (14, 'Methanol', 40.0, 0.9662, -4.5, 25.3, 30.0),
  (15, 'Methanol', 50.0, 1.0003, 32.0, 0.0, 0.0),
  (16, 'Methanol', 50.0, 0.9938, 28.1, 4.0, 5.0),
  (17, 'Methanol', 50.0, 0.9875, 23.3, 8.1, 10.0),
  (18, 'Methanol', 50.0, 0.9814, 17.7, 12.3, 15.0),
  (19, 'Methanol', 50.0, 0.9755, 11.2, 16.5, 20.0),
  (20, 'Methanol', 50.0, 0.9698, 3.8, 20.9, 25.0),
  (21, 'Methanol', 50.0, 0.9643, -4.5, 25.3, 30.0),
  (22, 'Methanol', 60.0, 1.0, 32.0, 0.0, 0.0),
  (23, 'Methanol', 60.0, 0.9933, 28.1, 4.0, 5.0),
  (24, 'Methanol', 60.0, 0.9867, 23.3, 8.1, 10.0),
  (25, 'Methanol', 60.0, 0.9803, 17.7, 12.3, 15.0),
  (26, 'Methanol', 60.0, 0.9742, 11.2, 16.5, 20.0),
  (27, 'Methanol', 60.0, 0.9682, 3.8, 20.9, 25.0),
  (28, 'Methanol', 60.0, 0.9625, -4.5, 25.3, 30.0),
  (29, 'Methanol', 70.0, 0.9997, 32.0, 0.0, 0.0),
  (30, 'Methanol', 70.0, 0.9927, 28.1, 4.0, 5.0),
  (31, 'Methanol', 70.0, 0.9859, 23.3, 8.1, 10.0),
  (32, 'Methanol', 70.0, 0.9793, 17.7, 12.3, 15.0),
  (33, 'Methanol', 70.0, 0.9729, 11.2, 16.5, 20.0),
  (34, 'Methanol', 70.0, 0.9667, 3.8, 20.9, 25.0),
  (35, 'Methanol', 70.0, 0.9607, -4.5, 25.3, 30.0),
  (36, 'Propylene Glycol', 30.0, 1.0009, 32.0, 0.0, 0.0),
  (37, 'Propylene Glycol', 30.0, 1.006, 29.5, 5.2, 5.0),
  (38, 'Propylene Glycol', 30.0, 1.0108, 26.6, 10.3, 10.0),
  (39, 'Propylene Glycol', 30.0, 1.0155, 22.9, 15.5, 15.0),
  (40, 'Propylene Glycol', 30.0, 1.02, 18.5, 20.6, 20.0),
  (41, 'Propylene Glycol', 30.0, 1.0243, 13.3, 25.7, 25.0),
  (42, 'Propylene Glycol', 30.0, 1.0283, 7.3, 30.7, 30.0),
  (43, 'Propylene Glycol', 30.0, 1.0322, 0.7, 35.8, 35.0),
  (44, 'Propylene Glycol', 30.0, 1.0359, -6.7, 40.9, 40.0),
  (45, 'Propylene Glycol', 40.0, 1.0006, 32.0, 0.0, 0.0),
  (46, 'Propylene Glycol', 40.0, 1.0055, 29.5, 5.2, 5.0),
  (47, 'Propylene Glycol', 40.0, 1.0101, 26.6, 10.3, 10.0),
  (48, 'Propylene Glycol', 40.0, 1.0146, 22.9, 15.5, 15.0),
  (49, 'Propylene Glycol', 40.0, 1.0189, 18.5, 20.6, 20.0),
  (50, 'Propylene Glycol', 40.0, 1.0229, 13.3, 25.7, 25.0),
  (51, 'Propylene Glycol', 40.0, 1.0268, 7.3, 30.7, 30.0),
  (52, 'Propylene Glycol', 40.0, 1.0305, 0.7, 35.8, 35.0),
  (53, 'Propylene Glycol', 40.0, 1.034, -6.7, 40.9, 40.0),
  (54, 'Propylene Glycol', 50.0, 1.0003, 32.0, 0.0, 0.0),
  (55, 'Propylene Glycol', 50.0, 1.005, 29.5, 5.2, 5.0),
  (56, 'Propylene Glycol', 50.0, 1.0094, 26.6, 10.3, 10.0),
  (57, 'Propylene Glycol', 50.0, 1.0137, 22.9, 15.5, 15.0),
  (58, 'Propylene Glycol', 50.0, 1.0177, 18.5, 20.6, 20.0),
  (59, 'Propylene Glycol', 50.0, 1.0216, 13.3, 25.7, 25.0),
  (60, 'Propylene Glycol', 50.0, 1.0253, 7.3, 30.7, 30.0),
  (61, 'Propylene Glycol', 50.0, 1.0288, 0.7, 35.8, 35.0),
  (62, 'Propylene Glycol', 50.0, 1.032, -6.7, 40.9, 40.0),
  (63, 'Propylene Glycol', 60.0, 1.0, 32.0, 0.0, 0.0),
  (64, 'Propylene Glycol', 60.0, 1.0045, 29.5, 5.2, 5.0),
  (65, 'Propylene Glycol', 60.0, 1.0087, 26.6, 10.3, 10.0),
  (66, 'Propylene Glycol', 60.0, 1.0128, 22.9, 15.5, 15.0),
  (67, 'Propylene Glycol', 60.0, 1.0166, 18.5, 20.6, 20.0),
  (68, 'Propylene Glycol', 60.0, 1.0203, 13.3, 25.7, 25.0),
  (69, 'Propylene Glycol', 60.0, 1.0237, 7.3, 30.7, 30.0),
  (70, 'Propylene Glycol', 60.0, 1.027, 0.7, 35.8, 35.0),
  (71, 'Propylene Glycol', 60.0, 1.0301, -6.7, 40.9, 40.0),
  (72, 'Propylene Glycol', 70.0, 0.9997, 32.0, 0.0, 0.0),
  (73, 'Propylene Glycol', 70.0, 1.0039, 29.5, 5.2, 5.0),
  (74, 'Propylene Glycol', 70.0, 1.008, 26.6, 10.3, 10.0),
  (75, 'Propylene Glycol', 70.0, 1.0118, 22.9, 15.5, 15.0),
  (76, 'Propylene Glycol', 70.0, 1.0155, 18.5, 20.6, 20.0),
  (77, 'Propylene Glycol', 70.0, 1.019, 13.3, 25.7, 25.0),
  (78, 'Propylene Glycol', 70.0, 1.0222, 7.3, 30.7, 30.0),
  (79, 'Propylene Glycol', 70.0, 1.0253, 0.7, 35.8, 35.0),
  (80, 'Propylene Glycol', 70.0, 1.0282, -6.7, 40.9, 40.0),
  (81, 'Ethanol', 30.0, 1.0009, 32.0, 0.0, 0.0),
  (82, 'Ethanol', 30.0, 0.9951, 29.3, 4.0, 5.0),
  (83, 'Ethanol', 30.0, 0.9895, 26.0, 8.1, 10.0),
  (84, 'Ethanol', 30.0, 0.9839, 21.8, 12.2, 15.0),
  (85, 'Ethanol', 30.0, 0.9784, 16.8, 16.5, 20.0),
  (86, 'Ethanol', 30.0, 0.9731, 11.0, 20.8, 25.0),
  (87, 'Ethanol', 30.0, 0.9679, 4.2, 25.3, 30.0),
  (88, 'Ethanol', 40.0, 1.0006, 32.0, 0.0, 0.0),
  (89, 'Ethanol', 40.0, 0.9946, 29.3, 4.0, 5.0),
  (90, 'Ethanol', 40.0, 0.9887, 26.0, 8.1, 10.0),
  (91, 'Ethanol', 40.0, 0.9829, 21.8, 12.2, 15.0),
  (92, 'Ethanol', 40.0, 0.9772, 16.8, 16.5, 20.0),
  (93, 'Ethanol', 40.0, 0.9716, 11.0, 20.8, 25.0),
  (94, 'Ethanol', 40.0, 0.9661, 4.2, 25.3, 30.0),
  (95, 'Ethanol', 50.0, 1.0003, 32.0, 0.0, 0.0),
  (96, 'Ethanol', 50.0, 0.9941, 29.3, 4.0, 5.0),
  (97, 'Ethanol', 50.0, 0.9879, 26.0, 8.1, 10.0),
  (98, 'Ethanol', 50.0, 0.9818, 21.8, 12.2, 15.0),
  (99, 'Ethanol', 50.0, 0.9759, 16.8, 16.5, 20.0),
  (100, 'Ethanol', 50.0, 0.97, 11.0, 20.8, 25.0),
  (101, 'Ethanol', 50.0, 0.9643, 4.2, 25.3, 30.0),
  (102, 'Ethanol', 60.0, 1.0, 32.0, 0.0, 0.0),
  (103, 'Ethanol', 60.0, 0.9935, 29.3, 4.0, 5.0),
  (104, 'Ethanol', 60.0, 0.9871, 26.0, 8.1, 10.0),
  (105, 'Ethanol', 60.0, 0.9808, 21.8, 12.2, 15.0),
  (106, 'Ethanol', 60.0, 0.9746, 16.8, 16.5, 20.0),
  (107, 'Ethanol', 60.0, 0.9685, 11.0, 20.8, 25.0),
  (108, 'Ethanol', 60.0, 0.9625, 4.2, 25.3, 30.0),
  (109, 'Ethanol', 70.0, 0.9997, 32.0, 0.0, 0.0),
  (110, 'Ethanol', 70.0, 0.993, 29.3, 4.0, 5.0),
  (111, 'Ethanol', 70.0, 0.9863, 26.0, 8.1, 10.0),
  (112, 'Ethanol', 70.0, 0.9798, 21.8, 12.2, 15.0),
  (113, 'Ethanol', 70.0, 0.9733, 16.8, 16.5, 20.0),
  (114, 'Ethanol', 70.0, 0.9669, 11.0, 20.8, 25.0),
  (115, 'Ethanol', 70.0, 0.9606, 4.2, 25.3, 30.0);

-- Transducer output (VDC) to pressure (psi), 0.5-4.5 V in 0.25 V steps, on the same linear
-- slopes and offsets as PressureTransducerType.kt. Lookups take the nearest value.
INSERT INTO pressure_transducer_conversions (id, sensor, vdc, suction_pressure, discharge_pressure) VALUES
  (1, 'Danfoss', 0.5, -14.7, -14.7),
  (2, 'Danfoss', 0.75, -0.2, 30.6),
  (3, 'Danfoss', 1.0, 14.3, 76.0),
  (4, 'Danfoss', 1.25, 28.8, 121.3),
  (5, 'Danfoss', 1.5, 43.3, 166.6),
  (6, 'Danfoss', 1.75, 57.8, 211.9),
  (7, 'Danfoss', 2.0, 72.3, 257.2),
  (8, 'Danfoss', 2.25, 86.8, 302.6),
  (9, 'Danfoss', 2.5, 101.3, 347.9),
  (10, 'Danfoss', 2.75, 115.8, 393.2),
  (11, 'Danfoss', 3.0, 130.3, 438.5),
  (12, 'Danfoss', 3.25, 144.8, 483.9),
  (13, 'Danfoss', 3.5, 159.3, 529.2),
  (14, 'Danfoss', 3.75, 173.9, 574.5),
  (15, 'Danfoss', 4.0, 188.4, 619.8),
  (16, 'Danfoss', 4.25, 202.9, 665.2),
  (17, 'Danfoss', 4.5, 217.4, 710.5),
  (18, 'Saginomiya', 0.5, 0.0, 0.0),
  (19, 'Saginomiya', 0.75, 18.1, 45.3),
  (20, 'Saginomiya', 1.0, 36.3, 90.6),
  (21, 'Saginomiya', 1.25, 54.4, 136.0),
  (22, 'Saginomiya', 1.5, 72.5, 181.3),
  (23, 'Saginomiya', 1.75, 90.6, 226.6),
  (24, 'Saginomiya', 2.0, 108.8, 271.9),
  (25, 'Saginomiya', 2.25, 126.9, 317.3),
  (26, 'Saginomiya', 2.5, 145.0, 362.6),
  (27, 'Saginomiya', 2.75, 163.2, 407.9),
  (28, 'Saginomiya', 3.0, 181.3, 453.2),
  (29, 'Saginomiya', 3.25, 199.4, 498.6),
  (30, 'Saginomiya', 3.5, 217.6, 543.9),
  (31, 'Saginomiya', 3.75, 235.7, 589.2),
  (32, 'Saginomiya', 4.0, 253.8, 634.5),
  (33, 'Saginomiya', 4.25, 271.9, 679.9),
  (34, 'Saginomiya', 4.5, 290.1, 725.2),
  (35, 'Sanhua', 0.5, 0.0, 0.0),
  (36, 'Sanhua', 0.75, 18.1, 45.3),
  (37, 'Sanhua', 1.0, 36.3, 90.6),
  (38, 'Sanhua', 1.25, 54.4, 136.0),
  (39, 'Sanhua', 1.5, 72.5, 181.3),
  (40, 'Sanhua', 1.75, 90.6, 226.6),
  (41, 'Sanhua', 2.0, 108.8, 271.9),
  (42, 'Sanhua', 2.25, 126.9, 317.3),
  (43, 'Sanhua', 2.5, 145.0, 362.6),
  (44, 'Sanhua', 2.75, 163.2, 407.9),
  (45, 'Sanhua', 3.0, 181.3, 453.2),
  (46, 'Sanhua', 3.25, 199.4, 498.6),
  (47, 'Sanhua', 3.5, 217.6, 543.9),
  (48, 'Sanhua', 3.75, 235.7, 589.2),
  (49, 'Sanhua', 4.0, 253.8, 634.5),
  (50, 'Sanhua', 4.25, 271.9, 679.9),
  (51, 'Sanhua', 4.5, 290.1, 725.2);

-- Symptom table for the auto symptom diagnosis screen. Values are lower case 'high', 'low' or
-- 'normal'; the screen filters on 'high'/'low' and treats a normal reading as no filter.
INSERT INTO auto_diagnosis (id, possible_cause, head_pressure, suction_pressure, compressor_amp_draw, superheat, subcooling, air_temp_differential, water_temp_differential) VALUES
  (1, 'Refrigerant undercharge (heating)', 'low', 'low', 'low', 'high', 'low', 'low', 'low'),
  (2, 'Refrigerant overcharge (heating)', 'high', 'high', 'high', 'low', 'high', 'high', 'normal'),
  (3, 'Low airflow: dirty filter, blower or duct restriction (heating)', 'high', 'normal', 'high', 'normal', 'high', 'high', 'low'),
  (4, 'Low water flow or air in the loop (heating)', 'low', 'low', 'low', 'high', 'normal', 'low', 'high'),
  (5, 'Water coil scaled or fouled (heating)', 'low', 'low', 'low', 'normal', 'low', 'low', 'low'),
  (6, 'Restricted metering device or filter drier (heating)', 'high', 'low', 'low', 'high', 'high', 'low', 'low'),
  (7, 'Reversing valve leaking internally (heating)', 'low', 'high', 'low', 'high', 'low', 'low', 'low'),
  (8, 'Compressor valves leaking / inefficient compressor (heating)', 'low', 'high', 'low', 'normal', 'low', 'low', 'low'),
  (9, 'Loop too cold: undersized loop or low antifreeze (heating)', 'low', 'low', 'low', 'normal', 'normal', 'low', 'low'),
  (10, 'Non-condensable gas in the system (heating)', 'high', 'normal', 'high', 'normal', 'low', 'normal', 'normal'),
  (11, 'Refrigerant undercharge (cooling)', 'low', 'low', 'low', 'high', 'low', 'low', 'low'),
  (12, 'Refrigerant overcharge (cooling)', 'high', 'high', 'high', 'low', 'high', 'low', 'normal'),
  (13, 'Low airflow: dirty filter, blower or duct restriction (cooling)', 'low', 'low', 'low', 'low', 'normal', 'high', 'low'),
  (14, 'Low water flow or air in the loop (cooling)', 'high', 'high', 'high', 'normal', 'low', 'low', 'high'),
  (15, 'Water coil scaled or fouled (cooling)', 'high', 'high', 'high', 'normal', 'low', 'low', 'low'),
  (16, 'Restricted metering device or filter drier (cooling)', 'low', 'low', 'low', 'high', 'high', 'low', 'low'),
  (17, 'Reversing valve leaking internally (cooling)', 'low', 'high', 'low', 'high', 'low', 'low', 'low'),
  (18, 'Compressor valves leaking / inefficient compressor (cooling)', 'low', 'high', 'low', 'normal', 'low', 'low', 'low'),
  (19, 'Loop too warm: undersized loop or high EWT (cooling)', 'high', 'high', 'high', 'normal', 'normal', 'low', 'normal'),
  (20, 'Non-condensable gas in the system (cooling)', 'high', 'normal', 'high', 'normal', 'low', 'normal', 'normal');

-- Startup checklists. A unit gets the type named in unit_types.startup_checklist_type, type 1
-- when its model is not listed.
INSERT INTO unit_startup_checklist_types (checklist_type_id, title, description, notes) VALUES
  (1, 'Water-to-Air Unit Startup', 'Startup checklist for single stage and dual capacity water-to-air units.', 'Record readings in each mode after 10 minutes of run time.'),
  (2, '7 Series Variable Speed Startup', 'Startup checklist for variable speed water-to-air units.', 'Use the AID Tool VS manual operation screen to hold a fixed compressor speed.');

INSERT INTO unit_startup_checklist_parent (id, checklist_type, title, display_order) VALUES
  (1, 1, 'Pre-Power Inspection', 1),
  (2, 1, 'Electrical', 2),
  (3, 1, 'Water Loop', 3),
  (4, 1, 'Operation Checks', 4),
  (5, 2, 'Pre-Power Inspection', 1),
  (6, 2, 'Electrical and Controls', 2),
  (7, 2, 'Water Loop and Pump', 3),
  (8, 2, 'Variable Speed Operation', 4);

-- help_text is Markdown, help_video a URI opened with ACTION_VIEW, help_image an asset path.
INSERT INTO unit_startup_checklist_child (id, parent_checklist_id, item_order, title, help_text, help_video, help_image) VALUES
  (1, 1, 1, 'Unit is level and sits on a vibration pad', NULL, NULL, NULL),
  (2, 1, 2, 'Shipping brackets and packaging removed', 'Remove the compressor shipping bracket if fitted.', NULL, NULL),
  (3, 1, 3, 'Condensate drain trapped and pitched away from the unit', 'Trap the drain once, **not** twice, and slope it at least 1/4 in. per foot.', NULL, 'startup_checklist/img/placeholder.png'),
  (4, 1, 4, 'Clean air filter installed', NULL, NULL, NULL),
  (5, 2, 1, 'Line voltage within the nameplate range', 'Measure at the unit disconnect with the unit off and again running.', NULL, NULL),
  (6, 2, 2, 'Wire and breaker sizes match the nameplate', NULL, NULL, NULL),
  (7, 2, 3, 'Thermostat wiring checked', NULL, NULL, NULL),
  (8, 2, 4, 'Ground connection secure', NULL, NULL, NULL),
  (9, 3, 1, 'Loop flushed and purged of air', 'Flush until no air bubbles return, then pressurize the loop.', 'https://www.example.com/videos/loop-flush-and-purge.mp4', NULL),
  (10, 3, 2, 'Antifreeze level verified', 'Check the freeze point with a hydrometer or refractometer.', NULL, NULL),
  (11, 3, 3, 'Water flow set to about 3 gpm per ton', NULL, NULL, NULL),
  (12, 3, 4, 'Water coil pressure drop recorded', NULL, NULL, NULL),
  (13, 4, 1, 'Heating: EWT, LWT, EAT and LAT recorded', NULL, NULL, NULL),
  (14, 4, 2, 'Cooling: EWT, LWT, EAT and LAT recorded', NULL, NULL, NULL),
  (15, 4, 3, 'Readings compared with the operating parameters', 'Open Performance Diagnostics > Water and Air Review.', NULL, NULL),
  (16, 4, 4, 'Thermostat operation explained to the homeowner', NULL, NULL, NULL),
  (17, 5, 1, 'Unit is level and sits on a vibration pad', NULL, NULL, NULL),
  (18, 5, 2, 'Shipping brackets and packaging removed', NULL, NULL, NULL),
  (19, 5, 3, 'Condensate drain trapped and pitched away from the unit', NULL, NULL, 'startup_checklist/img/placeholder.png'),
  (20, 5, 4, 'Clean air filter installed', NULL, NULL, NULL),
  (21, 6, 1, 'Line voltage within the nameplate range', NULL, NULL, NULL),
  (22, 6, 2, 'VS drive communicating with the ABC', 'Check VS Drive Details in the AID Tool.', NULL, NULL),
  (23, 6, 3, 'AXB board present and communicating', NULL, NULL, NULL),
  (24, 6, 4, 'Sensor readings plausible (EWT, LWT, pressures)', NULL, NULL, NULL),
  (25, 7, 1, 'Loop flushed and purged of air', 'Flush until no air bubbles return, then pressurize the loop.', 'https://www.example.com/videos/loop-flush-and-purge.mp4', NULL),
  (26, 7, 2, 'VS pump minimum and maximum speeds set', NULL, NULL, NULL),
  (27, 7, 3, 'Antifreeze level verified', NULL, NULL, NULL),
  (28, 8, 1, 'Cooling at speed 9: superheat and subcooling within range', 'Use Charge Assist for the targets.', NULL, NULL),
  (29, 8, 2, 'Heating at speed 12: superheat and subcooling within range', NULL, NULL, NULL),
  (30, 8, 3, 'Blower airflow checked at low and high speed', NULL, NULL, NULL),
  (31, 8, 4, 'Water and air temperature changes within range', NULL, NULL, NULL);
