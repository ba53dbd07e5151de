#!/usr/bin/env python3
"""Prepares what the app module compiles against, run by the root pom (generate-resources):
1. unpacks the AARs that target/aars holds and merges their classes into target/libs.jar;
2. makes R.java (app and one compact R per library package) and target/resources.ap_ with Debian's aapt
   from src/main/res and the libraries' res/ (rewritten where aapt 10 can't read them);
3. stages src/main/java and stubs/ together in target/staged/java.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_ALL = os.path.join(T, "aars", "android-all.jar")


def run(*cmd, **kw):
    r = subprocess.run(cmd, capture_output=True, text=True, **kw)
    if r.returncode:
        sys.exit("%s failed:\n%s%s" % (cmd[0], r.stdout, r.stderr))
    return r.stdout


def unpack():
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        d = os.path.join(T, "aar", os.path.basename(aar)[:-4])
        if not os.path.isdir(d):
            zipfile.ZipFile(aar).extractall(d)
        libs.append(d)
    return libs


def merge_jars(libs):
    out = os.path.join(T, "libs.jar")
    seen = set()
    with zipfile.ZipFile(out + ".tmp", "w", zipfile.ZIP_DEFLATED) as z:
        for d in libs:
            for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(os.path.join(d, "libs", "*.jar"))):
                if not os.path.isfile(jar):
                    continue
                with zipfile.ZipFile(jar) as src:
                    for n in src.namelist():
                        if n in seen or n.endswith("/") or n.startswith("META-INF/") and not n.endswith(".kotlin_module"):
                            continue
                        seen.add(n)
                        z.writestr(n, src.read(n))
    os.replace(out + ".tmp", out)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_library_res(libs):
    """Copies each library's res/ to target/lib-res/<lib>, rewritten for aapt 10."""
    dirs, macros = [], {}
    for d in libs:
        for f in glob.glob(os.path.join(d, "res", "values*", "*.xml")):
            macros.update(MACRO.findall(open(f, encoding="utf-8").read()))
    for d in libs:
        res = os.path.join(d, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        out = os.path.join(T, "lib-res", os.path.basename(d))
        shutil.rmtree(out, ignore_errors=True)
        shutil.copytree(res, out)
        for f in glob.glob(os.path.join(out, "*", "*.xml")):
            s = open(f, encoding="utf-8").read()
            t = MACRO.sub("", s)
            t = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], t)
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", t)
            t = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", t)
            t = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            if t != s:
                open(f, "w", encoding="utf-8").write(t)
        dirs.append(out)
    return dirs


def declare_ids(res_dirs):
    """aapt 1 wants every @id/x declared before use: one ids file of all ids referenced."""
    ids = set()
    for r in res_dirs:
        for f in glob.glob(os.path.join(r, "*", "*.xml")):
            ids.update(re.findall(r'@\+?id/([\w.]+)', open(f, encoding="utf-8").read()))
    d = os.path.join(T, "ids-res", "values")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('<item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    return os.path.dirname(d)


def framework_stub(res_dirs):
    """Declares the framework names of API 30+ that API 29's framework-res lacks, with android-all's ids."""
    used = set()
    for r in res_dirs:
        for f in glob.glob(os.path.join(r, "*", "*.xml")):
            s = open(f, encoding="utf-8").read()
            used.update(("attr", n) for n in re.findall(r'(?:<item name=|<attr name=|\?)"?android:(\w+)', s))
            used.update(re.findall(r'@android:(\w+)/(\w+)', s))
    have = set(re.findall(r"spec resource 0x01\w+ android:(\w+)/(\w+):", run("aapt", "dump", "resources", FRAMEWORK)))
    missing = sorted(u for u in used if u not in have)
    ids = {}
    for typ in sorted({t for t, _ in missing}):
        for m in re.finditer(r"int (\w+) = (-?\d+);", run("javap", "-cp", ANDROID_ALL, "-constants", "android.R$" + typ)):
            ids[(typ, m.group(1))] = int(m.group(2))
    d = os.path.join(T, "framework-stub")
    shutil.rmtree(d, ignore_errors=True)
    os.makedirs(os.path.join(d, "res", "values"))
    with open(os.path.join(d, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    values, public = [], []
    for typ, name in missing:
        if (typ, name) not in ids:
            continue
        values.append('<attr name="%s" format="float"/>' % name if typ == "attr"
                      else '<item type="%s" name="%s">#000000</item>' % (typ, name) if typ == "color"
                      else '<item type="%s" name="%s">0</item>' % (typ, name))
        public.append('<public type="%s" name="%s" id="0x%08x"/>' % (typ, name, ids[(typ, name)]))
    with open(os.path.join(d, "res", "values", "values.xml"), "w") as f:
        f.write("<resources>\n%s\n%s\n</resources>\n" % ("\n".join(values), "\n".join(public)))
    apk = os.path.join(d, "stub.apk")
    run("aapt", "package", "-f", "-x", "-M", os.path.join(d, "AndroidManifest.xml"), "-S", os.path.join(d, "res"),
        "-I", FRAMEWORK, "-F", apk)
    return apk


def aapt(libs, lib_dirs):
    app_res = os.path.join(ROOT, "src", "main", "res")
    res = ([app_res] if os.path.isdir(app_res) else []) + lib_dirs
    ids = declare_ids(res)
    stub = framework_stub(res)
    gen = os.path.join(T, "generated", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", os.path.join(ROOT, "src", "main", "AndroidManifest.xml")]
    for r in res + [ids]:
        cmd += ["-S", r]
    cmd += ["-I", FRAMEWORK, "-I", stub, "-F", os.path.join(T, "resources.ap_"), "-m", "-J", gen,
            "--output-text-symbols", T]
    run(*cmd)
    merged = {}
    for line in open(os.path.join(T, "R.txt")):
        kind, typ, name, value = line.rstrip("\n").split(" ", 3)
        merged[(typ, name)] = (kind, value)
    for d in libs:
        txt, man = os.path.join(d, "R.txt"), os.path.join(d, "AndroidManifest.xml")
        if not os.path.isfile(txt) or not os.path.isfile(man):
            continue
        pkg = re.search(r'package="([\w.]+)"', open(man).read()).group(1)
        types = {}
        for line in open(txt):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in merged:
                types.setdefault(parts[1], []).append(parts[2])
        if not types:
            continue
        out = os.path.join(gen, *pkg.split("."))
        os.makedirs(out, exist_ok=True)
        with open(os.path.join(out, "R.java"), "w") as f:
            f.write("package %s;\n\npublic final class R {\n" % pkg)
            for typ, names in sorted(types.items()):
                f.write("    public static final class %s {\n" % typ)
                for n in names:
                    kind, value = merged[(typ, n)]
                    f.write("        public static final %s %s = %s;\n" % (kind, n, value.replace("{ ", "{").replace(" }", "}") if kind == "int" else "new int[]" + value))
                f.write("    }\n")
            f.write("}\n")


def stage():
    out = os.path.join(T, "staged", "java")
    shutil.rmtree(out, ignore_errors=True)
    for base in ("src/main/java", "stubs"):
        for dirpath, _, files in os.walk(os.path.join(ROOT, base)):
            for n in files:
                if not n.endswith((".java", ".kt")):
                    continue
                dst = os.path.join(out, os.path.relpath(os.path.join(dirpath, n), os.path.join(ROOT, base)))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy(os.path.join(dirpath, n), dst)
    os.makedirs(out, exist_ok=True)


if __name__ == "__main__":
    libs = unpack()
    if not os.path.isfile(os.path.join(T, "libs.jar")):
        merge_jars(libs)
    aapt(libs, fix_library_res(libs))
    stage()
