// AndroidRes: Maven build helper (JDK-only, run as `java src/build/AndroidRes.java <basedir> <appPackage> <android-all-jar>`).
// Unpacks the AARs listed in target/aar-list/{main,test}.txt into target/aars/, extracts their classes into
// target/classes (test list: target/test-classes), rewrites their res/ so Debian's aapt v1 (framework-res API 29) accepts
// it, runs aapt (-> target/resources.ap_, target/aapt/R.txt) and writes R.java for the app and every library package into
// target/generated-sources/aapt, putting back the newer android attrs that had to be dropped from styleables.
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidRes {
    static final Path AAPT = Path.of("/usr/bin/aapt"), FW = Path.of("/usr/share/android-framework-res/framework-res.apk");
    static Set<String> fwAttrs;
    static final Map<String, Set<String>> removedAttrs = new TreeMap<>(); // styleable -> android attr names dropped

    public static void main(String[] args) throws Exception {
        if (args.length < 3) die("usage: java AndroidRes.java <basedir> <appPackage> <android-all-jar> [<build dir>]");
        Path base = Path.of(args[0]).toAbsolutePath().normalize();
        Path target = args.length > 3 ? Path.of(args[3]).toAbsolutePath() : base.resolve("target");
        String appPkg = args[1];
        if (!Files.isExecutable(AAPT) || !Files.isRegularFile(FW))
            die(AAPT + " or " + FW + " is missing: run `apt-get install -y aapt android-framework-res`");
        fwAttrs = frameworkAttrs();
        deleteTree(target.resolve("aars"));            // always unpack afresh: res are rewritten in place
        List<Path> mainAars = unpack(target, "main.txt", target.resolve("classes"), 0);
        List<Path> testAars = unpack(target, "test.txt", target.resolve("test-classes"), mainAars.size());
        for (Path aar : mainAars) if (hasRes(aar)) fixRes(aar, true);
        for (Path aar : testAars) if (hasRes(aar)) fixRes(aar, false);
        unifyAttrFormats(mainAars);

        List<String> cmd = new ArrayList<>(List.of(AAPT.toString(), "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FW.toString()));
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        for (Path aar : mainAars) if (hasRes(aar)) cmd.addAll(List.of("-S", aar.resolve("res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        Path aaptOut = target.resolve("aapt");
        Files.createDirectories(aaptOut.resolve("java"));
        cmd.addAll(List.of("-J", aaptOut.resolve("java").toString(), "--output-text-symbols", aaptOut.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) die("aapt failed (exit " + p.exitValue() + "):\n" + String.join(" ", cmd) + "\n" + out);
        if (!out.isBlank()) System.out.print(out);
        writeRClasses(target, appPkg, mainAars, Path.of(args[2]));
    }

    static final Pattern ATTR_FORMAT = Pattern.compile("<attr\\b([^>]*?)\\bname=\"([\\w.]+)\"([^>]*?)\\bformat=\"([^\"]*)\"|<attr\\b([^>]*?)\\bformat=\"([^\"]*)\"([^>]*?)\\bname=\"([\\w.]+)\"");

    /** aapt v1 refuses one attr defined by two libraries with different formats (aapt2 merges them): give every
     *  definition the union of the formats. */
    static void unifyAttrFormats(List<Path> aars) throws IOException {
        Map<String, Set<String>> formats = new HashMap<>(), seen = new HashMap<>();
        List<Path> files = new ArrayList<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (var st = Files.walk(res)) { st.filter(f -> f.toString().endsWith(".xml") && isValues(f)).forEach(files::add); }
        }
        for (Path f : files) {
            String src;
            try { src = Files.readString(f); } catch (CharacterCodingException e) { continue; }
            Matcher m = ATTR_FORMAT.matcher(src);
            while (m.find()) {
                String name = m.group(2) != null ? m.group(2) : m.group(8), fmt = m.group(2) != null ? m.group(4) : m.group(6);
                formats.computeIfAbsent(name, k -> new TreeSet<>()).addAll(List.of(fmt.split("\\|")));
                seen.computeIfAbsent(name, k -> new HashSet<>()).add(fmt);
            }
        }
        for (Path f : files) {
            String text;
            try { text = Files.readString(f); } catch (CharacterCodingException e) { continue; }
            String out = replace(ATTR_FORMAT, text, m -> {
                String name = m.group(2) != null ? m.group(2) : m.group(8);
                if (seen.get(name).size() < 2) return m.group();
                String union = String.join("|", formats.get(name));
                return m.group(2) != null ? "<attr" + m.group(1) + "name=\"" + name + "\"" + m.group(3) + "format=\"" + union + "\""
                        : "<attr" + m.group(5) + "format=\"" + union + "\"" + m.group(7) + "name=\"" + name + "\"";
            });
            if (!out.equals(text)) { Files.writeString(f, out); System.out.println("AndroidRes: widened attr formats in " + f); }
        }
    }

    static void die(String msg) { System.err.println("AndroidRes: " + msg); System.exit(1); }

    // ---- 1. unpack ----
    static List<Path> unpack(Path target, String listName, Path classesDir, int index) throws IOException {
        Path list = target.resolve("aar-list").resolve(listName);
        List<Path> dirs = new ArrayList<>();
        if (!Files.exists(list)) return dirs;
        for (String f : Files.readString(list).trim().split(File.pathSeparator)) {
            if (f.isBlank()) continue;
            String name = Path.of(f.trim()).getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = target.resolve("aars").resolve(String.format("%03d-%s", ++index, name));
            try (InputStream in = Files.newInputStream(Path.of(f.trim()))) { unzip(in, dir, false); }
            List<Path> jars = new ArrayList<>(List.of(dir.resolve("classes.jar")));
            if (Files.isDirectory(dir.resolve("libs")))
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.filter(j -> j.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path jar : jars)
                if (Files.isRegularFile(jar)) try (InputStream in = Files.newInputStream(jar)) { unzip(in, classesDir, true); }
            dirs.add(dir);
        }
        return dirs;
    }

    static void unzip(InputStream raw, Path dest, boolean classesOnly) throws IOException {
        dest = dest.toAbsolutePath().normalize();
        Files.createDirectories(dest);
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(raw))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                String n = e.getName();
                if (classesOnly && (n.endsWith("module-info.class") || n.matches("(?i)META-INF/[^/]*\\.(SF|RSA|DSA|EC)"))) continue;
                Path out = dest.resolve(n).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + n);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static boolean hasRes(Path aar) throws IOException {
        Path res = aar.resolve("res");
        if (!Files.isDirectory(res)) return false;
        try (Stream<Path> s = Files.walk(res)) { return s.anyMatch(Files::isRegularFile); }
    }

    // ---- 2. rewrite AAPT2-era res for aapt v1 ----
    static Set<String> frameworkAttrs() throws Exception {
        Process p = new ProcessBuilder(AAPT.toString(), "dump", "resources", FW.toString()).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) die("aapt dump resources " + FW + " failed:\n" + out);
        Set<String> attrs = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(out);
        while (m.find()) attrs.add(m.group(1));
        if (attrs.size() < 1000) die("could not read the attrs of " + FW);
        return attrs;
    }

    static final Pattern VERSION_QUAL = Pattern.compile("-v(\\d+)(?=-|$)"),
            MACRO = Pattern.compile("[ \\t]*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>[ \\t]*\\r?\\n?", Pattern.DOTALL),
            MACRO_REF = Pattern.compile("@macro/([\\w.]+)"),
            ID = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)"),
            FRACTION = Pattern.compile("<dimen(\\s[^>]*)>\\s*([^<]*%)\\s*</dimen>"),
            STYLEABLE = Pattern.compile("(<declare-styleable\\s[^>]*?name=\"([^\"]+)\"[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL),
            ATTR_TAG = Pattern.compile("[ \\t]*<attr\\s[^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>.*?</attr>)[ \\t]*\\r?\\n?", Pattern.DOTALL),
            FORMAT = Pattern.compile("\\s+format=\"[^\"]*\""),
            XML_ATTR = Pattern.compile("\\s+android:(\\w+)\\s*=\\s*\"[^\"]*\""),
            STYLE_ITEM = Pattern.compile("[ \\t]*<item\\s+name=\"android:(\\w+)\"[^>]*?(/>|>.*?</item>)[ \\t]*\\r?\\n?", Pattern.DOTALL);

    static void fixRes(Path aar, boolean record) throws IOException {
        Path res = aar.resolve("res");
        List<String> dropped = new ArrayList<>();
        try (Stream<Path> s = Files.list(res)) {
            for (Path d : s.sorted().toList()) {
                Matcher m = VERSION_QUAL.matcher(d.getFileName().toString());
                while (m.find()) if (Integer.parseInt(m.group(1)) >= 30) { deleteTree(d); dropped.add(d.getFileName().toString()); break; }
            }
        }
        List<Path> xmls;
        try (Stream<Path> s = Files.walk(res)) {
            xmls = s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)
                    && !f.getParent().getFileName().toString().matches("raw(-.*)?")).sorted().toList();
        }
        Map<Path, String> text = new LinkedHashMap<>(), orig = new HashMap<>();
        for (Path f : xmls) {
            try { text.put(f, Files.readString(f)); orig.put(f, text.get(f)); } catch (CharacterCodingException e) { System.out.println("AndroidRes: skipping non-UTF-8 " + f); }
        }
        // 2b: collect and remove macro definitions
        Map<String, String> macros = new HashMap<>();
        for (Map.Entry<Path, String> e : text.entrySet()) {
            if (!isValues(e.getKey())) continue;
            Matcher m = MACRO.matcher(e.getValue());
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
            e.setValue(m.replaceAll(""));
        }
        int[] n = new int[6]; // macro refs, ids, fractions, formats, @id, removed android attrs
        Set<String> badAttrs = new TreeSet<>();
        for (Map.Entry<Path, String> e : text.entrySet()) {
            boolean values = isValues(e.getKey());
            String s = e.getValue();
            s = replace(MACRO_REF, s, m -> { n[0]++; return resolveMacro(m.group(1), macros, 0).replace("\"", "&quot;"); });
            if (values) {
                s = replace(ID, s, m -> { n[1]++; return "<item type=\"id\"" + m.group(1) + "/>"; });
                s = replace(FRACTION, s, m -> { n[2]++; return "<item" + m.group(1) + " type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>"; });
                s = replace(STYLEABLE, s, m -> {
                    String body = replace(ATTR_TAG, m.group(3), a -> {
                        if (!fwAttrs.contains(a.group(1))) {
                            n[5]++; badAttrs.add(a.group(1));
                            if (record) removedAttrs.computeIfAbsent(m.group(2), k -> new TreeSet<>()).add(a.group(1));
                            return "";
                        }
                        String t = FORMAT.matcher(a.group()).replaceAll("");
                        if (!t.equals(a.group())) n[3]++;
                        return t;
                    });
                    return m.group(1) + body + m.group(4);
                });
                s = replace(STYLE_ITEM, s, m -> { if (fwAttrs.contains(m.group(1))) return m.group(); n[5]++; badAttrs.add(m.group(1)); return ""; });
            } else {
                int before = s.length();
                s = s.replace("\"@id/", "\"@+id/");
                n[4] += s.length() - before;
            }
            s = replace(XML_ATTR, s, m -> { if (fwAttrs.contains(m.group(1))) return m.group(); n[5]++; badAttrs.add(m.group(1)); return ""; });
            Matcher left = Pattern.compile("android:attr/(\\w+)").matcher(s);
            while (left.find()) if (!fwAttrs.contains(left.group(1)))
                System.out.println("AndroidRes: WARNING " + e.getKey() + " still refers to android:attr/" + left.group(1));
            if (!s.equals(orig.get(e.getKey()))) Files.writeString(e.getKey(), s);
        }
        StringBuilder sum = new StringBuilder();
        if (!dropped.isEmpty()) sum.append(", dropped ").append(dropped.size()).append(" dirs ").append(dropped);
        if (!macros.isEmpty()) sum.append(", expanded ").append(macros.size()).append(" macros (").append(n[0]).append(" refs)");
        if (n[1] > 0) sum.append(", ").append(n[1]).append(" <id>");
        if (n[2] > 0) sum.append(", ").append(n[2]).append(" fraction dimens");
        if (n[3] > 0) sum.append(", ").append(n[3]).append(" android attr formats removed");
        if (n[4] > 0) sum.append(", ").append(n[4]).append(" @id -> @+id");
        if (n[5] > 0) sum.append(", removed ").append(n[5]).append(" uses of android attrs missing in API 29 ").append(badAttrs);
        System.out.println("AndroidRes: " + aar.getFileName() + (sum.length() == 0 ? ": res unchanged" : ":" + sum.substring(1)));
    }

    static boolean isValues(Path f) { return f.getParent().getFileName().toString().startsWith("values"); }

    static String resolveMacro(String name, Map<String, String> macros, int depth) {
        String v = macros.get(name);
        if (v == null || depth > 20) { System.out.println("AndroidRes: WARNING unknown or cyclic @macro/" + name); return "@macro/" + name; }
        return replace(MACRO_REF, v, m -> resolveMacro(m.group(1), macros, depth + 1));
    }

    static String replace(Pattern p, String s, java.util.function.Function<MatchResult, String> f) {
        return p.matcher(s).replaceAll(m -> Matcher.quoteReplacement(f.apply(m)));
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    }

    // ---- 4. R classes from aapt's R.txt ----
    // type -> name -> value (hex id, decimal index, or "{ 0x.., 0x.. }"), in R.txt order
    static Map<String, Map<String, String>> readRTxt(Path f) throws IOException {
        Map<String, Map<String, String>> r = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            String[] t = line.trim().split("\\s+", 4);
            if (t.length == 4) r.computeIfAbsent(t[1], k -> new LinkedHashMap<>()).put(t[2], t[3]);
        }
        return r;
    }

    static void writeRClasses(Path target, String appPkg, List<Path> aars, Path androidAll) throws Exception {
        Map<String, Map<String, String>> app = readRTxt(target.resolve("aapt/R.txt"));
        putBackAttrs(app.getOrDefault("styleable", new LinkedHashMap<>()), app.getOrDefault("attr", Map.of()), androidAll);
        Path gen = target.resolve("generated-sources/aapt");
        deleteTree(gen);
        writeR(gen, appPkg, app);
        Map<String, Map<String, Map<String, String>>> libs = new TreeMap<>(); // package -> its symbols
        for (Path aar : aars) {
            Path rtxt = aar.resolve("R.txt"), manifest = aar.resolve("AndroidManifest.xml");
            if (!Files.isRegularFile(rtxt) || !Files.isRegularFile(manifest)) continue;
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
            if (!m.find() || m.group(1).equals(appPkg)) continue;
            Map<String, Map<String, String>> lib = libs.computeIfAbsent(m.group(1), k -> new LinkedHashMap<>());
            readRTxt(rtxt).forEach((type, names) -> names.keySet().forEach(name -> {
                String v = app.getOrDefault(type, Map.of()).get(name);
                if (v != null) lib.computeIfAbsent(type, k -> new LinkedHashMap<>()).put(name, v);
            }));
        }
        for (var e : libs.entrySet()) if (!e.getValue().isEmpty()) writeR(gen, e.getKey(), e.getValue());
        System.out.println("AndroidRes: wrote R.java for " + appPkg + " and " + libs.values().stream().filter(v -> !v.isEmpty()).count() + " library packages into " + gen);
    }

    // Inserts the IDs of android attrs dropped in step 2 back into their styleables (sorted like aapt) and renumbers indexes.
    static void putBackAttrs(Map<String, String> styleable, Map<String, String> appAttrs, Path androidAll) throws Exception {
        if (removedAttrs.isEmpty()) return;
        if (!Files.isRegularFile(androidAll)) die("android-all jar not found: " + androidAll);
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            Class<?> attrClass = Class.forName("android.R$attr", true, cl);
            for (var e : removedAttrs.entrySet()) {
                String sty = e.getKey(), arr = styleable.get(sty);
                if (arr == null || !arr.startsWith("{")) continue;
                List<Integer> ids = new ArrayList<>();
                for (String v : arr.replaceAll("[{}\\s]", "").split(",")) if (!v.isEmpty()) ids.add(Integer.parseUnsignedInt(v.substring(2), 16));
                // its index fields: "<sty>_<attr>" whose index points at that attr's ID (R.txt is sorted by name, and
                // "A_B_c" may belong to styleable A or A_B, so the ID decides)
                List<String> fields = new ArrayList<>();
                for (var f : styleable.entrySet()) {
                    if (!f.getKey().startsWith(sty + "_") || f.getValue().startsWith("{")) continue;
                    String a = f.getKey().substring(sty.length() + 1);
                    int i = Integer.parseInt(f.getValue());
                    Integer id = a.startsWith("android_") ? androidAttr(attrClass, a.substring(8)) : appAttrs.containsKey(a) ? Integer.decode(appAttrs.get(a)) : null;
                    if (id != null && i < ids.size() && ids.get(i).equals(id)) fields.add(f.getKey());
                }
                for (String attr : e.getValue()) {
                    Integer id = androidAttr(attrClass, attr);
                    if (id == null) { System.out.println("AndroidRes: WARNING android.R.attr." + attr + " not in " + androidAll); continue; }
                    if (ids.contains(id)) continue;
                    int pos = 0;
                    while (pos < ids.size() && Integer.compareUnsigned(ids.get(pos), id) < 0) pos++;
                    ids.add(pos, id);
                    String prefix = sty + "_";
                    for (String f : fields) {
                        int i = Integer.parseInt(styleable.get(f));
                        if (i >= pos) styleable.put(f, String.valueOf(i + 1));
                    }
                    styleable.put(prefix + "android_" + attr, String.valueOf(pos));
                    fields.add(prefix + "android_" + attr);
                    System.out.printf("AndroidRes: put android:%s (0x%08x) back into styleable %s at index %d%n", attr, id, sty, pos);
                }
                if (fields.size() != ids.size()) System.out.println("AndroidRes: WARNING styleable " + sty + " has " + ids.size() + " attrs but " + fields.size() + " index fields were recognised");
                styleable.put(sty, ids.stream().map(i -> String.format("0x%08x", i)).collect(Collectors.joining(", ", "{ ", " }")));
            }
        }
    }

    static Integer androidAttr(Class<?> attrClass, String name) {
        try { return attrClass.getField(name).getInt(null); } catch (ReflectiveOperationException e) { return null; }
    }

    static void writeR(Path gen, String pkg, Map<String, Map<String, String>> symbols) throws IOException {
        StringBuilder sb = new StringBuilder("/* Generated by src/build/AndroidRes.java from aapt's R.txt. Do not edit. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        symbols.forEach((type, names) -> {
            sb.append("    public static final class ").append(type).append(" {\n");
            names.forEach((name, v) -> sb.append("        public static final int").append(v.startsWith("{") ? "[] " : " ")
                    .append(name).append(" = ").append(v).append(";\n"));
            sb.append("    }\n");
        });
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.append("}\n"));
    }
}
