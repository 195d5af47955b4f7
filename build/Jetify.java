/*
 * Rewrites the given jars in place so that class files refer to androidx names instead of
 * android/support/ names. Each class entry passes through rewrite, which runs every Utf8 constant
 * through map, and every other entry is copied unchanged. The result goes to a .tmp file beside
 * the jar. That file replaces the jar only if at least one class changed; otherwise it is deleted.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

/**
 * A small jetifier: SmartRefreshLayout's served AARs still name the old support library
 * (android.support.*), which Gradle builds rewrite to androidx on the fly. This rewrites those
 * names in the class files' constant pools, in place, for the classes.jar files given.
 * usage: java Jetify.java <classes.jar>...
 */
public class Jetify {
    // specific classes first, then package prefixes
    static final String[][] MAP = {
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/annotation/", "androidx/annotation/"},
    };

    public static void main(String[] args) throws IOException {
        for (String jar : args) {
            Path in = Paths.get(jar), tmp = Paths.get(jar + ".tmp");
            int changed = 0;
            // New entries carry only the name, so the output uses ZipOutputStream's default
            // compression and drops the original entry metadata.
            try (ZipFile zf = new ZipFile(in.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                for (ZipEntry e : Collections.list(zf.entries())) {
                    byte[] data = zf.getInputStream(e).readAllBytes();
                    if (e.getName().endsWith(".class")) {
                        byte[] n = rewrite(data);
                        // A reference comparison is enough, because rewrite returns the very same
                        // array when nothing changed.
                        if (n != data) changed++;
                        data = n;
                    }
                    out.putNextEntry(new ZipEntry(e.getName()));
                    out.write(data);
                    out.closeEntry();
                }
            }
            if (changed > 0) Files.move(tmp, in, StandardCopyOption.REPLACE_EXISTING);
            else Files.delete(tmp);
            // Prints the jar's parent directory name as well, to tell apart jars with the same
            // file name.
            System.out.println("jetify: " + in.getFileName() + " (" + in.getParent().getFileName() + "): " + changed + " classes");
        }
    }

    /** Rewrites the Utf8 constants of a class file; returns the same array when nothing changes. */
    static byte[] rewrite(byte[] c) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(c.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        out.writeInt(in.readInt());       // magic
        out.writeInt(in.readInt());       // minor, major
        // The constant-pool count is one more than the number of slots, so the loop runs over
        // indices 1 to count-1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // readUTF and writeUTF use the same u2 length prefix and modified UTF-8 as
                    // class-file Utf8 constants, so the length is recomputed for the new name.
                    String s = in.readUTF(), t = map(s);
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                }
                case 3, 4 -> out.writeInt(in.readInt());
                // Long and Double constants occupy two pool slots, so i skips the extra one.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                // These tags carry one u2 index; the case below covers tags with two u2 fields,
                // copied as one int.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // A method handle is a u1 reference kind followed by a u2 index.
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                default -> throw new IOException("unknown constant tag " + tag);
            }
        }
        if (!changed) return c;
        // Everything after the pool is copied as is; constant indices stay valid because no
        // constants are added or removed.
        in.transferTo(out);
        return buf.toByteArray();
    }

    /**
     * Replaces each android/support/ occurrence using the first MAP entry that matches at that
     * position, so a class entry beats a package prefix. For example,
     * android/support/v4/view/ViewPager$Listener becomes
     * androidx/viewpager/widget/ViewPager$Listener, not androidx/core/view/ViewPager$Listener.
     */
    static String map(String s) {
        if (!s.contains("android/support/")) return s;
        StringBuilder b = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            int j = s.indexOf("android/support/", i);
            if (j < 0) { b.append(s, i, s.length()); break; }
            b.append(s, i, j);
            String hit = null;
            for (String[] m : MAP) if (s.startsWith(m[0], j)) { hit = m[0]; b.append(m[1]); break; }
            // An occurrence that no entry covers stops the whole run instead of leaving an old
            // name in the class.
            if (hit == null) throw new IllegalStateException("no androidx name for " + s.substring(j));
            i = j + hit.length();
        }
        return b.toString();
    }
}
