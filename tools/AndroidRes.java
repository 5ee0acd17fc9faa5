/*
 * Turns AAR dependencies and the app's res folder into what a plain Maven compile and Robolectric
 * need: unpacked library resources, class files, R classes and a packaged resource file. The
 * shared JETIFIER_TYPES map is filled once by loadJetifierMap and must be ready before any unpack
 * call, because unpack, aapt1Compat and jetifyClass all read it. Each AAR's res XML is rewritten
 * in place before aapt runs, and the single aapt run writes target/R.txt. writeLibraryRClasses
 * then reads that R.txt, so it must run after aapt has succeeded.
 */
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Android resource step of the Maven build (no Android SDK, no Gradle). Run by exec-maven-plugin in
 * generate-sources as a JDK single-file program: java tools/AndroidRes.java key=value...
 *
 * <ol>
 *   <li>Unpacks every AAR listed by dependency:build-classpath (target/aar-main.txt, target/aar-all.txt) into
 *       target/aar/NAME/, and copies classes.jar + libs/*.jar content into target/classes (compile-scope AARs)
 *       or target/test-classes (test-only AARs such as androidx.test:monitor). Non-AndroidX AARs are "jetified"
 *       (android.support.* -> androidx.* type map from jetifier-core), like android.enableJetifier=true.</li>
 *   <li>Rewrites aapt2-only resource syntax so that Debian's aapt (Android 10, aapt v1) accepts it.</li>
 *   <li>Runs aapt: R.java for the app package, target/resources.ap_ (binary resources for Robolectric),
 *       target/R.txt; then writes an R class for every library package from the library's own R.txt.</li>
 *   <li>Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.</li>
 * </ol>
 */
public class AndroidRes {

    /**
     * Each argument is split at its first '=', so "res=app/res" gives key res and value app/res,
     * resolved against basedir. An argument without '=' makes substring throw. basedir, target,
     * package and frameworkRes have no default.
     */
    public static void main(String[] argv) throws Exception {
        Map<String, String> a = new HashMap<>();
        for (String s : argv) {
            int i = s.indexOf('=');
            a.put(s.substring(0, i), s.substring(i + 1));
        }
        Path base = Path.of(a.get("basedir")).toAbsolutePath();
        Path target = Path.of(a.get("target")).toAbsolutePath();
        String appPackage = a.get("package");
        String aapt = a.getOrDefault("aapt", "aapt");
        String frameworkRes = a.get("frameworkRes");
        String jetifierCore = a.get("jetifierCore");      // optional: enables jetifying non-AndroidX AARs
        Path manifestIn = base.resolve(a.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        Path resIn = base.resolve(a.getOrDefault("res", "src/main/res"));
        Path assetsIn = base.resolve(a.getOrDefault("assets", "src/main/assets"));

        Path classes = target.resolve("classes");
        Path testClasses = target.resolve("test-classes");
        Path work = target.resolve("aar");
        Files.createDirectories(work);

        // If jetifierCore is not given or its jar is not found, the map stays empty and unpack
        // jetifies nothing.
        if (jetifierCore != null && Files.exists(Path.of(jetifierCore))) {
            loadJetifierMap(Path.of(jetifierCore));
        }

        // 1. AARs
        List<Path> mainAars = readPathList(target.resolve("aar-main.txt"));
        // Only AARs from aar-main.txt join the library list, so an AAR found only in aar-all.txt
        // is unpacked to test-classes but adds no res to aapt and gets no R class. An AAR in both
        // lists is unpacked once, into classes.
        List<Path> allAars = readPathList(target.resolve("aar-all.txt"));
        List<Path> libraries = new ArrayList<>();
        for (Path aar : mainAars) {
            libraries.add(unpack(aar, work, classes));
        }
        for (Path aar : allAars) {
            if (!mainAars.contains(aar)) {
                unpack(aar, work, testClasses);
            }
        }

        // 2. app resources: a rewritten copy (aapt v1 compatibility), manifest with package="..." if missing
        Path appRes = work.resolve("app-res");
        // copyTree only adds or overwrites files, so the old copy is deleted first to drop files
        // removed from src/main/res since the last run.
        deleteTree(appRes);
        if (Files.isDirectory(resIn)) {
            copyTree(resIn, appRes);
            // jetify is false here: the app's own XML only gets the aapt v1 syntax rewrite.
            aapt1Compat(appRes, false);
        }
        Path manifest = work.resolve("AndroidManifest.xml");
        String manifestXml = Files.readString(manifestIn, StandardCharsets.UTF_8);
        // Any package attribute in the manifest start tag counts as present. Only when none is
        // found is package="..." inserted right after the first '<manifest'.
        if (!Pattern.compile("<manifest[^>]*\\spackage\\s*=", Pattern.DOTALL).matcher(manifestXml).find()) {
            manifestXml = manifestXml.replaceFirst("<manifest", "<manifest package=\"" + appPackage + "\"");
        }
        Files.writeString(manifest, manifestXml, StandardCharsets.UTF_8);

        // 3. aapt
        Path gen = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");
        deleteTree(gen);
        Files.createDirectories(gen);
        // -m with -J makes aapt write R.java under gen. minSdk and targetSdk default to 21 and 34
        // when not passed.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
                "--min-sdk-version", a.getOrDefault("minSdk", "21"), "--target-sdk-version", a.getOrDefault("targetSdk", "34"),
                "-M", manifest.toString()));
        cmd.addAll(List.of("-I", frameworkRes));
        // --output-text-symbols takes a directory, and aapt writes R.txt there, which is later
        // read as target/R.txt.
        cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(), "--output-text-symbols", target.toString()));
        // With several -S folders aapt gives the leftmost match precedence, so the app's res,
        // added first, overrides library resources of the same name.
        if (Files.isDirectory(appRes)) {
            cmd.addAll(List.of("-S", appRes.toString()));
        }
        Map<String, Path> libraryRTxt = new LinkedHashMap<>();
        // Libraries keep aar-main.txt order. If two AARs declare the same package, putIfAbsent
        // keeps the R.txt of the first one listed.
        for (Path lib : libraries) {
            Path res = lib.resolve("res");
            if (Files.isDirectory(res) && !isEmptyDir(res)) {
                cmd.addAll(List.of("-S", res.toString()));
            }
            Path rTxt = lib.resolve("R.txt");
            String pkg = manifestPackage(lib.resolve("AndroidManifest.xml"));
            // A library with no R.txt, an empty R.txt or no package attribute is skipped. So is
            // one whose package equals the app's, because aapt already writes that package's
            // R.java.
            if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0 && pkg != null && !pkg.equals(appPackage)) {
                libraryRTxt.putIfAbsent(pkg, rTxt);
            }
        }
        if (Files.isDirectory(assetsIn)) {
            cmd.addAll(List.of("-A", assetsIn.toString()));
        }
        System.out.println("[aapt] " + String.join(" ", cmd));
        // run throws when aapt exits non-zero, so the library R classes and the config file are
        // only written after a successful aapt run.
        run(cmd);

        // 4. library R classes (same ids as the app R), only the symbols each library declares in its R.txt
        writeLibraryRClasses(target.resolve("R.txt"), libraryRTxt, gen);

        // 5. Robolectric build-system properties (read by org.robolectric.internal.DefaultManifestFactory)
        Path config = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // manifest and apk are absolute paths, because target was made absolute above.
        Files.writeString(config,
                "android_merged_manifest=" + manifest + "\n"
                        + "android_resource_apk=" + apk + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }

    // ------------------------------------------------------------------------------------------------ AARs

    static List<Path> readPathList(Path file) throws IOException {
        // The file holds one path list joined by File.pathSeparator, so "a.aar:b.aar" on a ':'
        // platform gives two paths. A missing file gives an empty list, so a build with no AARs
        // still runs.
        List<Path> out = new ArrayList<>();
        if (Files.exists(file)) {
            for (String s : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!s.isBlank()) {
                    out.add(Path.of(s.trim()));
                }
            }
        }
        return out;
    }

    /** Unpacks the AAR into work/NAME (once per clean build) and its classes into classesDir. */
    static Path unpack(Path aar, Path work, Path classesDir) throws IOException {
        // The folder and stamp are named from the file name alone, so two AARs with the same file
        // name share them.
        String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
        Path out = work.resolve(name);
        Path stamp = work.resolve(name + ".done");
        // Reuse needs both the stamp and the classes folder. If the folder is gone, the AAR is
        // unpacked and copied again.
        if (Files.exists(stamp) && Files.isDirectory(classesDir)) {
            return out;
        }
        // The stamp is written only at the end, so a rerun after a failed unpack starts from an
        // empty folder.
        deleteTree(out);
        try (InputStream in = Files.newInputStream(aar)) {
            extract(in, out, false, false);
        }
        String path = aar.toString().replace('\\', '/');
        // Backslashes are turned into '/' so the repository path tests work on any platform. AARs
        // under androidx/ or com/google/android/material/ are left as they are, and only when the
        // map is loaded are other AARs jetified.
        boolean jetify = !JETIFIER_TYPES.isEmpty() && !path.contains("/androidx/") && !path.contains("/com/google/android/material/");
        // The same flag also maps support class names used as tags in the library's layout XML
        // before aapt reads them.
        aapt1Compat(out.resolve("res"), jetify);
        Files.createDirectories(classesDir);
        List<Path> jars = new ArrayList<>();
        jars.add(out.resolve("classes.jar"));
        Path libs = out.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> s = Files.list(libs)) {
                // The libs jars are sorted and go after classes.jar, and extract overwrites
                // existing files, so when two jars hold the same entry the later jar's copy is
                // kept.
                s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            if (Files.exists(jar)) {
                try (InputStream in = Files.newInputStream(jar)) {
                    extract(in, classesDir, true, jetify);
                }
            }
        }
        // The stamp is written last, so it exists only after every jar was copied.
        Files.writeString(stamp, aar.toString());
        return out;
    }

    static void extract(InputStream in, Path dest, boolean classesJar, boolean jetify) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(in)) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                String n = e.getName();
                // Directory entries are skipped because createDirectories below builds each file's
                // parents. Entries whose names contain ".." are not written.
                if (e.isDirectory() || n.contains("..")) {
                    continue;
                }
                // All class jars are unpacked into one shared folder, so their manifests and
                // module-info files are not copied into it.
                if (classesJar && (n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class"))) {
                    continue;
                }
                Path f = dest.resolve(n);
                Files.createDirectories(f.getParent());
                // zip.readAllBytes reads only the current entry. Only .class files are rewritten,
                // and other jar content is copied byte for byte.
                if (jetify && n.endsWith(".class")) {
                    Files.write(f, jetifyClass(zip.readAllBytes()));
                } else {
                    Files.copy(zip, f, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Only a double-quoted package attribute in the manifest start tag is found. A missing file or
     * attribute gives null, which keeps the library out of the R-class step.
     */
    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) {
            return null;
        }
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL)
                .matcher(Files.readString(manifest, StandardCharsets.UTF_8));
        return m.find() ? m.group(1) : null;
    }

    // --------------------------------------------------------------------------- aapt2 -> aapt v1 syntax

    private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    private static final Pattern ATTR_TAG = Pattern.compile("<attr\\s[^>]*>");
    /**
     * The leading whitespace is removed along with the attribute, so <attr name="android:x"
     * format="float"/> becomes <attr name="android:x"/>.
     */
    private static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");

    static void aapt1Compat(Path res, boolean jetify) throws IOException {
        if (!Files.isDirectory(res)) {
            return;
        }
        List<Path> files;
        // The file list is collected and the walk closed before any file is rewritten.
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).toList();
        }
        for (Path f : files) {
            String xml = Files.readString(f, StandardCharsets.UTF_8);
            String out = xml;
            // The contains check only skips files that cannot match. jetifyString replaces only
            // names found in JETIFIER_TYPES and leaves other android.* text as it is.
            if (jetify && out.contains("android.")) {
                out = jetifyString(out, SUPPORT_DOTTED, true);      // <android.support.v7.widget.RecyclerView ...>
            }
            // Every values folder counts, qualified ones like values-v21 included.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // <id name="x"/> -> <item type="id" name="x"/>
                out = ID_TAG.matcher(out).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // <attr format="dimension" name="android:translationX"/>: aapt v1 refuses to redefine framework attrs
                out = replaceAll(out, ATTR_TAG, m -> m.group().contains("name=\"android:")
                        ? FORMAT.matcher(m.group()).replaceAll("") : m.group());
            } else {
                // forward references to ids declared later in the same file: aapt v1 needs "@+id/"
                out = out.replace("\"@id/", "\"@+id/");
            }
            // Files are written only when something changed, so untouched files keep their
            // timestamps.
            if (!out.equals(xml)) {
                Files.writeString(f, out, StandardCharsets.UTF_8);
            }
        }
    }

    /**
     * Works like Matcher.replaceAll but with a computed text. quoteReplacement makes '$' and '\'
     * in that text literal, so a mapped name such as a/B$Inner is not read as a group reference.
     */
    static String replaceAll(String s, Pattern p, java.util.function.Function<Matcher, String> f) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ------------------------------------------------------------------------------------ R classes

    /** R.txt line: "int attr foo 0x7f010001" or "int[] styleable Foo { 0x7f010001, ... }" -> key "type name". */
    static Map<String, String[]> readSymbols(Path rTxt) throws IOException {
        // The split limit of 4 keeps everything after the name in t[3], so an int[] line keeps its
        // whole brace list as one value. Lines with fewer than four fields are skipped, and a
        // repeated type and name keeps the last line.
        Map<String, String[]> symbols = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] t = line.trim().split(" ", 4);
            if (t.length == 4) {
                symbols.put(t[1] + " " + t[2], t);   // {javaType, resType, name, value}
            }
        }
        return symbols;
    }

    static void writeLibraryRClasses(Path appRTxt, Map<String, Path> libraries, Path gen) throws IOException {
        // Values are taken from the app R.txt, because aapt assigned the ids in this build. The
        // library R.txt only decides which names appear, and a name missing from the app R.txt is
        // left out.
        Map<String, String[]> app = readSymbols(appRTxt);
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            // The TreeMap sorts nested classes by type name, so repeated runs produce the same
            // file. Within a type, fields keep the library R.txt order.
            Map<String, List<String>> byType = new TreeMap<>();
            for (String key : readSymbols(lib.getValue()).keySet()) {
                String[] s = app.get(key);
                if (s != null) {
                    // Braces are stripped and added back with single spaces, so
                    // {0x7f010001,0x7f010002} becomes { 0x7f010001,0x7f010002 }, a valid Java
                    // array initializer.
                    String value = s[0].equals("int[]") ? "{ " + s[3].replaceAll("^\\{\\s*|\\s*}$", "") + " }" : s[3];
                    byType.computeIfAbsent(s[1], k -> new ArrayList<>())
                            .add("        public static final " + s[0] + " " + s[2] + " = " + value + ";\n");
                }
            }
            StringBuilder java = new StringBuilder("package " + lib.getKey() + ";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, List<String>> type : byType.entrySet()) {
                java.append("    public static final class ").append(type.getKey()).append(" {\n        private ")
                        .append(type.getKey()).append("() {}\n");
                type.getValue().forEach(java::append);
                java.append("    }\n");
            }
            java.append("}\n");
            // A package such as a.b.c becomes gen/a/b/c/R.java, in the same generated source root
            // as the app R.java.
            Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, java);
        }
    }

    // -------------------------------------------------------- minimal Jetifier (android.support -> androidx)

    static final Map<String, String> JETIFIER_TYPES = new HashMap<>();
    /**
     * Slash form as it appears in class-file strings. In a descriptor like
     * Landroid/support/v4/app/Fragment; the ';' ends the match, so only the type name is mapped.
     */
    private static final Pattern SUPPORT_TYPE = Pattern.compile("android/(support|arch|databinding)/[A-Za-z0-9_/$]+");
    private static final Pattern SUPPORT_DOTTED = Pattern.compile("android\\.(support|arch|databinding)\\.[A-Za-z0-9_.]+");

    /**
     * The config is scanned as text, not parsed as JSON. After the "map" key it finds "types" and
     * takes every "from": "to" string pair up to the next '}'.
     */
    static void loadJetifierMap(Path jetifierCoreJar) throws IOException {
        try (ZipFile z = new ZipFile(jetifierCoreJar.toFile())) {
            String cfg = new String(z.getInputStream(z.getEntry("default.generated.config")).readAllBytes(), StandardCharsets.UTF_8);
            int start = cfg.indexOf("\"types\"", cfg.indexOf("\"map\""));
            Matcher m = Pattern.compile("\"([^\"]+)\"\\s*:\\s*\"([^\"]+)\"").matcher(cfg.substring(start, cfg.indexOf('}', start)));
            while (m.find()) {
                JETIFIER_TYPES.put(m.group(1), m.group(2));
            }
        }
    }

    /**
     * A nested type with no entry of its own falls back to its outer class: X$Inner becomes
     * mapped(X) + "$Inner". dollar > 0 ignores a leading '$'. Returns null when nothing is known,
     * and callers then keep the original text.
     */
    static String mapType(String type) {
        String mapped = JETIFIER_TYPES.get(type);
        int dollar = type.indexOf('$');
        if (mapped == null && dollar > 0) {
            String outer = JETIFIER_TYPES.get(type.substring(0, dollar));
            mapped = outer == null ? null : outer + type.substring(dollar);
        }
        return mapped;
    }

    static String jetifyString(String s, Pattern pattern, boolean dotted) {
        return replaceAll(s, pattern, m -> {
            // Dotted XML names are converted to slash form for lookup and back again afterwards,
            // so XML and class files share one map.
            String mapped = mapType(dotted ? m.group().replace('.', '/') : m.group());
            return mapped == null ? m.group() : dotted ? mapped.replace('/', '.') : mapped;
        });
    }

    /** Rewrites the CONSTANT_Utf8 entries of a class file; the bytes after the constant pool are copied as is. */
    static byte[] jetifyClass(byte[] b) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bos);
        out.writeInt(in.readInt());      // magic
        out.writeInt(in.readInt());      // minor, major
        // The pool count is one more than the number of slots, because indexes start at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    String s = in.readUTF();
                    // Class names, descriptors and signatures all live in Utf8 entries, so
                    // rewriting these renames every reference. readUTF and writeUTF use the same
                    // length-prefixed modified UTF-8 as the class format, and the new length may
                    // differ.
                    String t = s.contains("android/") ? jetifyString(s, SUPPORT_TYPE, false) : s;
                    changed |= !t.equals(s);
                    out.writeUTF(t);
                }
                // These tags carry one two-byte index.
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                case 15 -> {
                    out.writeByte(in.readUnsignedByte());
                    out.writeShort(in.readUnsignedShort());
                }
                // These tags have a four-byte payload: a value, or two two-byte indexes.
                case 3, 4, 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                // Long and double entries fill two pool slots, so i also skips the unused slot.
                case 5, 6 -> {
                    out.writeLong(in.readLong());
                    i++;
                }
                default -> throw new IOException("bad constant pool tag " + tag);
            }
        }
        // A class with no mapped names is returned as the very input array.
        if (!changed) {
            return b;
        }
        // Everything after the pool refers to entries by index, and indexes do not change, so
        // those bytes are copied without parsing.
        in.transferTo(out);
        out.flush();
        return bos.toByteArray();
    }

    // ---------------------------------------------------------------------------------------- utilities

    static void run(List<String> cmd) throws Exception {
        runAndCapture(cmd).forEach(System.out::println);
    }

    static List<String> runAndCapture(List<String> cmd) throws Exception {
        // stderr is merged into stdout, so one reader drains all output before waitFor and the
        // child cannot block on a full second pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        List<String> lines = new ArrayList<>();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) {
                lines.add(l);
            }
        }
        int rc = p.waitFor();
        if (rc != 0) {
            lines.forEach(System.err::println);
            // The message names the first two words of the command, for example "aapt package",
            // and the captured output is printed to stderr just before.
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
        }
        return lines;
    }

    static boolean isEmptyDir(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return s.findAny().isEmpty();
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                // Files.walk lists a directory before its contents, so each parent already exists
                // when a file is copied.
                Path t = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(t);
                } else {
                    Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (Files.exists(p)) {
            try (Stream<Path> s = Files.walk(p)) {
                // Reverse order deletes children before their parents, as in a/b/c.xml, then a/b,
                // then a, because a directory must be empty to be deleted.
                for (Path x : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
                    Files.delete(x);
                }
            }
        }
    }
}
