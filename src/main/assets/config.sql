-- config.db: the main settings list (amconfig._generate_settings, setting_tab._buildfromcursor)
-- and where each value is kept (overrider). tab.parent is the key of a tab; standard.parent links a row to it.
-- view: simple|label|edit_text|plus_minus|switch|check_box|choice_single|choice_multi; value: hint or "; " separated options.
-- extra: "-f password-" etc. (settingslist input type); privilege: 1 everyone, 3 admin.
-- storing.method: manager (preference "name"), mmap (ftpsettings.map key "name") or NULL; scope A company, U user.
CREATE TABLE tab (parent TEXT PRIMARY KEY, title TEXT, enabled INTEGER, color TEXT, ord INTEGER);
CREATE TABLE standard (ID TEXT PRIMARY KEY, parent TEXT, ord INTEGER, view TEXT, title TEXT, description TEXT DEFAULT '',
 extra TEXT DEFAULT '', enabled INTEGER DEFAULT 1, privilege INTEGER DEFAULT 1, logo BLOB, value TEXT DEFAULT '');
CREATE TABLE storing (ID TEXT PRIMARY KEY, "default" TEXT, method TEXT, name TEXT, kind TEXT, scope TEXT);
INSERT INTO tab VALUES ('common', 'Generale', 1, '#1565C0', 1), ('printer', 'Stampa', 1, '#2E7D32', 2),
 ('acq', 'Acquisizione', 1, '#6A1B9A', 3), ('ftp', 'Connessione FTP', 1, '#EF6C00', 4), ('map', 'Mappe', 1, '#00838F', 5);
INSERT INTO standard (ID, parent, ord, view, title, description, extra, value) VALUES
 ('common_backup', 'common', 1, 'simple', 'Backup e ripristino', 'Salva o ripristina il database', '', ''),
 ('common_assistance', 'common', 2, 'simple', 'Assistenza', 'Apre il sito dell''assistenza', '', ''),
 ('common_license', 'common', 3, 'simple', 'Licenza', 'Stato e attivazione della licenza', '', ''),
 ('printer_paper', 'printer', 1, 'choice_single', 'Formato carta', 'Carta A4 o stampante termica', '',
  'Carta A4; Termica 3 pollici; Termica 4 pollici; Termica 5 pollici; Termica 6 pollici'),
 ('printer_driver', 'printer', 2, 'choice_single', 'Driver stampante termica', 'App che riceve la stampa', '', ''),
 ('printer_join', 'printer', 3, 'switch', 'Modulo continuo', 'Stampa senza salto pagina', '', ''),
 ('acq_bt', 'acq', 1, 'choice_single', 'Lettore Bluetooth', 'Lettore di codici a barre associato', '', ''),
 ('ftp_address', 'ftp', 1, 'edit_text', 'Indirizzo server', 'Server FTP principale', '', 'ftp.esempio.it'),
 ('ftp_address2', 'ftp', 2, 'edit_text', 'Indirizzo alternativo', 'Server FTP di riserva', '', 'ftp2.esempio.it'),
 ('ftp_folder', 'ftp', 3, 'edit_text', 'Cartella', 'Cartella sul server', '', '/'),
 ('ftp_port', 'ftp', 4, 'edit_text', 'Porta', 'Porta del server', '-f port-', '21'),
 ('ftp_user', 'ftp', 5, 'edit_text', 'Utente', 'Nome utente FTP', '', 'utente'),
 ('ftp_password', 'ftp', 6, 'edit_text', 'Password', 'Password FTP', '-f password-', 'password'),
 ('ftp_passive', 'ftp', 7, 'switch', 'Modalità passiva', 'Connessione FTP passiva', '', ''),
 ('ftp_pingoff', 'ftp', 8, 'switch', 'Salta ping', 'Non verifica il server con un ping', '', ''),
 ('map_search', 'map', 1, 'simple', 'Geolocalizza clienti', 'Cerca le coordinate degli indirizzi mancanti', '', '');
INSERT INTO storing VALUES
 ('printer_paper', 'Carta A4', NULL, '', 'text', 'A'),
 ('printer_driver', '', 'manager', 'drivertermica', 'text', 'A'),
 ('printer_join', 'False', 'manager', 'ModuloContinuo', 'bool', 'A'),
 ('acq_bt', '', 'manager', 'BTSPPNAME', 'text', 'U'),
 ('ftp_address', '', 'mmap', 'domain', 'text', 'A'),
 ('ftp_address2', '', 'mmap', 'domain2', 'text', 'A'),
 ('ftp_folder', '', 'mmap', 'folder', 'text', 'A'),
 ('ftp_port', '21', 'mmap', 'porta', 'text', 'A'),
 ('ftp_user', '', 'mmap', 'user', 'text', 'A'),
 ('ftp_password', '', 'mmap', 'pass', 'text', 'A'),
 ('ftp_passive', 'True', 'mmap', 'pasmode', 'bool', 'A'),
 ('ftp_pingoff', 'True', 'mmap', 'ftp_pingoff', 'bool', 'A');
