package com.sydetro.forma;

/**
 * Module of the original app that is not part of this tree: the other modules only declare
 * fields of its type.
 */
public class dateutilsold {
public static String  _process_globals() throws Exception{
return "";
}
}
