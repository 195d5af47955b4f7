/*
 * Pins the resources that exist under src/main/res to the ids in the committed R classes. It first
 * reads both R classes into a map of type to field name to id. It then walks src/main/res to
 * collect which resources exist, keyed by R field name. Finally it copies the tree to OUT and
 * writes values/public.xml with one public entry for each present resource that has a committed
 * id.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Copies src/main/res to OUT and writes OUT/values/public.xml, which pins every resource that
 * exists under src/main/res to the id the committed R classes (app and library) give it.
 * aapt v1 wants attr as type 0x01, where the committed R classes put anim: the two are pinned
 * the other way round here and SwapTypes swaps them back in the built apk.
 * usage: java PublicXml.java <basedir> <out-res-dir>
 */
public class PublicXml {
    static final String[] R_FILES = {
        "src/main/java/com/wellelor/bidding/R.java", "src/main/java/com/normenex/lib/R.java"};
    static final Pattern CLASS = Pattern.compile("class (\\w+) \\{");
    /**
     * Values may be hex or decimal; Long.decode accepts both forms.
     */
    static final Pattern FIELD = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
    static final Pattern VALUE = Pattern.compile(
        "<(color|string|dimen|style|attr|integer|bool|array|string-array|integer-array|plurals|item)\\b([^>]*)>");
    static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]+)\"");
    static final Pattern TYPE = Pattern.compile("\\btype=\"([^\"]+)\"");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");

    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args[0]), res = base.resolve("src/main/res"), out = Paths.get(args[1]);
        // type -> R field name -> id, from the committed R classes
        Map<String, Map<String, Long>> ids = new TreeMap<>();
        for (String f : R_FILES) {
            String type = null;
            for (String line : Files.readAllLines(base.resolve(f))) {
                Matcher c = CLASS.matcher(line);
                if (c.find()) { type = c.group(1); continue; }
                Matcher m = FIELD.matcher(line);
                // Styleable fields are skipped because their values index attribute arrays and are
                // not resource ids.
                if (m.find() && type != null && !type.equals("styleable"))
                    ids.computeIfAbsent(type, k -> new TreeMap<>()).put(m.group(1), Long.decode(m.group(2)));
            }
        }
        // type -> R field name -> resource name, for what exists under src/main/res
        Map<String, Map<String, String>> present = new TreeMap<>();
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                    // The type is the directory name before its first hyphen, so drawable-hdpi
                    // counts as drawable.
                    String dir = p.getParent().getFileName().toString(), type = dir.split("-")[0];
                    String file = p.getFileName().toString();
                    if (!type.equals("values")) {
                        // Strips the extension, treating .9.png as one: btn.9.png and icon.png
                        // give btn and icon.
                        add(present, type, file.replaceAll("\\.(9\\.png|[a-z0-9]+)$", ""));
                    }
                    if (!file.endsWith(".xml")) continue;
                    String text = Files.readString(p);
                    // Any XML file, values included, can declare new ids with @+id/.
                    Matcher m = NEW_ID.matcher(text);
                    while (m.find()) add(present, "id", m.group(1));
                    if (!type.equals("values")) continue;
                    Matcher v = VALUE.matcher(text);
                    while (v.find()) {
                        Matcher n = NAME.matcher(v.group(2));
                        if (!n.find()) continue;
                        String t = v.group(1);
                        if (t.equals("item")) {
                            Matcher ty = TYPE.matcher(v.group(2));
                            // An item with a type attribute declares a resource of that type; one
                            // without is skipped here.
                            if (!ty.find()) continue; // style items
                            t = ty.group(1);
                        }
                        // string-array and integer-array share the R type array.
                        if (t.endsWith("array")) t = "array";
                        // An attr named android:... refers to a framework attribute, so the app's
                        // R holds no field for it.
                        if (t.equals("attr") && n.group(1).startsWith("android:")) continue;
                        add(present, t, n.group(1));
                    }
                }
            }
        }
        // copy res and write public.xml
        deleteTree(out);
        Files.createDirectories(out.resolve("values"));
        if (Files.isDirectory(res)) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path p : s.collect(Collectors.toList())) {
                    Path t = out.resolve(res.relativize(p).toString());
                    if (Files.isDirectory(p)) Files.createDirectories(t);
                    else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int n = 0;
        for (var e : present.entrySet()) {
            Map<String, Long> known = ids.getOrDefault(e.getKey(), Map.of());
            for (var r : e.getValue().entrySet()) {
                Long id = known.get(r.getKey());
                // A present resource without a committed id gets no entry, and its id is left to
                // aapt.
                if (id == null) continue;
                long type = (id >> 16) & 0xff;
                // Bits 16 to 23 hold the type, and XOR with 2 maps 0x01 to 0x03 and back. For
                // example, 0x7f010005 is written as 0x7f030005 and 0x7f030012 as 0x7f010012.
                if (type == 0x01 || type == 0x03) id = (id & 0xff00ffffL) | ((type ^ 0x02) << 16);
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", e.getKey(), r.getValue(), id));
                n++;
            }
        }
        sb.append("</resources>\n");
        Files.writeString(out.resolve("values/public.xml"), sb.toString());
        System.out.println("public.xml: " + n + " resources pinned to the committed ids");
    }

    static void add(Map<String, Map<String, String>> present, String type, String name) {
        // The key swaps dots for underscores to match the R field name, so a style Theme.App is
        // found as Theme_App while public.xml keeps Theme.App.
        present.computeIfAbsent(type, k -> new TreeMap<>()).put(name.replace('.', '_'), name);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
