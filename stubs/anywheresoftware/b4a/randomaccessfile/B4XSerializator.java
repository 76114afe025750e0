// Stand-in for B4A RandomAccessFile library (randomaccessfile.B4XSerializator): object graph to bytes and back with Java serialization
package anywheresoftware.b4a.randomaccessfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class B4XSerializator {
    public byte[] ConvertObjectToBytes(Object o) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Java serialization here; B4A uses its own cross-platform B4X format, so bytes from one
        // do not read in the other.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) { out.writeObject(o); }
        return bytes.toByteArray();
    }
    public Object ConvertBytesToObject(byte[] data) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)) {
            @Override
            protected Class<?> resolveClass(java.io.ObjectStreamClass d) throws IOException, ClassNotFoundException {
                return Class.forName(d.getName(), false, B4XSerializator.class.getClassLoader());
            }
        }) {
            return in.readObject();
        }
    }
}
