package com.sydetro.forma;

/**
 * Documents module: only its current document class and the price list tied to the customer are
 * read by the present code (cmselart).
 */
public class amdocumenti {
public static String _e_classe = "";
public static String _etlistinoassociato = "";
/**
 * Both become "" rather than null, so readers can compare them without a null check.
 */
public static String  _process_globals() throws Exception{
_e_classe = "";
_etlistinoassociato = "";
return "";
}
}
