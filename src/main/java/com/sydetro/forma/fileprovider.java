/*
 * Prepares a private folder for sharing and builds content URIs for files in it. _initialize
 * creates the folder "shared" under the app's files directory and stores its absolute path.
 * _getfileuri resolves a file name against that path through FileProvider, using the package name
 * plus ".provider" as authority. _setfileuriasintentdata puts that URI on an intent and grants
 * read access. _initialize must run first, or _sharedfolder is still empty.
 */
package com.sydetro.forma;

import android.net.Uri;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Shares files with other apps through the manifest's androidx FileProvider
 * (authority <package>.provider): files copied into sharedfolder get content:// URIs.
 */
public class fileprovider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.fileprovider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", fileprovider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _sharedfolder = "";
public String  _class_globals() throws Exception{
_sharedfolder = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
File f = new File(ba.context.getFilesDir(), "shared");
// The result of mkdirs is not checked, so an existing folder is simply reused.
f.mkdirs();
_sharedfolder = f.getAbsolutePath();
return "";
}
public Object  _getfileuri(String _filename) throws Exception{
// FileProvider throws IllegalArgumentException when the file lies outside the paths configured for
// this authority.
return androidx.core.content.FileProvider.getUriForFile(ba.context, ba.context.getPackageName() + ".provider", new File(_sharedfolder, _filename));
}
public String  _setfileuriasintentdata(IntentWrapper _intent,String _filename) throws Exception{
_intent.getObject().setData((Uri) _getfileuri(_filename));
// Without this flag the receiving app cannot open the content URI.
_intent.getObject().addFlags(android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
