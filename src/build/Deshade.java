// Deshade: copies a jar, renaming org.jetbrains.kotlin.com.intellij -> com.intellij in every class file's constant pool
// and in META-INF/services names/contents, so kotlin-parcelize-compiler (built for kotlin-compiler-embeddable) runs with
// the plain kotlin-compiler used by kotlin-maven-plugin. Usage: java Deshade.java IN.jar OUT.jar
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.zip.*;

public class Deshade {
    static String fix(String s) {
        return s.replace("org/jetbrains/kotlin/com/intellij/", "com/intellij/")
                .replace("org.jetbrains.kotlin.com.intellij.", "com.intellij.");
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) { System.err.println("usage: java Deshade.java IN.jar OUT.jar"); System.exit(2); }
        int changed = 0;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(args[0]));
             ZipOutputStream out = new ZipOutputStream(new FileOutputStream(args[1]))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                byte[] data = in.readAllBytes(), fixed = data;
                String name = e.getName();
                if (name.endsWith(".class")) fixed = fixClass(data);
                else if (name.startsWith("META-INF/services/"))
                    fixed = fix(new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                if (!java.util.Arrays.equals(data, fixed)) changed++;
                ZipEntry o = new ZipEntry(fix(name));
                o.setTime(e.getTime());
                out.putNextEntry(o);
                out.write(fixed);
                out.closeEntry();
            }
        }
        System.out.println("Deshade: " + changed + " entries rewritten -> " + args[1]);
    }

    static byte[] fixClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());      // magic
        out.writeInt(in.readInt());      // minor + major version
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            int len = switch (tag) {
                case 1 -> { out.writeUTF(fix(in.readUTF())); yield 0; }  // Utf8
                case 7, 8, 16, 19, 20 -> 2;                             // Class, String, MethodType, Module, Package
                case 15 -> 3;                                           // MethodHandle
                case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;                  // Integer, Float, refs, NameAndType, (Invoke)Dynamic
                case 5, 6 -> { i++; yield 8; }                          // Long, Double take two slots
                default -> throw new IOException("bad constant pool tag " + tag + " at #" + i);
            };
            out.write(in.readNBytes(len));
        }
        in.transferTo(out);              // rest of the class is copied unchanged
        out.flush();
        return bos.toByteArray();
    }
}
