-- BarCode.db (globalbarcode): AIM symbology identifiers (Code without the leading "]"; Name as the code asks,
-- RNG_Name as a Ranger scanner reports the type) and GS1 application identifiers
-- (MinLenght NULL = fixed length MaxLenght; otherwise variable, up to MaxLenght, ended by FNC1).
PRAGMA user_version = 1;
CREATE TABLE AIM (Name TEXT PRIMARY KEY, Code TEXT, Supported INTEGER, RNG_Name TEXT);
CREATE TABLE GS1 (Code TEXT PRIMARY KEY, MinLenght INTEGER, MaxLenght INTEGER, Type TEXT);
INSERT INTO AIM VALUES ('EAN128', 'C1', 1, 'GS1-128'), ('EAN13', 'E0', 1, 'EAN-13'), ('EAN8', 'E4', 1, 'EAN-8'),
 ('CODE39', 'A0', 1, 'Code 39'), ('CODE128', 'C0', 0, 'Code 128'), ('ITF', 'I0', 0, 'Interleaved 2 of 5'),
 ('QRCODE', 'Q1', 0, 'QR Code'), ('DATAMATRIX', 'd2', 0, 'GS1 DataMatrix');
INSERT INTO GS1 VALUES ('00', NULL, 18, 'N'), ('01', NULL, 14, 'N'), ('02', NULL, 14, 'N'), ('10', 1, 20, 'AN'),
 ('11', NULL, 6, 'DATE'), ('12', NULL, 6, 'DATE'), ('13', NULL, 6, 'DATE'), ('15', NULL, 6, 'DATE'),
 ('16', NULL, 6, 'DATE'), ('17', NULL, 6, 'DATE'), ('20', NULL, 2, 'N'), ('21', 1, 20, 'AN'), ('22', 1, 20, 'AN'),
 ('240', 1, 30, 'AN'), ('241', 1, 30, 'AN'), ('250', 1, 30, 'AN'), ('251', 1, 30, 'AN'), ('30', 1, 8, 'N'),
 ('37', 1, 8, 'N'), ('400', 1, 30, 'AN'), ('401', 1, 30, 'AN'), ('403', 1, 30, 'AN'), ('420', 1, 20, 'AN'),
 ('421', 4, 12, 'AN'), ('422', NULL, 3, 'N'), ('7003', NULL, 10, 'N'), ('8005', NULL, 6, 'N'), ('90', 1, 30, 'AN');
-- weights and measures 310n..369n: six digits with n decimals
WITH RECURSIVE m(k) AS (VALUES (310) UNION ALL SELECT k + 1 FROM m WHERE k < 369), d(n) AS (VALUES (0) UNION ALL SELECT n + 1 FROM d WHERE n < 5)
INSERT INTO GS1 SELECT k || n, NULL, 6, 'N' || n FROM m, d WHERE k NOT IN (317, 318, 319, 338, 339, 358, 359);
-- amounts 390n..393n (393n starts with a 3-digit currency) and company internal 91..99
WITH RECURSIVE d(n) AS (VALUES (0) UNION ALL SELECT n + 1 FROM d WHERE n < 9)
INSERT INTO GS1 SELECT p || n, 1, l, 'N' || n FROM d, (SELECT '390' p, 15 l UNION ALL SELECT '391', 18 UNION ALL SELECT '392', 15 UNION ALL SELECT '393', 18);
WITH RECURSIVE c(k) AS (VALUES (91) UNION ALL SELECT k + 1 FROM c WHERE k < 99) INSERT INTO GS1 SELECT k, 1, 90, 'AN' FROM c;
