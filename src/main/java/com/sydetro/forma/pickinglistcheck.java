package com.sydetro.forma;

/**
 * Picking-list check module: pickelem reports back through these two globals (how the element
 * dialog ended, and the last element checked).
 */
public class pickinglistcheck {
public static int _returnfrompickelem = 0;
public static int _lastcheckedid = 0;
/**
 * Resets both reporting globals to zero each time the process globals are set up.
 */
public static String  _process_globals() throws Exception{
_returnfrompickelem = 0;
_lastcheckedid = 0;
return "";
}
}
