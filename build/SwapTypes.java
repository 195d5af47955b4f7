import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * aapt v1 insists that type 0x01 of a package is attr, but the committed R classes put anim at
 * 0x7f01 and attr at 0x7f03. PublicXml therefore pins the two types the other way round, and this
 * step swaps type ids A and B of package 0x7f everywhere after aapt: in resources.arsc (type
 * strings, type chunks, references, bag keys and parents), in every compiled XML of the apk, and in
 * the generated library R classes. Entry indices are untouched, so every id ends up as committed.
 * usage: java SwapTypes.java <apk> <generated-r-dir> <A> <B>
 */
public class SwapTypes {
    /**
     * Type ids to exchange, taken from the command line. swap is symmetric in them.
     */
    static int a, b;

    public static void main(String[] args) throws IOException {
        Path apk = Paths.get(args[0]);
        a = Integer.decode(args[2]);
        b = Integer.decode(args[3]);
        Path tmp = Paths.get(args[0] + ".tmp");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] data = in.getInputStream(e).readAllBytes();
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) table(buf);
                else if (data.length > 8 && buf.getShort(0) == 0x0003) xml(buf);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // ZipOutputStream needs size, compressed size and CRC before a stored entry.
                // Deflated entries get them computed.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    n.setSize(data.length);
                    n.setCompressedSize(data.length);
                    n.setCrc(crc.getValue());
                }
                out.putNextEntry(n);
                out.write(data);
                out.closeEntry();
            }
        }
        Files.move(tmp, apk, StandardCopyOption.REPLACE_EXISTING);
        // Only literal ids of package 0x7f with eight hex digits are rewritten in the generated R
        // sources.
        Pattern id = Pattern.compile("0x7f([0-9a-fA-F]{2})([0-9a-fA-F]{4})");
        try (var s = Files.walk(Paths.get(args[1]))) {
            for (Path p : s.filter(f -> f.toString().endsWith("R.java")).toList()) {
                Matcher m = id.matcher(Files.readString(p));
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, String.format("0x%08x", swap(Integer.parseUnsignedInt(m.group(1) + m.group(2), 16) | 0x7f000000)));
                m.appendTail(sb);
                Files.writeString(p, sb.toString());
            }
        }
        System.out.printf("swapped types 0x%02x and 0x%02x of package 0x7f%n", a, b);
    }

    static int swap(int id) {
        // Other packages and types come back unchanged, and the entry index always does. With a=1
        // and b=3, 0x7f010002 becomes 0x7f030002.
        if ((id >>> 24) != 0x7f) return id;
        int t = (id >>> 16) & 0xff;
        if (t == a) t = b; else if (t == b) t = a; else return id;
        return (id & 0xff00ffff) | (t << 16);
    }

    /** Res_value: size u16, res0 u8, dataType u8, data u32. References and attributes carry ids. */
    static void value(ByteBuffer buf, int pos) {
        // dataType 1 and 7 are references and 2 and 8 are attributes. Other types carry no id.
        int type = buf.get(pos + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) buf.putInt(pos + 4, swap(buf.getInt(pos + 4)));
    }

    static void table(ByteBuffer buf) {
        // Top-level chunks follow the table header, and only package chunks hold anything to swap.
        int pos = buf.getShort(2);
        while (pos < buf.limit()) {
            int type = buf.getShort(pos) & 0xffff, size = buf.getInt(pos + 4);
            if (type == 0x0200) pkg(buf, pos, size);
            pos += size;
        }
    }

    static void pkg(ByteBuffer buf, int start, int size) {
        if (buf.getInt(start + 8) != 0x7f) return;
        // The type string pool offset follows the package id (4 bytes) and the 128-char name (256
        // bytes).
        int typeStrings = start + buf.getInt(start + 8 + 4 + 256);
        // type string i names type i+1: swap the offsets of the two names
        int offsets = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
        int oa = offsets + 4 * (a - 1), ob = offsets + 4 * (b - 1);
        // Swapping offsets rather than strings leaves the pool's string data untouched.
        int x = buf.getInt(oa);
        buf.putInt(oa, buf.getInt(ob));
        buf.putInt(ob, x);
        int pos = start + (buf.getShort(start + 2) & 0xffff);
        while (pos < start + size) {
            int type = buf.getShort(pos) & 0xffff, header = buf.getShort(pos + 2) & 0xffff, chunk = buf.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks both carry the type id at +8.
            if (type == 0x0202 || type == 0x0201) {
                int id = buf.get(pos + 8) & 0xff;
                if (id == a) buf.put(pos + 8, (byte) b); else if (id == b) buf.put(pos + 8, (byte) a);
            }
            if (type == 0x0201) {
                // The offsets below are read as a dense 32-bit array with one slot per entry.
                if ((buf.get(pos + 9) & 0x03) != 0) throw new IllegalStateException("sparse or 16-bit type chunks are not handled");
                int count = buf.getInt(pos + 12), entries = pos + buf.getInt(pos + 16);
                for (int i = 0; i < count; i++) {
                    int off = buf.getInt(pos + header + 4 * i);
                    // -1 marks an entry absent in this configuration.
                    if (off == -1) continue;
                    int e = entries + off, esize = buf.getShort(e) & 0xffff, flags = buf.getShort(e + 2);
                    // A complex entry holds its parent at +8, its pair count at +12, and 12-byte
                    // key/value pairs after its header. A simple entry is followed by one
                    // Res_value.
                    if ((flags & 0x0001) != 0) {
                        buf.putInt(e + 8, swap(buf.getInt(e + 8)));          // parent
                        int n = buf.getInt(e + 12);
                        for (int j = 0, m = e + esize; j < n; j++, m += 12) {
                            buf.putInt(m, swap(buf.getInt(m)));              // bag key (attr id)
                            value(buf, m + 4);
                        }
                    } else {
                        value(buf, e + esize);
                    }
                }
            }
            pos += chunk;
        }
    }

    static void xml(ByteBuffer buf) {
        int pos = buf.getShort(2) & 0xffff;
        while (pos < buf.limit()) {
            int type = buf.getShort(pos) & 0xffff, header = buf.getShort(pos + 2) & 0xffff, size = buf.getInt(pos + 4);
            if (type == 0x0180) {
                // The resource map gives an attribute id for each leading name string, so every
                // word is an id.
                for (int i = pos + header; i < pos + size; i += 4) buf.putInt(i, swap(buf.getInt(i)));
            } else if (type == 0x0102) {
                // ext is the attribute extension after the node header: attributeStart at +8,
                // attributeSize at +10, count at +12.
                int ext = pos + header;
                int start = buf.getShort(ext + 8) & 0xffff, asize = buf.getShort(ext + 10) & 0xffff, count = buf.getShort(ext + 12) & 0xffff;
                // Each attribute's typed value sits 12 bytes in, after namespace, name and raw
                // value.
                for (int i = 0; i < count; i++) value(buf, ext + start + i * asize + 12);
            } else if (type == 0x0104) {
                // A CDATA node's typed value follows its 4-byte data string reference.
                value(buf, pos + header + 4);
            }
            pos += size;
        }
    }
}
