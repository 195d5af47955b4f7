/*
 * Generates data-binding classes for layouts under src/main/res/layout. main first loads the id
 * tables of the two committed R classes into rNames, which every pkgOf lookup reads. It then calls
 * generate for each layout file in sorted order. generate skips a layout unless its root tag is
 * layout/NAME_0 and no binding class for it exists under src/main/java. For the rest it gives each
 * view with an id a slot in the array that mapBindings fills: 0 for the root, N for a view tagged
 * binding_N, and otherwise the next number past the highest tag. binding and impl then write the
 * abstract class and its Impl from those slots.
 */
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Writes the data-binding classes that the first commit lacks, as the data binding compiler
 * would: for each layout under src/main/res/layout whose root carries
 * android:tag="layout/NAME_0" and whose binding is not in src/main/java, an abstract NameBinding
 * with a public final field per view with an id (an include gives the included layout's binding)
 * and NameBindingImpl, which maps them with sViewsWithIds. The package is that of the committed R
 * class holding the layout. An include must sit directly under the root or under a view tagged
 * android:tag="binding_N", as the compiler leaves it.
 * usage: java GenBindings.java <basedir> <out-dir>
 */
public class GenBindings {
    /**
     * The Android attribute namespace; getAttributeNS only finds attributes under it because parse
     * turns on namespace awareness.
     */
    static final String A = "http://schemas.android.com/apk/res/android";
    /**
     * Pairs of package name and R source path, relative to base; the order sets which package
     * pkgOf returns first when no package is preferred.
     */
    static final String[][] R_FILES = {
        {"com.wellelor.bidding", "src/main/java/com/wellelor/bidding/R.java"},
        {"com.normenex.lib", "src/main/java/com/normenex/lib/R.java"}};
    /**
     * Simple tag names that viewType places in android.view instead of android.widget.
     */
    static final Set<String> VIEW_PKG = Set.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView");
    /**
     * Kept as a LinkedHashMap so the fallback search in pkgOf follows R_FILES order.
     */
    static final Map<String, Map<String, Set<String>>> rNames = new LinkedHashMap<>(); // pkg -> type -> names
    static Path base;

    /**
     * One generated field: index is its position in the bindings array, rPkg is the package whose
     * R holds the id, and include names the included binding layout or is null for a plain view.
     */
    record Slot(int index, String field, String type, String rPkg, String id, String include) {}

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]);
        Path out = Paths.get(args[1]);
        // Must run before any generate call, since pkgOf reads rNames and would otherwise find
        // nothing.
        for (String[] r : R_FILES) rNames.put(r[0], readR(base.resolve(r[1])));
        // Clears earlier output so bindings of layouts that no longer qualify are not left behind.
        deleteTree(out);
        Path dir = base.resolve("src/main/res/layout");
        int n = 0;
        if (Files.isDirectory(dir)) {
            List<Path> files = new ArrayList<>();
            // Sorting makes the generation order, and so the stderr messages, the same on every
            // run.
            try (var s = Files.list(dir)) { s.filter(p -> p.toString().endsWith(".xml")).sorted().forEach(files::add); }
            for (Path f : files) if (generate(f, out)) n++;
        }
        System.out.println("bindings: " + n + " layouts generated");
    }

    /**
     * Scans line by line: a "class X {" line sets the current type, and each later "public static
     * int NAME = " line adds NAME under it. For example, the nested class id collects the id
     * names. Lines seen before any class line are dropped because type is still null.
     */
    static Map<String, Set<String>> readR(Path f) throws IOException {
        Map<String, Set<String>> m = new HashMap<>();
        Pattern c = Pattern.compile("class (\\w+) \\{"), v = Pattern.compile("public static int (\\w+) = ");
        String type = null;
        for (String line : Files.readAllLines(f)) {
            Matcher cm = c.matcher(line);
            if (cm.find()) { type = cm.group(1); continue; }
            Matcher vm = v.matcher(line);
            if (vm.find() && type != null) m.computeIfAbsent(type, k -> new HashSet<>()).add(vm.group(1));
        }
        return m;
    }

    static String pkgOf(String type, String name) {
        return pkgOf(type, name, null);
    }

    /** The package of the R class holding type/name, the preferred one first. */
    static String pkgOf(String type, String name, String preferred) {
        // The preferred package wins when its R holds the name, so a layout's ids resolve to the
        // layout's own R even if the other R declares the same name.
        if (preferred != null && rNames.get(preferred).getOrDefault(type, Set.of()).contains(name)) return preferred;
        for (var e : rNames.entrySet()) if (e.getValue().getOrDefault(type, Set.of()).contains(name)) return e.getKey();
        return null;
    }

    /**
     * Drops each underscore and uppercases the character after it; upper only decides the first
     * character. For example, ("item_user_row", true) gives ItemUserRow and ("btn_ok", false)
     * gives btnOk.
     */
    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        boolean up = upper;
        for (char ch : s.toCharArray()) {
            if (ch == '_') { up = true; continue; }
            b.append(up ? Character.toUpperCase(ch) : ch);
            up = false;
        }
        return b.toString();
    }

    static Element parse(Path f) throws Exception {
        var dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        // Namespace awareness is required here; without it the getAttributeNS reads of android:id
        // and android:tag would all return empty.
        return dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement();
    }

    /**
     * Returns the empty string when the attribute is absent, so callers can compare it without a
     * null check.
     */
    static String rootTag(Element e) { return e.getAttributeNS(A, "tag"); }

    static String idName(Element e) {
        String id = e.getAttributeNS(A, "id");
        if (id.startsWith("@+id/")) return id.substring(5);
        if (id.startsWith("@id/")) return id.substring(4);
        return null;
    }

    /**
     * For a <view class=...> element the class attribute is the type. A dotted name counts as
     * fully qualified. Otherwise, for example, TextView maps to android.widget.TextView,
     * SurfaceView to android.view.SurfaceView and WebView to android.webkit.WebView.
     */
    static String viewType(Element e) {
        String t = e.getTagName();
        if (t.equals("view")) t = e.getAttribute("class");
        if (t.contains(".")) return t;
        if (VIEW_PKG.contains(t)) return "android.view." + t;
        if (t.equals("WebView")) return "android.webkit.WebView";
        return "android.widget." + t;
    }

    static boolean generate(Path file, Path out) throws Exception {
        String name = file.getFileName().toString().replace(".xml", "");
        Element root = parse(file);
        // A layout without the layout/NAME_0 root tag is not a binding layout; returning false
        // keeps it out of the count printed by main.
        if (!rootTag(root).equals("layout/" + name + "_0")) return false;
        String pkg = pkgOf("layout", name);
        // Every binding layout must appear in one committed R class, since the package of the
        // generated classes comes from it.
        if (pkg == null) throw new IllegalStateException(name + ": no R class holds this layout");
        String cls = camel(name, true) + "Binding";
        // A committed binding class takes precedence, and none is generated for that layout.
        if (Files.exists(base.resolve("src/main/java/" + pkg.replace('.', '/') + "/databinding/" + cls + ".java")))
            return false;

        List<Slot> slots = new ArrayList<>();
        List<Element> all = new ArrayList<>();
        // Lists the elements in document order, including include elements but not their contents.
        collect(root, all);
        // Slot 0 is the root, so numbering starts at 1. After the loop, next is one past the
        // highest tag: tags binding_1 and binding_3 give next 4, so untagged id views get 4, 5 and
        // so on.
        int next = 1;
        Map<Element, Integer> tagged = new HashMap<>();
        for (Element e : all) {
            String tag = e.getAttributeNS(A, "tag");
            // The root is excluded even if it carries a binding_N tag, because it always takes
            // slot 0.
            if (e != root && tag.matches("binding_\\d+")) {
                int i = Integer.parseInt(tag.substring(8));
                tagged.put(e, i);
                next = Math.max(next, i + 1);
            }
        }
        for (Element e : all) {
            String id = idName(e);
            boolean include = e.getTagName().equals("include");
            if (id == null && !include) continue;
            // An include needs an id to become a field, so it is skipped here the same way as an
            // element with neither.
            if (id == null) continue; // an include without id is not bound
            String idPkg = pkgOf("id", id, pkg);
            if (idPkg == null) {
                System.err.println("bindings: " + name + ": id " + id + " is in no committed R class; no field");
                continue;
            }
            // Because next is past every tag, an untagged view never shares an index with a tagged
            // view.
            int index = e == root ? 0 : tagged.containsKey(e) ? tagged.get(e) : next++;
            String type = viewType(e), incl = null;
            if (include) {
                // Turns layout="@layout/header" into the file name header.
                String layout = e.getAttribute("layout").replace("@layout/", "");
                String lp = pkgOf("layout", layout);
                Path lf = base.resolve("src/main/res/layout/" + layout + ".xml");
                if (lp == null || !Files.exists(lf)) throw new IllegalStateException(name + ": include of missing layout " + layout);
                Element ir = parse(lf);
                // An included binding layout is typed as its binding class; any other included
                // layout is typed as the root view of that layout.
                if (rootTag(ir).equals("layout/" + layout + "_0")) {
                    type = lp + ".databinding." + camel(layout, true) + "Binding";
                    incl = layout;
                    Node parent = e.getParentNode();
                    // parentIndex only searches the root and tagged views for the include's
                    // parent, so any other placement is rejected here.
                    if (parent != root && !tagged.containsKey(parent))
                        throw new IllegalStateException(name + ": include " + id + " must sit under the root or a view tagged binding_N");
                } else {
                    type = viewType(ir);
                }
            }
            slots.add(new Slot(index, camel(id, false), type, idPkg, id, incl));
        }
        // The array size passed to mapBindings and IncludedLayouts; next is always at least 1, so
        // the max keeps that bound.
        int count = Math.max(next, 1);
        // Sorting by field name fixes one parameter order, which binding's constructor and impl's
        // super call both follow.
        slots.sort(Comparator.comparing(Slot::field));
        String dir = pkg.replace('.', '/') + "/databinding/";
        Files.createDirectories(out.resolve(dir));
        Files.writeString(out.resolve(dir + cls + ".java"), binding(pkg, cls, name, slots));
        Files.writeString(out.resolve(dir + cls + "Impl.java"), impl(pkg, cls, root, tagged, slots, count));
        return true;
    }

    /**
     * Does not descend into includes, since their children belong to the included layout's own
     * binding.
     */
    static void collect(Element e, List<Element> all) {
        all.add(e);
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element ce && !ce.getTagName().equals("include")) collect(ce, all);
            else if (c instanceof Element ce) all.add(ce);
    }

    static String binding(String pkg, String cls, String layout, List<Slot> slots) {
        StringBuilder b = new StringBuilder();
        b.append("package ").append(pkg).append(".databinding;\n\n")
         .append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n")
         .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n")
         .append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n")
         .append("import ").append(pkg).append(".R;\n\n")
         .append("/** Generated by build/GenBindings.java from res/layout/").append(layout).append(".xml. */\n")
         .append("public abstract class ").append(cls).append(" extends ViewDataBinding {\n");
        for (Slot s : slots) b.append("  @NonNull\n  public final ").append(s.type).append(' ').append(s.field).append(";\n\n");
        b.append("  protected ").append(cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (Slot s : slots) b.append(",\n      ").append(s.type).append(' ').append(s.field);
        b.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (Slot s : slots) b.append("    this.").append(s.field).append(" = ").append(s.field).append(";\n");
        b.append("  }\n\n")
         .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater,\n")
         .append("      @Nullable ViewGroup root, boolean attachToRoot) {\n")
         .append("    return ViewDataBinding.<").append(cls).append(">inflateInternal(inflater, R.layout.").append(layout)
         .append(", root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n\n")
         .append("  @NonNull\n  public static ").append(cls).append(" inflate(@NonNull LayoutInflater inflater) {\n")
         .append("    return inflate(inflater, null, false);\n  }\n\n")
         .append("  public static ").append(cls).append(" bind(@NonNull View view) {\n")
         .append("    return (").append(cls).append(") bind(DataBindingUtil.getDefaultComponent(), view, R.layout.")
         .append(layout).append(");\n  }\n}\n");
        return b.toString();
    }

    /**
     * Builds the Impl class. Its static block describes which array slots hold includes and which
     * views mapBindings finds by id. Its constructors map the views and pass them to the abstract
     * class. The generated class declares no variables, so the remaining overrides only track
     * dirty flags and forward calls to the included bindings.
     */
    static String impl(String pkg, String cls, Element root, Map<Element, Integer> tagged, List<Slot> slots, int count) {
        List<Slot> includes = slots.stream().filter(s -> s.include != null).toList();
        StringBuilder b = new StringBuilder();
        b.append("package ").append(pkg).append(".databinding;\n\n")
         .append("import android.util.SparseIntArray;\nimport android.view.View;\n")
         .append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n\n")
         .append("public class ").append(cls).append("Impl extends ").append(cls).append(" {\n")
         .append("  @Nullable\n  private static final IncludedLayouts sIncludes;\n")
         .append("  @Nullable\n  private static final SparseIntArray sViewsWithIds;\n  static {\n");
        if (includes.isEmpty()) b.append("    sIncludes = null;\n");
        else {
            b.append("    sIncludes = new IncludedLayouts(").append(count).append(");\n");
            // group the includes by the slot of their parent view
            Map<Integer, List<Slot>> byParent = new TreeMap<>();
            // Includes are grouped by the slot of the view that contains them; a TreeMap keeps the
            // setIncludes calls in ascending parent order.
            for (Slot s : includes) byParent.computeIfAbsent(parentIndex(root, tagged, s), k -> new ArrayList<>()).add(s);
            for (var e : byParent.entrySet()) {
                List<Slot> l = e.getValue();
                // Sorting by index keeps the layout-name, index and layout-id arrays aligned in
                // slot order.
                l.sort(Comparator.comparingInt(Slot::index));
                b.append("    sIncludes.setIncludes(").append(e.getKey()).append(",\n        new String[] {")
                 .append(String.join(", ", l.stream().map(s -> "\"" + s.include + "\"").toList()))
                 .append("},\n        new int[] {")
                 .append(String.join(", ", l.stream().map(s -> String.valueOf(s.index)).toList()))
                 .append("},\n        new int[] {")
                 .append(String.join(", ", l.stream().map(s -> pkgOf("layout", s.include) + ".R.layout." + s.include).toList()))
                 .append("});\n");
            }
        }
        b.append("    sViewsWithIds = new SparseIntArray();\n");
        // Lists only plain views found by id: includes, the root at slot 0 and tagged views are
        // excluded because mapBindings reaches those by other means.
        for (Slot s : slots)
            if (s.include == null && s.index != 0 && !tagged.containsValue(s.index))
                b.append("    sViewsWithIds.put(").append(s.rPkg).append(".R.id.").append(s.id).append(", ").append(s.index).append(");\n");
        b.append("  }\n\n")
         .append("  public ").append(cls).append("Impl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {\n")
         .append("    this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(count).append(", sIncludes, sViewsWithIds));\n  }\n\n")
         .append("  private ").append(cls).append("Impl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {\n")
         .append("    super(bindingComponent, root, 0");
        // Casts each array element to its field type in the same sorted order as the abstract
        // constructor's parameters.
        for (Slot s : slots) b.append(",\n        (").append(s.type).append(") bindings[").append(s.index).append(']');
        // After mapping, the binding tags on the root and tagged views are cleared.
        b.append(");\n    ((View) bindings[0]).setTag(null);\n");
        for (int i : new TreeSet<>(tagged.values())) b.append("    ((View) bindings[").append(i).append("]).setTag(null);\n");
        for (Slot s : includes) b.append("    setContainedBinding(this.").append(s.field).append(");\n");
        b.append("    setRootTag(root);\n    invalidateAll();\n  }\n\n")
         .append("  @Override\n  public void invalidateAll() {\n    synchronized (this) {\n      mDirtyFlags = 0x1L;\n    }\n");
        for (Slot s : includes) b.append("    ").append(s.field).append(".invalidateAll();\n");
        b.append("    requestRebind();\n  }\n\n")
         .append("  @Override\n  public boolean hasPendingBindings() {\n    synchronized (this) {\n      if (mDirtyFlags != 0) return true;\n    }\n");
        for (Slot s : includes) b.append("    if (").append(s.field).append(".hasPendingBindings()) return true;\n");
        b.append("    return false;\n  }\n\n")
         .append("  @Override\n  public boolean setVariable(int variableId, @Nullable Object variable) {\n    return true;\n  }\n\n")
         .append("  @Override\n  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {\n")
         .append("    super.setLifecycleOwner(lifecycleOwner);\n");
        for (Slot s : includes) b.append("    ").append(s.field).append(".setLifecycleOwner(lifecycleOwner);\n");
        b.append("  }\n\n")
         .append("  @Override\n  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n    return false;\n  }\n\n")
         .append("  @Override\n  protected void executeBindings() {\n    synchronized (this) {\n      mDirtyFlags = 0;\n    }\n");
        for (Slot s : includes) b.append("    executeBindingsOn(").append(s.field).append(");\n");
        // The dirty flags start with all bits set, so hasPendingBindings reports true until
        // executeBindings first clears them.
        b.append("  }\n\n  private long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
        return b.toString();
    }

    /**
     * Returns the tag index of the tagged view that directly contains the include with this id, or
     * 0 for the root otherwise.
     */
    static int parentIndex(Element root, Map<Element, Integer> tagged, Slot s) {
        for (Element e : tagged.keySet()) if (hasInclude(e, s.id)) return tagged.get(e);
        return 0;
    }

    /**
     * Checks direct children only, which matches the placement rule generate enforces.
     */
    static boolean hasInclude(Element parent, String id) {
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling())
            if (c instanceof Element ce && ce.getTagName().equals("include") && id.equals(idName(ce))) return true;
        return false;
    }

    /**
     * Sorting the walk in reverse puts each child before its parent, so every directory is already
     * empty when it is deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (var s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(x);
        }
    }
}
