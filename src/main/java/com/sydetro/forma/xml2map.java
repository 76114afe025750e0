package com.sydetro.forma;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Parses an XML string into nested Maps: an element with child elements becomes a Map of its
 * children (a repeated name keeps the last one), an element without children becomes its trimmed
 * text. The result holds the root element under its own name.
 */
public class xml2map extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.sydetro.forma.xml2map");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", xml2map.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String  _class_globals() throws Exception{
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public Map  _parse(String _xml) throws Exception{
// Malformed XML makes the parser throw, so no map is returned.
Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(_xml))).getDocumentElement();
Map m = new Map();
m.Initialize();
m.Put(root.getTagName(), toValue(root));
return m;
}
private Object toValue(Element e) {
Map m = null;
for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
// Text, comments and whitespace between child elements are skipped, so text mixed with child
// elements is lost.
if (n.getNodeType() != Node.ELEMENT_NODE) continue;
if (m == null) {
m = new Map();
m.Initialize();
}
// A later sibling with the same name replaces the earlier one.
m.Put(((Element) n).getTagName(), toValue((Element) n));
}
// An element without child elements yields its trimmed text, so an empty element gives "".
return m == null ? e.getTextContent().trim() : m.getObject();
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
