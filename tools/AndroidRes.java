// Build step run by Maven (generate-sources) as: java tools/AndroidRes.java out=<build dir> res=<res dir> manifest=.. rjava=.. assets=..
// 1. Unpacks the AARs that Maven copied to <out>/aar-files (classes.jar + libs/*.jar into classes/, res into aar/<name>/);
//    the test-only AARs of <out>/aar-test-files into test-classes/.
// 2. Packages the app's and the AARs' resources with aapt v1 into <out>/resources.ap_, each resource that res defines pinned
//    to its value in the hand-written R.java by a generated values/public.xml, and compiles the libraries' R classes.
//    aapt v1 wants attrs in type 0x01 while R.java has them in 0x04: aapt gets the two type ids swapped and the
//    results are swapped back afterwards (resources.arsc, compiled XML, library R classes).
// Each step is skipped when a stamp of its inputs is unchanged.
import java.io.*;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Keeps one static field, out, which main sets first and every step reads to resolve paths in the
 * build directory, so no helper can run before main. main runs the AAR step, then the resource
 * step; the resource stamp begins with the AAR stamp, so any change in the AARs or the tools
 * folder reruns both. Inside packageResources the order is fixed: the copied res gets a public.xml
 * from readR and writePublic, aapt packages it, swapApk rewrites the archive, compileLibraryR
 * reads aapt's generated R, and verify dumps the rewritten archive and compares it with the pinned
 * R.java values.
 */
public class AndroidRes {
    /**
     * Fixed absolute path of the framework package given to every aapt run with -I, so the host
     * must provide it there.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Types whose files each define one resource, named by the file name up to its first dot;
     * writePublic pins these by file, while values folders are parsed element by element. Example:
     * drawable-xxhdpi/ic_back.9.png counts as drawable ic_back.
     */
    static final Set<String> FILE_TYPES = Set.of("layout", "drawable", "mipmap", "xml", "anim", "animator", "color",
            "menu", "raw", "font", "interpolator", "transition");
    /**
     * Matches inline id declarations such as @+id/title in any XML under res; a captured name may
     * hold dots, which writePublic turns into underscores when it looks the name up in R.java.
     */
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    /**
     * Absolute build directory; stamps, aar/, classes/, test-classes/ and resources.ap_ are all
     * resolved against it.
     */
    static Path out;

    /**
     * Arguments are key=value pairs split at the first '='; an argument without '=' fails in
     * substring, and a missing key gives null, which Path.of rejects. Each step runs only when its
     * stamp differs from the listing of its inputs or its product is missing.
     */
    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String s : argv) a.put(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        out = Path.of(a.get("out")).toAbsolutePath();
        Path aars = out.resolve("aar-files"), tests = out.resolve("aar-test-files");
        // The tools folder is part of the stamp, so editing this build script reruns both steps.
        String aarStamp = listing(aars) + listing(tests) + listing(Path.of("tools"));
        // The product checked is classes/, so deleting it forces a new unpack even with an
        // unchanged stamp.
        if (!stampOk("aar", aarStamp, out.resolve("classes"))) {
            long t = System.currentTimeMillis();
            // Old per-library resource folders are removed, so an AAR dropped from the inputs
            // leaves no res for aapt or compileLibraryR.
            deleteTree(out.resolve("aar"));
            Set<String> main = new TreeSet<>();
            // Test AARs with the same file name as a main AAR are skipped, and test AARs keep no
            // resources, so only main libraries feed aapt and the library R classes.
            for (Path f : list(aars)) { main.add(f.getFileName().toString()); unpack(f, out.resolve("classes"), true); }
            for (Path f : list(tests)) if (!main.contains(f.getFileName().toString())) unpack(f, out.resolve("test-classes"), false);
            // The stamp is written only after every unpack succeeded; after an exception the old,
            // differing stamp stays and the next run unpacks again.
            writeStamp("aar", aarStamp);
            log("unpacked " + main.size() + " AARs in " + (System.currentTimeMillis() - t) + " ms");
        }
        Path res = Path.of(a.get("res")), manifest = Path.of(a.get("manifest")), rjava = Path.of(a.get("rjava"));
        Path assets = Path.of(a.get("assets"));
        String resStamp = aarStamp + listing(res) + listing(manifest) + listing(rjava) + listing(assets);
        if (!stampOk("res", resStamp, out.resolve("resources.ap_"))) {
            long t = System.currentTimeMillis();
            packageResources(res, manifest, rjava, assets);
            writeStamp("res", resStamp);
            log("resources packaged in " + (System.currentTimeMillis() - t) + " ms");
        }
    }

    // ---------------------------------------------------------------- AARs
    static void unpack(Path aar, Path classes, boolean keepRes) throws IOException {
        // The library name is the AAR file name without .aar; its res, R.txt and manifest go under
        // aar/<name>, the folder that packageResources and compileLibraryR later scan.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = out.resolve("aar").resolve(name);
        try (ZipFile z = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(z.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                // classes.jar and the jars directly under libs/ merge into one class tree; copy
                // replaces existing files, so a class in two jars keeps the copy written last.
                if (n.equals("classes.jar") || n.matches("libs/[^/]+\\.jar")) {
                    try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // Module descriptors and META-INF content are skipped, except the
                            // .kotlin_module files directly in META-INF, which are kept.
                            if (c.isDirectory() || cn.equals("module-info.class")
                                    || cn.startsWith("META-INF/") && !cn.matches("META-INF/[^/]+\\.kotlin_module")) continue;
                            copy(jar, classes.resolve(cn));
                        }
                    }
                } else if (keepRes && (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml"))) {
                    byte[] b = z.getInputStream(e).readAllBytes();
                    // Only XML files directly in a values* folder go through fixValues; every
                    // other resource file is copied byte for byte.
                    if (n.matches("res/values[^/]*/[^/]+\\.xml")) b = fixValues(new String(b, "UTF-8")).getBytes("UTF-8");
                    Files.createDirectories(dir.resolve(n).getParent());
                    Files.write(dir.resolve(n), b);
                }
            }
        }
    }

    // aapt v1 refuses <id name="x"/> in values ("Found tag id where item is expected")
    static String fixValues(String s) {
        // Rewrites only self-closing tags whose sole attribute is name, e.g. <id name="title"/>
        // becomes <item type="id" name="title"/>; an id tag with a body or other attributes is
        // left as it is.
        return s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
    }

    // ---------------------------------------------------------------- resources
    static void packageResources(Path res, Path manifest, Path rjava, Path assets) throws Exception {
        // Both the work copy and generated-r are wiped on each run, so files of removed resources
        // or stale R sources never reach aapt or javac.
        Path work = out.resolve("res-work"), gen = out.resolve("generated-r"), ap = out.resolve("resources.ap_");
        deleteTree(work); deleteTree(gen);
        Path appRes = work.resolve("res");
        // values is created even when res is absent or has no values folder, because writePublic
        // writes public.xml there.
        Files.createDirectories(appRes.resolve("values"));
        if (Files.isDirectory(res)) for (Path f : walk(res)) {
            Path to = appRes.resolve(res.relativize(f).toString());
            Files.createDirectories(to.getParent());
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml"))
                Files.writeString(to, fixValues(Files.readString(f)));
            else Files.copy(f, to);
        }
        // A public.xml copied from res is removed before the scan; writePublic then writes its own
        // file at that path.
        Files.deleteIfExists(appRes.resolve("values/public.xml"));
        // R.java is the source of the ids; pinned keeps each matched resource with its R.java
        // value for verify.
        List<String[]> pinned = writePublic(appRes, readR(rjava));

        // shim apk: android:lStar (used by core >= 1.7) is missing from API 29's framework-res
        Path shim = work.resolve("shim");
        Files.createDirectories(shim.resolve("res/values"));
        Files.writeString(shim.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>");
        // Declares the attr under package android with the given framework-range id, so references
        // to android:lStar in library resources resolve.
        Files.writeString(shim.resolve("res/values/attrs.xml"), "<resources><attr name=\"lStar\" format=\"float\"/>"
                + "<public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/></resources>");
        // Built with -x, aapt's option for non-application ids, and without -m; the main run then
        // includes shim.apk next to the framework with a second -I.
        aapt("package", "-f", "-x", "-M", shim.resolve("AndroidManifest.xml").toString(), "-S", shim.resolve("res").toString(),
                "-I", FRAMEWORK, "-F", shim.resolve("shim.apk").toString());

        // API 29's framework-res knows no foregroundServiceType "specialUse": aapt gets the manifest without it
        // (Robolectric reads the manifest itself from src/main)
        Path aaptManifest = work.resolve("AndroidManifest.xml");
        // Removes every foregroundServiceType attribute whose value contains specialUse, combined
        // values such as dataSync|specialUse included, together with the whitespace before it.
        Files.writeString(aaptManifest, Files.readString(manifest).replaceAll("\\s+android:foregroundServiceType=\"[^\"]*specialUse[^\"]*\"", ""));
        // With --auto-add-overlay each later -S folder may add resources the earlier ones lack;
        // aapt takes the first match from the left, so the app's res wins over library res of the
        // same name.
        List<String> cmd = new ArrayList<>(List.of("package", "-f", "-m", "--auto-add-overlay", "-M", aaptManifest.toString(),
                "-I", FRAMEWORK, "-I", shim.resolve("shim.apk").toString(), "-S", appRes.toString()));
        // Library res folders are added in sorted name order, and only when they contain anything.
        for (Path lib : list(out.resolve("aar")))
            if (Files.isDirectory(lib.resolve("res")) && list(lib.resolve("res")).size() > 0) {
                cmd.add("-S"); cmd.add(lib.resolve("res").toString());
            }
        // -J writes aapt's own R.java into generated-r, read only by compileLibraryR; -F names the
        // archive that swapApk rewrites in place.
        cmd.addAll(List.of("-J", gen.toString(), "-F", ap.toString(),
                "--min-sdk-version", "21", "--target-sdk-version", "34"));
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        Files.createDirectories(gen);
        aapt(cmd.toArray(new String[0]));

        // The archive is swapped before verify dumps it, since verify expects the final R.java
        // ids; compileLibraryR undoes the swap on aapt's R text separately.
        swapApk(ap);
        compileLibraryR(gen, manifest);
        verify(ap, pinned);
    }

    // R.java: type -> (field -> value); styleable is not a resource type
    static Map<String, Map<String, Integer>> readR(Path rjava) throws IOException {
        // A class header other than R sets the current type and each following int field is stored
        // under it; fields before the first inner class are dropped. Integer.decode accepts hex
        // and decimal. Example: inside class string, 'public static final int app_name =
        // 0x7f120001;' gives string -> app_name -> 0x7f120001.
        Map<String, Map<String, Integer>> r = new HashMap<>();
        String type = null;
        // int[] fields do not match, since the pattern needs a name right after "int ".
        Pattern cls = Pattern.compile("class (\\w+)\\s*\\{"), field = Pattern.compile("public static final int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        for (String line : Files.readAllLines(rjava)) {
            Matcher m = cls.matcher(line);
            if (m.find() && !m.group(1).equals("R")) type = m.group(1);
            m = field.matcher(line);
            if (type != null && m.find()) r.computeIfAbsent(type, k -> new HashMap<>()).put(m.group(1), Integer.decode(m.group(2)));
        }
        return r;
    }

    // values/public.xml pinning each resource res defines to its R.java value (attr ids given as 0x7f01.... for aapt)
    static List<String[]> writePublic(Path res, Map<String, Map<String, Integer>> r) throws Exception {
        Map<String, Set<String>> defined = new TreeMap<>();
        Set<String> valueIds = new HashSet<>(), newIds = new TreeSet<>();
        var dbf = DocumentBuilderFactory.newInstance();
        for (Path f : walk(res)) {
            // The type is the folder name up to its first '-', so qualifiers drop out:
            // values-night and values-v21 both count as values, mipmap-hdpi as mipmap.
            String dir = f.getParent().getFileName().toString(), type = dir.split("-")[0], file = f.getFileName().toString();
            if (file.endsWith(".xml")) {
                // Every XML file, layouts included, is scanned for @+id, since such ids have no
                // values entry of their own.
                Matcher m = NEW_ID.matcher(Files.readString(f));
                while (m.find()) newIds.add(m.group(1));
            }
            if (FILE_TYPES.contains(type)) defined.computeIfAbsent(type, k -> new TreeSet<>()).add(file.substring(0, file.indexOf('.')));
            if (!type.equals("values") || !file.endsWith(".xml")) continue;
            // Only direct children of <resources> are read, with a new DocumentBuilder for each
            // file.
            NodeList top = dbf.newDocumentBuilder().parse(f.toFile()).getDocumentElement().getChildNodes();
            for (int i = 0; i < top.getLength(); i++) {
                if (!(top.item(i) instanceof Element e)) continue;
                String tag = e.getTagName(), name = e.getAttribute("name");
                // item takes its type from its type attribute, both array tags give array, tags
                // that define no resource of their own give null, and any other tag is its own
                // type, e.g. <dimen> gives dimen.
                String t = switch (tag) {
                    case "item" -> e.getAttribute("type");
                    case "string-array", "integer-array" -> "array";
                    case "declare-styleable", "public", "eat-comment", "skip" -> null;
                    default -> tag;
                };
                // Attrs declared inside a styleable count as app attrs; names with a colon, such
                // as android:textSize, belong to another package and are skipped.
                if (tag.equals("declare-styleable")) {
                    NodeList attrs = e.getElementsByTagName("attr");
                    for (int j = 0; j < attrs.getLength(); j++) {
                        String an = ((Element) attrs.item(j)).getAttribute("name");
                        if (!an.contains(":")) defined.computeIfAbsent("attr", k -> new TreeSet<>()).add(an);
                    }
                }
                // Runs after the styleable attrs were collected, so a styleable with no type still
                // contributes its attrs.
                if (t == null || t.isEmpty() || name.isEmpty()) continue;
                defined.computeIfAbsent(t, k -> new TreeSet<>()).add(name);
                // Ids declared in values are remembered so the output does not declare them a
                // second time.
                if (t.equals("id")) valueIds.add(name);
            }
        }
        // The TreeSet drops inline ids that values already declares.
        if (!newIds.isEmpty()) defined.computeIfAbsent("id", k -> new TreeSet<>()).addAll(newIds);
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by tools/AndroidRes.java -->\n<resources>\n");
        List<String[]> pinned = new ArrayList<>();
        List<String> missing = new ArrayList<>();
        // The TreeMap and TreeSets give an output sorted by type and then by name.
        for (var d : defined.entrySet()) for (String name : d.getValue()) {
            // R.java field names have underscores where resource names have dots, so style
            // Theme.App is looked up as Theme_App.
            Integer v = r.getOrDefault(d.getKey(), Map.of()).get(name.replace('.', '_'));
            // A resource absent from R.java gets no public entry, so aapt chooses its id; this is
            // logged, not an error.
            if (v == null) { missing.add(d.getKey() + "/" + name); continue; }
            // The R.java value is kept as %08x hex, the form aapt's dump prints, so verify can
            // compare strings.
            pinned.add(new String[]{d.getKey(), name, String.format("0x%08x", v)});
            // The written id is swap(v), since aapt gets types 1 and 4 exchanged: 0x7f040012 is
            // written as 0x7f010012 and 0x7f010003 as 0x7f040003.
            x.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d.getKey(), name, swap(v)));
            // An id known only from @+id also gets an item, so the public entry names a declared
            // resource.
            if (d.getKey().equals("id") && !valueIds.contains(name)) x.append("  <item type=\"id\" name=\"" + name + "\"/>\n");
        }
        // Written into the working copy of res, never into the source res folder.
        Files.writeString(res.resolve("values/public.xml"), x.append("</resources>\n").toString());
        log("pinned " + pinned.size() + " resources to their R.java values");
        if (!missing.isEmpty()) log("not in R.java, left unpinned (add them with radd.py): " + missing);
        return pinned;
    }

    // library R classes, as the AARs were built against them: the symbols of each R.txt with the final values from
    // aapt's R for the app (attr ids swapped back), which is then dropped (the hand-written R.java is the app's R)
    static void compileLibraryR(Path gen, Path manifest) throws IOException {
        // aapt's R.java for the app sits under the path of the manifest package inside
        // generated-r.
        Path appR = gen.resolve(packageOf(manifest).replace('.', '/') + "/R.java");
        // Exchanges the type digit back in aapt's R text: 0x7f01abcd becomes 0x7f04abcd and
        // 0x7f04abcd becomes 0x7f01abcd; other types pass through unchanged.
        String app = Pattern.compile("0x7f0([14])([0-9a-f]{4})").matcher(Files.readString(appR))
                .replaceAll(m -> "0x7f0" + (m.group(1).equals("1") ? "4" : "1") + m.group(2));
        Files.delete(appR);
        Map<String, String> values = new HashMap<>();
        // Maps each int and int[] field to class/name with all whitespace removed, so an array
        // initializer becomes one compact {a,b} text; the last class header seen names the class
        // of the fields after it.
        Matcher m = Pattern.compile("class (\\w+) \\{|public static final int(?:\\[\\])? (\\w+)\\s*=\\s*([^;]+);").matcher(app);
        for (String cls = ""; m.find(); )
            if (m.group(1) != null) cls = m.group(1);
            else values.put(cls + "/" + m.group(2), m.group(3).replaceAll("\\s+", ""));
        List<String> files = new ArrayList<>();
        int missing = 0;
        for (Path lib : list(out.resolve("aar"))) {
            Path rtxt = lib.resolve("R.txt");
            // A library without R.txt, or with an empty one, gets no R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            // Each R class goes into its own library's manifest package.
            String pkg = packageOf(lib.resolve("AndroidManifest.xml"));
            Map<String, StringBuilder> classes = new TreeMap<>();
            for (String line : Files.readAllLines(rtxt)) { // "int attr name 0x7f040000" or "int[] styleable name { ... }"
                // At most four parts: kind (int or int[]), type, name, and the rest as the value,
                // an array keeping its spaces until they are removed.
                String[] w = line.split(" ", 4);
                if (w.length < 4) continue;
                // The final value comes from aapt's app R by type and name, e.g. 'int attr
                // colorPrimary 0x7f040000' takes whatever attr/colorPrimary got in the packaged
                // table.
                String v = values.get(w[1] + "/" + w[2]);
                // A symbol aapt did not produce keeps its R.txt value without spaces and is
                // counted.
                if (v == null) { missing++; v = w[3].replace(" ", ""); }
                classes.computeIfAbsent(w[1], k -> new StringBuilder())
                        .append("    public static final ").append(w[0]).append(' ').append(w[2]).append(" = ").append(v).append(";\n");
            }
            StringBuilder r = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
            // Inner classes come in type order from the TreeMap, with their fields in R.txt order.
            classes.forEach((type, body) -> r.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"));
            Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, r.append("}\n").toString());
            files.add(f.toString());
        }
        if (missing > 0) log(missing + " library R.txt symbols not in the packaged resources (R.txt values kept)");
        // The R classes are compiled straight into classes/, next to the unpacked library classes
        // that refer to them; -g:none leaves out debug info.
        List<String> args = new ArrayList<>(List.of("-d", out.resolve("classes").toString(), "-nowarn", "-g:none", "--release", "17"));
        args.addAll(files);
        if (ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])) != 0)
            throw new RuntimeException("javac failed on the library R classes");
    }

    /**
     * Takes the first package attribute found in the manifest text by regex, without parsing XML;
     * a manifest without one stops the build.
     */
    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new RuntimeException("no package in " + manifest);
        return m.group(1);
    }

    /**
     * Dumps the already swapped archive, so each pinned resource must carry exactly its R.java id.
     */
    static void verify(Path ap, List<String[]> pinned) throws Exception {
        Process p = new ProcessBuilder("aapt", "dump", "resources", ap.toString()).redirectErrorStream(true).start();
        Map<String, String> ids = new HashMap<>();
        // Each spec line gives type/name -> hex id, e.g. "spec resource 0x7f040012
        // com.example:attr/colorPrimary:" gives attr/colorPrimary -> 0x7f040012.
        Matcher m = Pattern.compile("spec resource (0x[0-9a-f]{8}) [^:]+:(\\w+/[^:]+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) ids.put(m.group(2), m.group(1));
        // The dump's exit code is not read; a dump that prints nothing leaves ids empty, and every
        // pinned resource is then reported.
        p.waitFor();
        List<String> bad = new ArrayList<>();
        // All mismatches are collected and thrown together, each with the archive's id (null if
        // absent) next to the R.java value.
        for (String[] e : pinned)
            if (!e[2].equals(ids.get(e[0] + "/" + e[1]))) bad.add(e[0] + "/" + e[1] + " " + ids.get(e[0] + "/" + e[1]) + " != R.java " + e[2]);
        if (!bad.isEmpty()) throw new RuntimeException("resources.ap_ does not match R.java: " + bad);
        log("resources.ap_ matches R.java for all " + pinned.size() + " pinned resources");
    }

    // ---------------------------------------------------------------- swapping type ids 0x01 <-> 0x04 in the .ap_
    static int swap(int v) {
        // Only app-package ids (0x7f in the top byte) change; framework ids such as 0x01010647
        // pass through.
        if (v >>> 24 != 0x7f) return v;
        int t = (v >> 16) & 0xff;
        // Exchanges type bytes 1 and 4 and keeps package and entry, 0x7f01000a <-> 0x7f04000a; any
        // other type is returned as is, so applying it twice restores the value.
        return t == 1 ? (v & 0xff00ffff) | 0x040000 : t == 4 ? (v & 0xff00ffff) | 0x010000 : v;
    }

    /**
     * The same exchange for a bare type-id byte.
     */
    static int swapType(int t) { return t == 1 ? 4 : t == 4 ? 1 : t; }

    /**
     * Copies every entry into a temporary zip, patching resources.arsc and binary XML in place
     * without changing their size, then replaces the archive.
     */
    static void swapApk(Path ap) throws IOException {
        Path tmp = ap.resolveSibling("resources.ap_.tmp");
        try (ZipFile z = new ZipFile(ap.toFile()); ZipOutputStream o = new ZipOutputStream(new FileOutputStream(tmp.toFile()))) {
            for (ZipEntry e : Collections.list(z.entries())) {
                byte[] b = z.getInputStream(e).readAllBytes();
                ByteBuffer bb = ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
                if (e.getName().equals("resources.arsc")) swapTable(bb);
                else if (e.getName().endsWith(".xml") && b.length > 8 && bb.getShort(0) == 0x0003) swapXml(bb);
                ZipEntry n = new ZipEntry(e.getName());
                n.setMethod(e.getMethod());
                // A STORED entry needs its size and CRC before writing; deflated entries get them
                // from ZipOutputStream. Keeping the method keeps stored entries uncompressed.
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32(); crc.update(b);
                    n.setSize(b.length); n.setCompressedSize(b.length); n.setCrc(crc.getValue());
                }
                o.putNextEntry(n); o.write(b); o.closeEntry();
            }
        }
        // The original is replaced only after the whole temporary zip was written.
        Files.move(tmp, ap, StandardCopyOption.REPLACE_EXISTING);
    }

    static void swapValue(ByteBuffer b, int at) { // Res_value at `at`: size(2) res0(1) dataType(1) data(4)
        int type = b.get(at + 3) & 0xff;
        // Data types 1 and 2 (reference, attribute) and 7 and 8 (their dynamic forms) hold
        // resource ids; strings, colours, dimensions and other values are left alone.
        if (type == 1 || type == 2 || type == 7 || type == 8) swapInt(b, at + 4);
    }

    static void swapInt(ByteBuffer b, int at) { b.putInt(at, swap(b.getInt(at))); }

    static void swapTable(ByteBuffer b) {
        // end is the table's total size; chunks follow its header, each one reached by adding the
        // previous chunk's size at +4.
        int end = b.getInt(4);
        for (int c = b.getShort(2); c < end; c += b.getInt(c + 4)) {
            if (b.getShort(c) != 0x0200) continue; // package
            int pkgEnd = c + b.getInt(c + 4);
            // Only the package with id 0x7f is patched.
            if (b.getInt(c + 8) != 0x7f) continue;
            // Offset 268 of the package header holds typeStrings: it follows the 8-byte chunk
            // header, the 4-byte id and the 256-byte name.
            int types = c + b.getInt(c + 268); // type string pool: swap the offsets of strings 0 and 3
            // Type names are indexed by type id minus one, so strings 0 and 3 name types 1 and 4;
            // exchanging their offsets keeps each name with its swapped id.
            int offs = types + (b.getShort(types + 2) & 0xffff), s0 = b.getInt(offs);
            b.putInt(offs, b.getInt(offs + 12)); b.putInt(offs + 12, s0);
            // Offset 16 of the string-pool header holds its flags; bit 0 (sorted) is cleared
            // because the order changed.
            b.putInt(types + 16, b.getInt(types + 16) & ~1); // no longer sorted
            // Walks the package's child chunks; typeSpec (0x0202) and type (0x0201) chunks hold
            // their type id at +8.
            for (int k = c + (b.getShort(c + 2) & 0xffff); k < pkgEnd; k += b.getInt(k + 4)) {
                int kind = b.getShort(k);
                if (kind == 0x0202) b.put(k + 8, (byte) swapType(b.get(k + 8)));
                if (kind != 0x0201) continue;
                b.put(k + 8, (byte) swapType(b.get(k + 8)));
                // count is the entry count, entries the start of entry data, and the offset table
                // follows the type chunk header.
                int count = b.getInt(k + 12), entries = k + b.getInt(k + 16), offTable = k + (b.getShort(k + 2) & 0xffff);
                for (int i = 0; i < count; i++) {
                    int off = b.getInt(offTable + 4 * i);
                    // An offset of -1 marks an entry missing in this configuration.
                    if (off == -1) continue;
                    int e = entries + off, flags = b.getShort(e + 2);
                    // Flag bit 0 clear means a simple entry: a single Res_value right after the
                    // entry header.
                    if ((flags & 1) == 0) { swapValue(b, e + (b.getShort(e) & 0xffff)); continue; }
                    // A complex entry holds its parent at +8 and the map count at +12, then
                    // 12-byte items, each an attr id followed by a Res_value.
                    swapInt(b, e + 8); // parent
                    int n = b.getInt(e + 12), m = e + (b.getShort(e) & 0xffff);
                    for (int j = 0; j < n; j++, m += 12) { swapInt(b, m); swapValue(b, m + 4); }
                }
            }
        }
    }

    static void swapXml(ByteBuffer b) {
        int end = b.getInt(4);
        for (int c = b.getShort(2) & 0xffff; c < end; c += b.getInt(c + 4)) {
            int kind = b.getShort(c) & 0xffff, hs = b.getShort(c + 2) & 0xffff, size = b.getInt(c + 4);
            // 0x0180 is the resource map, one attr id per 4 bytes, all swapped; a CDATA chunk
            // (0x0104) holds its typed value 4 bytes after its header.
            if (kind == 0x0180) for (int i = c + hs; i < c + size; i += 4) swapInt(b, i);
            else if (kind == 0x0104) swapValue(b, c + hs + 4);
            else if (kind == 0x0102) {
                // In a start element (0x0102), attributes begin attributeStart bytes into the ext,
                // each attributeSize long; the typed value sits 12 bytes into each, after
                // namespace, name and raw value.
                int ext = c + hs, start = b.getShort(ext + 8) & 0xffff, asz = b.getShort(ext + 10) & 0xffff, n = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < n; i++) swapValue(b, ext + start + i * asz + 12);
            }
        }
    }

    // ---------------------------------------------------------------- helpers
    static void aapt(String... args) throws Exception {
        // Output and errors are merged and read to the end before waiting, so a full pipe cannot
        // block aapt.
        List<String> cmd = new ArrayList<>(List.of("aapt"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String o = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        // drop aapt's noise: the shim's "entry count inconsistent" warnings and the list of added overlay resources
        o = o.lines().filter(l -> !l.contains("ResTable_typeSpec entry count inconsistent") && !l.contains("is beyond type entryCount")
                && !l.contains("Adding resource")
                && !l.contains("Added ") && !l.isBlank()).collect(Collectors.joining("\n"));
        // Remaining lines, warnings included, are only logged; just a non-zero exit code stops the
        // build.
        if (!o.isEmpty()) log(o);
        if (rc != 0) throw new RuntimeException("aapt failed (" + rc + "): " + String.join(" ", cmd));
    }

    /**
     * Path, size and modification time of every regular file in sorted order, so any edit,
     * addition, removal or touch changes the stamp; a missing path adds nothing.
     */
    static String listing(Path p) throws IOException {
        if (!Files.exists(p)) return "";
        StringBuilder s = new StringBuilder();
        for (Path f : Files.isDirectory(p) ? walk(p) : List.of(p))
            s.append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis()).append('\n');
        return s.toString();
    }

    static boolean stampOk(String name, String stamp, Path product) throws IOException {
        Path f = out.resolve(name + ".stamp");
        // A stamp counts only while its product still exists and the stored text is equal.
        return Files.exists(product) && Files.exists(f) && Files.readString(f).equals(stamp);
    }

    static void writeStamp(String name, String stamp) throws IOException { Files.writeString(out.resolve(name + ".stamp"), stamp); }

    static List<Path> walk(Path p) throws IOException {
        // Sorted, so listings and copy order are the same on every run.
        try (Stream<Path> s = Files.walk(p)) { return s.filter(Files::isRegularFile).sorted().toList(); }
    }

    static List<Path> list(Path p) throws IOException {
        // A missing folder gives an empty list, so absent aar-files or aar-test-files simply
        // unpack nothing.
        if (!Files.isDirectory(p)) return List.of();
        try (Stream<Path> s = Files.list(p)) { return s.sorted().toList(); }
    }

    static void copy(InputStream in, Path to) throws IOException {
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        // Reverse order deletes children before their directories.
        try (Stream<Path> s = Files.walk(p)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    }

    static void log(String s) { System.out.println("[AndroidRes] " + s); }
}
