// Stand-in for agraham's ByteConverter library (agraham.byteconverter.ByteConverter): string to bytes in a charset
package anywheresoftware.b4a.agraham.byteconverter;

public class ByteConverter {
    public byte[] StringToBytes(String s, String encoding) throws java.io.UnsupportedEncodingException {
        return s.getBytes(encoding);
    }
}
