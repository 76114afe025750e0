-- Schema of format.db: gestionedb copies every table into mdata.db (CREATE TABLE IF NOT EXISTS)
-- and upgrades mdata.db when its PRAGMA user_version is below this one.
-- Keep "CREATE TABLE" spelled exactly so; a table's own name must not occur elsewhere in its statement.
PRAGMA user_version = 1;
CREATE TABLE aziende (codice TEXT PRIMARY KEY, codaz TEXT, descrizione TEXT, logost TEXT, logoprintst TEXT, logo BLOB, logoprint BLOB);
CREATE TABLE param (codaz TEXT, codpar TEXT, despar TEXT, valpar TEXT, PRIMARY KEY (codaz, codpar));
CREATE TABLE user (codice TEXT PRIMARY KEY, psw TEXT, flagadmin TEXT);
CREATE TABLE agenti (coduser TEXT, codaz TEXT, codage TEXT, ragsocage TEXT, coddepo TEXT, PRIMARY KEY (codaz, codage));
CREATE TABLE tbvarie (codaz TEXT, tiporec TEXT, codice TEXT, descrizione TEXT, PRIMARY KEY (codaz, tiporec, codice));
CREATE TABLE tbnume (codaz TEXT, classe TEXT, settore TEXT, numero INTEGER DEFAULT 0, desclasse TEXT, PRIMARY KEY (codaz, classe, settore));
CREATE TABLE tbupdate (nomefile TEXT, dataexp TEXT, oraexp TEXT, stato TEXT);
CREATE TABLE tbiva (codaz TEXT, codice TEXT, descrizione TEXT, flagesente TEXT, perciva REAL, PRIMARY KEY (codaz, codice));
CREATE TABLE pagamenti (codaz TEXT, codice TEXT, descrizione TEXT, PRIMARY KEY (codaz, codice));
CREATE TABLE fornitori (codaz TEXT, codfornitore TEXT, ragsoc TEXT, PRIMARY KEY (codaz, codfornitore));
CREATE TABLE articoli (codaz TEXT, codart TEXT, descrizione TEXT, desaggiuntiva TEXT, desestesa TEXT, um TEXT,
 prezzo1 REAL DEFAULT 0, prezzo2 REAL DEFAULT 0, prezzo3 REAL DEFAULT 0, prezzo4 REAL DEFAULT 0, prezzo5 REAL DEFAULT 0,
 perciva REAL, esiva TEXT, imgst TEXT, img BLOB, giacenza REAL DEFAULT 0, giacenzaudw REAL, nart INTEGER,
 categoria TEXT, famiglia TEXT, raggruppamento TEXT, fornitore TEXT, attivo INTEGER DEFAULT 1, catalogo TEXT,
 pzconfezione REAL, fmu INTEGER DEFAULT 0, PRIMARY KEY (codaz, codart));
CREATE TABLE sinarticoli (codaz TEXT, codart TEXT, sinonimo TEXT, lotto TEXT, matricola TEXT, contenitore TEXT, qta REAL, tipobarcode TEXT,
 PRIMARY KEY (codaz, codart, sinonimo));
CREATE TABLE giacenze (codaz TEXT, codart TEXT, coddepo TEXT, giacenza REAL DEFAULT 0, giacenza_iniziale REAL, giacenza_finale REAL,
 giacenza_data TEXT DEFAULT '', giacenza_ora TEXT, giacenza_finale_data TEXT DEFAULT '', giacenza_finale_ora TEXT, PRIMARY KEY (codaz, codart, coddepo));
CREATE TABLE lotti (codaz TEXT, codart TEXT, coddepo TEXT, matricola TEXT, lotto TEXT, contenitore TEXT, giacenza REAL DEFAULT 0,
 scadenza TEXT, scadenzast TEXT, PRIMARY KEY (codaz, codart, coddepo, lotto, contenitore, matricola));
CREATE TABLE inventario (codaz TEXT, coddepo TEXT, codart TEXT, qta REAL);
CREATE TABLE clienti (codaz TEXT, codcliente TEXT, ragsoc TEXT, ragsoc_estesa TEXT, codfiscale TEXT, partiva TEXT, indirizzo TEXT,
 loc TEXT, prov TEXT, cap TEXT, stato TEXT, esiva TEXT, codpag TEXT, listino TEXT, tel TEXT, fax TEXT, cellulare TEXT, mail TEXT,
 pec TEXT, web TEXT, note TEXT, other_info TEXT, attivo INTEGER DEFAULT 1, settore TEXT, zona TEXT, giro TEXT, saldoco REAL,
 codicealt TEXT, codagente TEXT, sconto REAL, stampaprezzi TEXT, desblocco TEXT, cod_fatturazione TEXT, cod_univoco TEXT,
 latit REAL, longit REAL, inviato INTEGER, fmu INTEGER DEFAULT 0, PRIMARY KEY (codaz, codcliente));
CREATE TABLE posizioni (Indirizzo TEXT PRIMARY KEY, Latitudine REAL, Longitudine REAL, Disponibile TEXT);
CREATE TABLE prezziario (codaz TEXT, codcliente TEXT, codart TEXT, codpag TEXT, cdlist TEXT, data INTEGER, prezzo REAL,
 sconto1 REAL, sconto2 REAL, sconto3 REAL, lotto TEXT, codagente TEXT, da_qta REAL, a_qta REAL, da_data INTEGER, a_data INTEGER,
 last_qty REAL, fmu INTEGER DEFAULT 0);
CREATE TABLE clipartape (codaz TEXT, codcliente TEXT, id TEXT, tiporec TEXT, flagda TEXT, data INTEGER, documento TEXT,
 valore REAL DEFAULT 0, incasso REAL DEFAULT 0, keyinc TEXT, codagente TEXT, PRIMARY KEY (codaz, codcliente, id));
CREATE TABLE testainc (codaz TEXT, key TEXT, data INTEGER, codcliente TEXT, datast TEXT, incasso REAL DEFAULT 0, note TEXT, metodo TEXT,
 PRIMARY KEY (codaz, key));
CREATE TABLE testadoc (codaz TEXT, classe TEXT, documento TEXT, datadoc INTEGER, datast TEXT, codcliente TEXT, codagente TEXT,
 user TEXT, datacons TEXT, note TEXT, note_agg TEXT, abmodif TEXT, totimponibile REAL DEFAULT 0, totimposta REAL DEFAULT 0,
 acconto REAL DEFAULT 0, inviato INTEGER, PRIMARY KEY (codaz, classe, documento));
CREATE TABLE cordoc (codaz TEXT, classe TEXT, documento TEXT, id TEXT, codart TEXT, descrizione TEXT, qta REAL DEFAULT 0,
 prezzo REAL DEFAULT 0, PRIMARY KEY (codaz, classe, documento, id));
CREATE TABLE pick_cor (codaz TEXT, classe TEXT, documento TEXT, n_riga TEXT, ref_classe TEXT, ref_doc TEXT, ref_riga TEXT,
 cliente TEXT, codart TEXT, descrizione TEXT, qta_target REAL, data_consegna TEXT, deposito TEXT, ubicazione TEXT, lotto TEXT,
 contenitore TEXT, PRIMARY KEY (codaz, classe, documento, n_riga));
CREATE TABLE override (azienda TEXT, user TEXT, param TEXT, value TEXT, UNIQUE (azienda, user, param));
