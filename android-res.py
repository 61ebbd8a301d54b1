#!/usr/bin/env python3
"""Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR in target/aar/.
1) AAR classes.jar (+ libs/*.jar) -> target/classes, which is on every compile and test class path.
2) AAR res/ -> target/aar/<name>/res, rewritten for Debian's aapt (v1): <id> tags, <macro>s, duplicate styleable attrs.
3) aapt: app res (res/navigation staged as xml + navigation aliases) + AAR res -> target/resources.ap_, and the
   R.java of every library package -> target/generated-sources/r (aapt's app R.java is deleted: the committed
   R.java wins; src/main/res/values/public.xml pins the ids it names).
4) Robolectric's com/android/tools/test_config.properties -> target/test-classes.
0) First: src/main/java, less the pom's build.excludes (argv[1], glob patterns a line), linked into target/src."""
import fnmatch, glob, io, os, re, shutil, subprocess, sys, zipfile
B = os.path.dirname(os.path.abspath(__file__)); T = f"{B}/target"; APP_PKG = "com.zenvenor.selfservice"
excludes = [l.strip() for l in (sys.argv[1] if len(sys.argv) > 1 else "").splitlines() if l.strip()]
shutil.rmtree(f"{T}/src", ignore_errors=True)
for root, _, names in os.walk(f"{B}/src/main/java"):
    for n in names:
        rel = os.path.relpath(f"{root}/{n}", f"{B}/src/main/java")
        if not any(fnmatch.fnmatch(rel, x) for x in excludes):
            os.makedirs(os.path.dirname(f"{T}/src/{rel}"), exist_ok=True); os.symlink(f"{root}/{n}", f"{T}/src/{rel}")
FRAMEWORK = glob.glob(f"{T}/android-all-14-*.jar")[0]  # API 34 framework table; aapt v1 cannot read 15's
res_dirs, pkgs, macros = [], {}, {}
for aar in sorted(glob.glob(f"{T}/aar/*.aar")):
    d = aar[:-4]; shutil.rmtree(d, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(d, [n for n in z.namelist() if n.startswith("res/") or n in ("AndroidManifest.xml", "R.txt")])
        for n in z.namelist():
            if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                    j.extractall(f"{T}/classes", [m for m in j.namelist() if m not in ("META-INF/MANIFEST.MF", "module-info.class")])
    if glob.glob(f"{d}/res/*/*"): res_dirs.append(f"{d}/res")
    if os.path.getsize(f"{d}/R.txt") if os.path.exists(f"{d}/R.txt") else 0:
        pkg = re.search(r'package="([^"]+)"', open(f"{d}/AndroidManifest.xml").read()).group(1)
        pkgs.setdefault(pkg, set()).update(tuple(l.split()[1:3]) for l in open(f"{d}/R.txt"))
def styleable_fix(m):  # aapt v1: no attr twice in one styleable, no format= on android: attrs
    seen = set()
    def attr(a):
        name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
        if name in seen: return ""
        seen.add(name)
        return re.sub(r'\s+format="[^"]*"', "", a.group(0)) if name.startswith("android:") else a.group(0)
    return re.sub(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', attr, m.group(0), flags=re.S)
for f in glob.glob(f"{T}/aar/*/res/values*/*.xml"):
    s = open(f, encoding="utf-8").read()
    s = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
    for n, v in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', s, flags=re.S): macros[n] = v.strip()
    s = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
    s = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable_fix, s, flags=re.S)
    open(f, "w", encoding="utf-8").write(s)
for f in glob.glob(f"{T}/aar/*/res/*/*.xml"):  # expand macros; aapt v1 wants @+id for ids defined further down
    s = t = open(f, encoding="utf-8").read()
    while "@macro/" in s: s = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], s)
    if "/values" not in f: s = s.replace('"@id/', '"@+id/')
    if s != t: open(f, "w", encoding="utf-8").write(s)
# app res: aapt v1 knows no res/navigation -> compile graphs as xml, alias them as type navigation
app = f"{T}/app-res"; shutil.rmtree(app, ignore_errors=True); shutil.copytree(f"{B}/src/main/res", app)
for nav in glob.glob(f"{app}/navigation*"):
    xml = nav.replace("/navigation", "/xml", 1); vals = nav.replace("/navigation", "/values", 1)
    os.makedirs(xml, exist_ok=True); os.makedirs(vals, exist_ok=True)
    names = [os.path.basename(p)[:-4] for p in glob.glob(f"{nav}/*.xml")]
    for p in glob.glob(f"{nav}/*"): shutil.move(p, xml)
    os.rmdir(nav)
    open(f"{vals}/zz_navigation_aliases.xml", "w").write(
        "<resources>" + "".join(f'<item type="navigation" name="{n}">@xml/{n}</item>' for n in names) + "</resources>\n")
# aapt v1 wants every <public type="id"> defined before layouts create it with @+id
ids = re.findall(r'<public type="id" name="([^"]+)"', "".join(open(f).read() for f in glob.glob(f"{app}/values/*.xml")))
open(f"{app}/values/zz_public_ids.xml", "w").write("<resources>" + "".join(f'<item type="id" name="{i}"/>' for i in ids) + "</resources>\n")
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", f"{B}/src/main/AndroidManifest.xml",
       "-S", app] + [a for r in res_dirs for a in ("-S", r)] + ["-I", FRAMEWORK, "-F", f"{T}/resources.ap_",
       "-J", f"{T}/aapt-r", "--output-text-symbols", T]
if os.path.isdir(f"{B}/src/main/assets"): cmd += ["-A", f"{B}/src/main/assets"]  # the app's assets go into the apk Robolectric loads
os.makedirs(f"{T}/aapt-r", exist_ok=True)
if subprocess.run(cmd).returncode: sys.exit("aapt failed")  # its app R.java (target/aapt-r) is not compiled: the committed one wins
# library R classes: the names of each AAR's R.txt, the values of the linked table (target/R.txt)
table = {tuple(l.split()[1:3]): l.split(None, 3) for l in open(f"{T}/R.txt")}
gen = f"{T}/generated-sources/r"; shutil.rmtree(gen, ignore_errors=True)
for pkg, syms in pkgs.items():
    out = [f"package {pkg};", "public final class R {"]
    for typ in sorted({t for t, _ in syms}):
        out.append(f"  public static final class {typ} {{")
        for t, n in sorted(syms):
            if t == typ and (t, n) in table:
                jt, _, _, v = table[(t, n)]
                out.append(f"    public static final {jt} {n} = {v.strip()};")
        out.append("  }")
    os.makedirs(f"{gen}/{pkg.replace('.', '/')}", exist_ok=True)
    open(f"{gen}/{pkg.replace('.', '/')}/R.java", "w").write("\n".join(out + ["}"]) + "\n")
os.makedirs(f"{T}/test-classes/com/android/tools", exist_ok=True)
open(f"{T}/test-classes/com/android/tools/test_config.properties", "w").write(
    f"android_merged_manifest={B}/src/main/AndroidManifest.xml\nandroid_resource_apk={T}/resources.ap_\n"
    f"android_merged_assets={B}/src/main/assets\nandroid_custom_package={APP_PKG}\n")
