"""Resource packaging with Debian's aapt 1, called by android_build.py (see its top for the steps).

What aapt 1 rejects in the libraries' res is rewritten on a copy under target/lib-res
(shared/resources-facts.md): <id> tags, Material's <macro>s, a percent <dimen>, constraintlayout's
formats on android: attrs and duplicate attrs, @id/ references to ids only a later file creates, and
core's android:lStar (restored in the R class). --max-res-version 30 leaves out the folders that need
framework resources newer than Debian's framework-res (API 29); Glance's newer layouts move to layout-v30.
"""
import glob
import os
import re
import shutil
import subprocess
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
M2 = os.path.expanduser("~/.m2/repository")


def newest_in(*paths):
    t = 0
    for p in paths:
        if os.path.isfile(p):
            t = max(t, os.path.getmtime(p))
        for d, _, files in os.walk(p):
            t = max(t, os.path.getmtime(d))  # a folder's time changes when a file is deleted from it
            for f in files:
                t = max(t, os.path.getmtime(os.path.join(d, f)))
    return t


def library_order(root, unpack):
    """The unpacked AARs that have res, each before the libraries it builds on (from their POMs)."""
    pom = ET.parse(os.path.join(root, "pom.xml")).getroot()
    ns = {"m": "http://maven.apache.org/POM/4.0.0"}
    coords = {}
    for dep in pom.findall("m:dependencies/m:dependency", ns):
        g, a, v = (dep.find("m:" + k, ns).text for k in ("groupId", "artifactId", "version"))
        if os.path.isdir(os.path.join(unpack, a + "-" + v)):
            coords[g + ":" + a] = (a + "-" + v, os.path.join(M2, *g.split("."), a, v, a + "-" + v + ".pom"))
    deps = {}
    for key, (name, pom_path) in coords.items():
        deps[key] = []
        if os.path.exists(pom_path):
            text = open(pom_path, encoding="utf-8").read()
            for g, a in re.findall(r"<dependency>\s*<groupId>([^<]+)</groupId>\s*<artifactId>([^<]+)</artifactId>", text):
                if g + ":" + a in coords and g + ":" + a != key:
                    deps[key].append(g + ":" + a)
    # Height: a library that others build on sinks below them.
    heights = {}

    def height(k, seen=()):
        if k in heights:
            return heights[k]
        h = 0 if not deps[k] else 1 + max(height(d, seen + (k,)) for d in deps[k] if d not in seen) if any(d not in seen for d in deps[k]) else 0
        heights[k] = h
        return h

    keys = sorted(coords, key=lambda k: (-height(k), k))
    return [coords[k][0] for k in keys if os.path.isdir(os.path.join(unpack, coords[k][0], "res"))]


def rewrite_library(src, dest, new_ids):
    """Copies one library's res to dest with aapt 1's rejections rewritten."""
    shutil.copytree(src, dest)
    # Glance picks its layout-v31 and layout-v33 layouts on those APIs (SDK 35 here); they name only
    # API 29 attributes, so they are kept as layout-v30, which --max-res-version 30 leaves in.
    for folder in sorted(glob.glob(os.path.join(dest, "layout-v3[1-9]"))):
        os.makedirs(os.path.join(dest, "layout-v30"), exist_ok=True)
        for name in os.listdir(folder):
            shutil.move(os.path.join(folder, name), os.path.join(dest, "layout-v30", name))
        os.rmdir(folder)
    values = sorted(glob.glob(os.path.join(dest, "values*", "*.xml")))
    macros = {}
    for path in values:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding="utf-8").read()):
            macros[name] = value
    for path in glob.glob(os.path.join(dest, "*", "*.xml")):
        text = open(path, encoding="utf-8").read()
        orig = text
        text = re.sub(r"<id name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"<id name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', text)
        text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
        if macros:
            text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
        text = re.sub(r"<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", r'<item type="dimen" name="\1">\2</item>', text)
        text = text.replace('<attr name="android:lStar"/>', "")
        if "<declare-styleable" in text:
            text = re.sub(r"<declare-styleable[^>]*>.*?</declare-styleable>", dedupe_styleable, text, flags=re.S)
        new_ids.update(re.findall(r"@\+id/([A-Za-z0-9_.]+)", text))
        if text != orig:
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def dedupe_styleable(match):
    seen = set()
    out = []
    for line in match.group(0).split("\n"):
        m = re.search(r'<attr[^>]*name="([^"]+)"', line)
        if m and "/>" in line:
            if m.group(1) in seen:
                continue
            seen.add(m.group(1))
            if m.group(1).startswith("android:"):
                line = re.sub(r'\s*format="[^"]*"', "", line)
        out.append(line)
    return "\n".join(out)


def read_symbols(path):
    """R.txt as {(type, name): value} and {styleable: [ids]}."""
    values, arrays = {}, {}
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, typ, name, value = parts
        if kind == "int[]":
            arrays[name] = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
        else:
            values[(typ, name)] = int(value.strip(), 0)
    return values, arrays


def write_library_r(package, rtxt, merged, gen):
    values, arrays = read_symbols(rtxt)
    mvalues, _ = merged
    types = {}
    for (typ, name), value in values.items():
        if typ != "styleable":
            types.setdefault(typ, []).append("public static int %s = 0x%08x;" % (name, mvalues.get((typ, name), 0)))
    grouped = {}
    for (typ, name), index in values.items():
        if typ == "styleable":
            cut = [i for i, c in enumerate(name) if c == "_" and name[:i] in arrays]
            if cut:
                grouped.setdefault(name[:max(cut)], []).append((name, index))
    for array, members in sorted(grouped.items()):
        entries = []
        for name, index in members:
            attr = name[len(array) + 1:]
            old = arrays[array][index] if index < len(arrays[array]) else 0
            ident = old if attr.startswith("android_") and 0 < old < 0x7f000000 else mvalues.get(("attr", attr), 0)
            entries.append((name, ident))
        entries.sort(key=lambda e: e[1])
        lines = types.setdefault("styleable", [])
        lines.append("public static int[] %s = { %s };" % (array, ", ".join("0x%08x" % e[1] for e in entries)))
        for i, (name, _) in enumerate(entries):
            lines.append("public static int %s = %d;" % (name, i))
    for array in sorted(set(arrays) - set(grouped)):
        types.setdefault("styleable", []).append("public static int[] %s = {  };" % array)
    body = "".join("  public static final class %s {\n    %s\n  }\n" % (t, "\n    ".join(l)) for t, l in sorted(types.items()))
    out = os.path.join(gen, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, "w", encoding="utf-8") as f:
        f.write("package %s;\n\npublic final class R {\n%s}\n" % (package, body))


def package(root, target, unpack):
    manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")
    res = os.path.join(root, "src", "main", "res")
    apk = os.path.join(target, "resources.ap_")
    stamp = os.path.join(target, ".res.stamp")
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= newest_in(res, manifest, __file__, os.path.join(root, "pom.xml")):
        return
    libs = library_order(root, unpack)
    lib_res = os.path.join(target, "lib-res")
    shutil.rmtree(lib_res, ignore_errors=True)
    new_ids = set()
    for name in libs:
        rewrite_library(os.path.join(unpack, name, "res"), os.path.join(lib_res, name), new_ids)
    os.makedirs(os.path.join(lib_res, "_ids", "values"))
    with open(os.path.join(lib_res, "_ids", "values", "ids.xml"), "w") as f:
        f.write("<resources>\n%s</resources>\n" % "".join('  <item type="id" name="%s"/>\n' % i for i in sorted(new_ids)))
    symbols = os.path.join(target, "symbols")
    gen = os.path.join(target, "aapt-gen")
    for d in (symbols, gen):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "--max-res-version", "30",
           "-M", manifest, "-I", FRAMEWORK, "-S", res]
    for name in libs:
        cmd += ["-S", os.path.join(lib_res, name)]
    cmd += ["-S", os.path.join(lib_res, "_ids"), "-J", gen, "--output-text-symbols", symbols, "-F", apk]
    assets = os.path.join(root, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    run = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if run.returncode:
        print("\n".join(l for l in run.stdout.splitlines() if not l.startswith("max res ")))
        raise SystemExit("aapt failed")
    merged = read_symbols(os.path.join(symbols, "R.txt"))
    merged[0][("attr", "lStar")] = merged[0].get(("attr", "lStar"), 0)
    rgen = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(rgen, ignore_errors=True)
    for name in libs + [d for d in sorted(os.listdir(unpack)) if d not in libs]:
        rtxt = os.path.join(unpack, name, "R.txt")
        man = os.path.join(unpack, name, "AndroidManifest.xml")
        if not (os.path.exists(rtxt) and os.path.getsize(rtxt) and os.path.exists(man)):
            continue
        pkg = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
        if pkg and pkg.group(1) != "com.lorsara.ru" and not os.path.exists(os.path.join(rgen, *pkg.group(1).split("."), "R.java")):
            write_library_r(pkg.group(1), rtxt, merged, rgen)
    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lorsara.ru\n" % (manifest, apk))
    with open(stamp, "w"):
        pass
