-- The content database asset female-database.mysql, built by tools/android-res.sh with sqlite3.
-- Schema, version and identity hash are those of FemaleDatabase_Impl (Room version 8).
-- Media paths are relative to the media host the app is set to.
PRAGMA user_version = 8;
CREATE TABLE `exercise_table` (`e_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `e_preview_url` TEXT NOT NULL, `e_video_url` TEXT NOT NULL, `e_short_name` TEXT NOT NULL, `e_type_id` INTEGER NOT NULL, `e_repeat_type` TEXT NOT NULL, FOREIGN KEY(`e_id`) REFERENCES `exercise_type_table`(`t_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE UNIQUE INDEX `index_exercise_table_e_short_name` ON `exercise_table` (`e_short_name`);
CREATE INDEX `index_exercise_table_e_type_id` ON `exercise_table` (`e_type_id`);
CREATE TABLE `exercise_translation_table` (`e_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `e_t_name` TEXT NOT NULL, `e_t_description` TEXT NOT NULL, `e_t_exercise_id` INTEGER NOT NULL, `e_t_lang` TEXT NOT NULL, FOREIGN KEY(`e_t_exercise_id`) REFERENCES `exercise_table`(`e_id`) ON UPDATE NO ACTION ON DELETE CASCADE );
CREATE UNIQUE INDEX `index_exercise_translation_table_e_t_exercise_id_e_t_lang` ON `exercise_translation_table` (`e_t_exercise_id`, `e_t_lang`);
CREATE INDEX `index_exercise_translation_table_e_t_lang` ON `exercise_translation_table` (`e_t_lang`);
CREATE INDEX `index_exercise_translation_table_e_t_exercise_id` ON `exercise_translation_table` (`e_t_exercise_id`);
CREATE INDEX `index_exercise_translation_table_e_t_name_e_t_lang` ON `exercise_translation_table` (`e_t_name`, `e_t_lang`);
CREATE INDEX `index_exercise_translation_table_e_t_description_e_t_lang` ON `exercise_translation_table` (`e_t_description`, `e_t_lang`);
CREATE TABLE `workout_table` (`w_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `w_repeats` TEXT NOT NULL, `w_exercise_id` INTEGER NOT NULL, `w_program_id` INTEGER NOT NULL, `w_sequence` INTEGER NOT NULL, `w_day` INTEGER NOT NULL, FOREIGN KEY(`w_exercise_id`) REFERENCES `exercise_table`(`e_id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`w_program_id`) REFERENCES `program_table`(`p_id`) ON UPDATE CASCADE ON DELETE CASCADE );
CREATE INDEX `index_workout_table_w_sequence_w_day_w_program_id` ON `workout_table` (`w_sequence`, `w_day`, `w_program_id`);
CREATE INDEX `index_workout_table_w_sequence_w_day` ON `workout_table` (`w_sequence`, `w_day`);
CREATE INDEX `index_workout_table_w_program_id` ON `workout_table` (`w_program_id`);
CREATE INDEX `index_workout_table_w_sequence_w_program_id` ON `workout_table` (`w_sequence`, `w_program_id`);
CREATE INDEX `index_workout_table_w_exercise_id` ON `workout_table` (`w_exercise_id`);
CREATE TABLE `program_table` (`p_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_program_name` TEXT NOT NULL, `p_image_url` TEXT NOT NULL);
CREATE UNIQUE INDEX `index_program_table_p_program_name` ON `program_table` (`p_program_name`);
CREATE TABLE `exercise_type_table` (`t_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `t_t_type_name` TEXT NOT NULL, `t_t_image_url` TEXT NOT NULL);
CREATE UNIQUE INDEX `index_exercise_type_table_t_t_type_name` ON `exercise_type_table` (`t_t_type_name`);
CREATE TABLE `exercise_type_translation_table` (`e_t_t_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `e_t_t_name` TEXT NOT NULL, `e_t_lang` TEXT NOT NULL, `e_t_type_id` INTEGER NOT NULL, FOREIGN KEY(`e_t_type_id`) REFERENCES `exercise_type_table`(`t_t_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE UNIQUE INDEX `index_exercise_type_translation_table_e_t_lang_e_t_type_id` ON `exercise_type_translation_table` (`e_t_lang`, `e_t_type_id`);
CREATE INDEX `index_exercise_type_translation_table_e_t_type_id` ON `exercise_type_translation_table` (`e_t_type_id`);
CREATE INDEX `index_exercise_type_translation_table_e_t_lang` ON `exercise_type_translation_table` (`e_t_lang`);
CREATE TABLE `program_translation_table` (`p_t_e_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `p_t_e_name` TEXT NOT NULL, `p_t_e_description` TEXT NOT NULL, `p_t_e_lang` TEXT NOT NULL, `p_t_e_program_id` INTEGER NOT NULL, FOREIGN KEY(`p_t_e_program_id`) REFERENCES `program_table`(`p_id`) ON UPDATE NO ACTION ON DELETE NO ACTION );
CREATE INDEX `index_program_translation_table_p_t_e_lang` ON `program_translation_table` (`p_t_e_lang`);
CREATE INDEX `index_program_translation_table_p_t_e_program_id` ON `program_translation_table` (`p_t_e_program_id`);
CREATE INDEX `index_program_translation_table_p_t_e_program_id_p_t_e_lang` ON `program_translation_table` (`p_t_e_program_id`, `p_t_e_lang`);
CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT);
INSERT INTO room_master_table (id, identity_hash) VALUES (42, '3405271df3f7b72a7081be50ee3ca13e');

-- Exercise types; an exercise's id must also be a type id (the foreign key on e_id).
INSERT INTO exercise_type_table (t_t_id, t_t_type_name, t_t_image_url) VALUES
  (1, 'BUTTOCKS', 'media/type/buttocks.jpg'), (2, 'ABS', 'media/type/abs.jpg'),
  (3, 'SHOULDERS', 'media/type/shoulders.jpg'), (4, 'BACK', 'media/type/back.jpg'),
  (5, 'ARMS', 'media/type/arms.jpg'), (6, 'CHEST', 'media/type/chest.jpg'),
  (7, 'STRETCHING', 'media/type/stretching.jpg'), (8, 'WARM_UP', 'media/type/warm_up.jpg'),
  (9, 'REST', 'media/type/rest.jpg');
INSERT INTO exercise_type_translation_table (e_t_t_name, e_t_lang, e_t_type_id) VALUES
  ('Buttocks', 'en', 1), ('Abs', 'en', 2), ('Shoulders', 'en', 3), ('Back', 'en', 4), ('Arms', 'en', 5),
  ('Chest', 'en', 6), ('Stretching', 'en', 7), ('Warm-up', 'en', 8), ('Rest', 'en', 9),
  ('Po', 'de', 1), ('Bauch', 'de', 2), ('Schultern', 'de', 3), ('Rücken', 'de', 4), ('Arme', 'de', 5),
  ('Brust', 'de', 6), ('Dehnen', 'de', 7), ('Aufwärmen', 'de', 8), ('Pause', 'de', 9);

WITH e(id, name, type, repeat) AS (VALUES
  (1, 'squats', 1, 'REPEATS'), (2, 'crunches', 2, 'REPEATS'), (3, 'plank', 2, 'HOLDING'), (4, 'lunges', 1, 'EACH_LEG'),
  (5, 'push_ups', 6, 'REPEATS'), (6, 'jumping_jacks', 8, 'TIME'), (7, 'superman', 4, 'REPEATS'),
  (8, 'side_stretch', 7, 'EACH_SIDE'), (9, 'rest', 9, 'TIME'))
INSERT INTO exercise_table (e_id, e_preview_url, e_video_url, e_short_name, e_type_id, e_repeat_type)
  SELECT id, 'media/preview/' || name || '.jpg', 'media/video/' || name || '.mp4', name, type, repeat FROM e;
-- Descriptions are steps separated by ';'.
INSERT INTO exercise_translation_table (e_t_name, e_t_description, e_t_exercise_id, e_t_lang) VALUES
  ('Squats', 'Stand with feet shoulder-width apart;Lower your hips as if sitting down;Rise back up', 1, 'en'),
  ('Crunches', 'Lie on your back with knees bent;Lift your shoulders off the floor;Lower them slowly', 2, 'en'),
  ('Plank', 'Rest on your forearms and toes;Keep your body in a straight line;Hold the position', 3, 'en'),
  ('Lunges', 'Step forward with one leg;Bend both knees;Push back and change legs', 4, 'en'),
  ('Push-ups', 'Place your hands under your shoulders;Lower your chest to the floor;Push back up', 5, 'en'),
  ('Jumping jacks', 'Jump while spreading your arms and legs;Jump back to the start', 6, 'en'),
  ('Superman', 'Lie on your stomach;Lift your arms and legs;Lower them slowly', 7, 'en'),
  ('Side stretch', 'Stand with feet apart;Reach over your head to one side;Change sides', 8, 'en'),
  ('Rest', 'Sit or lie down;Breathe slowly and deeply', 9, 'en'),
  ('Kniebeugen', 'Stell dich schulterbreit hin;Senke die Hüfte, als ob du dich setzt;Richte dich wieder auf', 1, 'de'),
  ('Bauchpressen', 'Leg dich mit angewinkelten Knien auf den Rücken;Hebe die Schultern vom Boden;Senke sie langsam', 2, 'de'),
  ('Unterarmstütz', 'Stütze dich auf Unterarme und Zehen;Halte den Körper in einer geraden Linie;Halte die Position', 3, 'de'),
  ('Ausfallschritte', 'Mach einen Schritt nach vorn;Beuge beide Knie;Drück dich zurück und wechsle das Bein', 4, 'de'),
  ('Liegestütze', 'Setz die Hände unter die Schultern;Senke die Brust zum Boden;Drück dich wieder hoch', 5, 'de'),
  ('Hampelmann', 'Spring und spreize dabei Arme und Beine;Spring zurück in die Ausgangsstellung', 6, 'de'),
  ('Superman', 'Leg dich auf den Bauch;Hebe Arme und Beine;Senke sie langsam', 7, 'de'),
  ('Seitdehnung', 'Stell dich mit gespreizten Beinen hin;Streck einen Arm über den Kopf zur Seite;Wechsle die Seite', 8, 'de'),
  ('Pause', 'Setz oder leg dich hin;Atme langsam und tief', 9, 'de');

-- One program of each type, in the order of ProgramType.
INSERT INTO program_table (p_program_name, p_image_url)
  SELECT column1, 'media/program/' || column1 || '.jpg' FROM (VALUES
  ('beginner'), ('intermediate'), ('advanced'), ('test_workout'), ('beginner_abs'), ('intermediate_abs'), ('advanced_abs'),
  ('stretching_lite'), ('stretching_pro'), ('weight_loss_beginner'), ('weight_loss_intermediate'), ('weight_loss_advanced'),
  ('old_abs_beginner'), ('old_abs_intermediate'), ('old_abs_advanced'), ('buttocks_beginner'), ('buttocks_intermediate'),
  ('buttocks_advanced'), ('arms_beginner'), ('arms_intermediate'), ('arms_advanced'), ('legs_beginner'), ('legs_intermediate'),
  ('legs_advanced'), ('morning_stretching'), ('evening_stretching'), ('back_stretching'), ('full_body_stretching'),
  ('at_work_stretching'), ('in_drive_stretching'), ('afternoon_stretching'), ('after_bath_stretching'));
INSERT INTO program_translation_table (p_t_e_name, p_t_e_description, p_t_e_lang, p_t_e_program_id)
  SELECT upper(substr(p_program_name, 1, 1)) || replace(substr(p_program_name, 2), '_', ' '),
    'Ten days of exercises with a rest day after every three', 'en', p_id FROM program_table ORDER BY p_id;
INSERT INTO program_translation_table (p_t_e_name, p_t_e_description, p_t_e_lang, p_t_e_program_id)
  SELECT column2, 'Zehn Tage Übungen mit einem Ruhetag nach je drei', 'de', p_id FROM program_table JOIN (VALUES
  ('beginner', 'Anfänger'), ('intermediate', 'Mittelstufe'), ('advanced', 'Fortgeschritten'), ('test_workout', 'Testtraining'),
  ('beginner_abs', 'Bauch Anfänger'), ('intermediate_abs', 'Bauch Mittelstufe'), ('advanced_abs', 'Bauch Fortgeschritten'),
  ('stretching_lite', 'Dehnen leicht'), ('stretching_pro', 'Dehnen Profi'), ('weight_loss_beginner', 'Abnehmen Anfänger'),
  ('weight_loss_intermediate', 'Abnehmen Mittelstufe'), ('weight_loss_advanced', 'Abnehmen Fortgeschritten'),
  ('old_abs_beginner', 'Bauch klassisch Anfänger'), ('old_abs_intermediate', 'Bauch klassisch Mittelstufe'),
  ('old_abs_advanced', 'Bauch klassisch Fortgeschritten'), ('buttocks_beginner', 'Po Anfänger'),
  ('buttocks_intermediate', 'Po Mittelstufe'), ('buttocks_advanced', 'Po Fortgeschritten'), ('arms_beginner', 'Arme Anfänger'),
  ('arms_intermediate', 'Arme Mittelstufe'), ('arms_advanced', 'Arme Fortgeschritten'), ('legs_beginner', 'Beine Anfänger'),
  ('legs_intermediate', 'Beine Mittelstufe'), ('legs_advanced', 'Beine Fortgeschritten'), ('morning_stretching', 'Dehnen am Morgen'),
  ('evening_stretching', 'Dehnen am Abend'), ('back_stretching', 'Rückendehnung'), ('full_body_stretching', 'Ganzkörperdehnung'),
  ('at_work_stretching', 'Dehnen bei der Arbeit'), ('in_drive_stretching', 'Dehnen unterwegs'),
  ('afternoon_stretching', 'Dehnen am Nachmittag'), ('after_bath_stretching', 'Dehnen nach dem Bad')) ON p_program_name = column1
  ORDER BY p_id;

-- Each program: days 0 to 9, four exercises a day; every fourth day is a rest day, which holds the one
-- rest exercise (the daily list tells a rest day by its single exercise).
WITH RECURSIVE d(day) AS (SELECT 0 UNION ALL SELECT day + 1 FROM d WHERE day < 9),
  s(seq) AS (SELECT 1 UNION ALL SELECT seq + 1 FROM s WHERE seq < 4)
INSERT INTO workout_table (w_repeats, w_exercise_id, w_program_id, w_sequence, w_day)
  SELECT json_object('from', CASE WHEN e_repeat_type IN ('TIME', 'HOLDING') THEN 30 ELSE 10 + day % 3 * 2 END,
    'repeat_type', e_repeat_type, 'sets', 1 + seq % 2, 'to', 0), e_id, p_id, seq, day
  FROM program_table, d, s JOIN exercise_table ON e_id = CASE WHEN day % 4 = 3 THEN 9 ELSE (p_id + day + seq) % 8 + 1 END
  WHERE day % 4 != 3 OR seq = 1 ORDER BY p_id, day, seq;
