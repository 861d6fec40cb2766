#!/usr/bin/env python3
"""Android part of the Maven build, run by exec-maven-plugin in generate-sources.

1. Unpacks each AAR's classes into target/classes (test-only AARs into target/test-classes),
   jetifying those still built against the support library.
2. Runs Debian's aapt over the app's and every AAR's res/ (patched where aapt v1 can't read it):
   R.java for the app and each library package, and target/resources.ap_ for Robolectric.
   The R classes are compiled once into target/classes. Skipped when no input changed.
"""
import glob
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(ROOT, "target")
APP_PACKAGE = "com.ralratec.cfleda"
EXTRA_PACKAGES = ["res", "app.res"]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def aar_package(aar):
    with zipfile.ZipFile(aar) as z:
        manifest = z.read("AndroidManifest.xml").decode("utf-8")
    return re.search(r'package="([^"]+)"', manifest).group(1)


def jetify(jar, out):
    cp = os.pathsep.join(glob.glob(os.path.join(T, "jetifier", "*.jar")))
    subprocess.run(["java", "-cp", cp, os.path.join(ROOT, "tools", "Jetify.java"), jar, out], check=True)


def unpack_classes(aar, dest, work):
    with zipfile.ZipFile(aar) as z:
        jars = [n for n in z.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
        for n in jars:
            jar = os.path.join(work, os.path.basename(aar) + "-" + n.replace("/", "_"))
            with open(jar, "wb") as f:
                f.write(z.read(n))
            with zipfile.ZipFile(jar) as j:
                needs_jetifier = any(b"android/support/" in j.read(c) for c in j.namelist() if c.endswith(".class"))
            if needs_jetifier:
                jetified = jar + ".jetified.jar"
                jetify(jar, jetified)
                jar = jetified
            with zipfile.ZipFile(jar) as j:
                for c in j.namelist():
                    if c.endswith("/") or (c.startswith("META-INF/") and not c.endswith(".kotlin_module")):
                        continue
                    out = os.path.join(dest, c)
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(j.read(c))


# Framework attributes newer than the API 29 framework-res.apk that aapt links against.
NEW_ATTRS = ["lStar"]


def patch_values(text):
    """Makes aapt2-era library values readable by aapt v1."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    for a in NEW_ATTRS:
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % a, "", text)
        text = text.replace('<attr name="android:%s"/>' % a, '<attr name="android_%s" format="float"/>' % a)
    return text


def expand_macros(data, macros):
    """aapt v1 has no macros: each @macro/name becomes its value."""
    for _ in range(3):
        data = re.sub(rb"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], data)
    return data


def extract_res(aar, dest):
    """Writes the AAR's res/ and assets/ under dest; returns (res dir or None, assets dir or None)."""
    res = assets = None
    with zipfile.ZipFile(aar) as z:
        macros = {}
        for n in z.namelist():
            if n.startswith("res/values") and n.endswith(".xml"):
                for m in re.finditer(rb'<macro name="([^"]+)">([^<]*)</macro>', z.read(n)):
                    macros[m.group(1)] = m.group(2).strip()
        for n in z.namelist():
            if n.endswith("/") or not n.startswith(("res/", "assets/")):
                continue
            version = re.search(r"-v(\d+)/", n)
            if version and int(version.group(1)) > 29:
                continue  # aapt links against the API 29 framework
            data = z.read(n)
            if macros and n.endswith(".xml"):
                data = expand_macros(data, macros)
            if n.startswith("res/values") and n.endswith(".xml"):
                data = patch_values(data.decode("utf-8")).encode("utf-8")
            elif n.endswith(".xml"):
                data = data.replace(b"android:lStar", b"android_lStar")
                if n.startswith("res/layout"):
                    data = data.replace(b'"@id/', b'"@+id/')
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(data)
            if n.startswith("res/"):
                res = os.path.join(dest, "res")
            else:
                assets = os.path.join(dest, "assets")
    return res, assets


def fingerprint(paths):
    h = hashlib.sha256()
    for base in paths:
        if os.path.isfile(base):
            h.update(base.encode())
            h.update(open(base, "rb").read())
            continue
        for dirpath, _, files in sorted(os.walk(base)):
            for f in sorted(files):
                p = os.path.join(dirpath, f)
                h.update(p.encode())
                h.update(open(p, "rb").read())
    return h.hexdigest()


def main():
    main_aars = sorted(glob.glob(os.path.join(T, "aars/main/*.aar")))
    names = {os.path.basename(a) for a in main_aars}
    test_aars = [a for a in sorted(glob.glob(os.path.join(T, "aars/test/*.aar"))) if os.path.basename(a) not in names]
    inputs = main_aars + test_aars + [os.path.join(ROOT, p) for p in
                                     ("src/main/AndroidManifest.xml", "src/main/res", "src/main/assets", "tools")]
    stamp = os.path.join(T, "android.stamp")
    digest = fingerprint([p for p in inputs if os.path.exists(p)])
    if os.path.exists(stamp) and open(stamp).read() == digest and os.path.isdir(os.path.join(T, "classes")):
        return

    work = os.path.join(T, "android")
    shutil.rmtree(work, ignore_errors=True)
    os.makedirs(work)
    for aar in main_aars:
        unpack_classes(aar, os.path.join(T, "classes"), work)
    for aar in test_aars:
        unpack_classes(aar, os.path.join(T, "test-classes"), work)

    res_dirs = [os.path.join(ROOT, "src/main/res")]
    asset_dirs = [os.path.join(ROOT, "src/main/assets")] if os.path.isdir(os.path.join(ROOT, "src/main/assets")) else []
    packages = list(EXTRA_PACKAGES)
    for aar in main_aars:
        res, assets = extract_res(aar, os.path.join(work, os.path.basename(aar)))
        if res:
            res_dirs.append(res)
            pkg = aar_package(aar)
            if pkg not in packages and pkg != APP_PACKAGE:
                packages.append(pkg)
        if assets:
            asset_dirs.append(assets)
    merged_assets = os.path.join(T, "merged-assets")
    shutil.rmtree(merged_assets, ignore_errors=True)
    os.makedirs(merged_assets)
    for d in reversed(asset_dirs):
        shutil.copytree(d, merged_assets, dirs_exist_ok=True)

    gen = os.path.join(T, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml")]
    for d in res_dirs:
        cmd += ["-S", d]
    cmd += ["-A", merged_assets, "-I", FRAMEWORK, "--extra-packages", ":".join(packages),
            "-J", gen, "-F", os.path.join(T, "resources.ap_")]
    subprocess.run(cmd, check=True)
    r_files = glob.glob(os.path.join(gen, "**/R.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-d", os.path.join(T, "classes")]
                   + r_files, check=True)
    # Classes compiled before this link may hold stale ids: let both compilers start over.
    shutil.rmtree(os.path.join(T, "maven-status"), ignore_errors=True)
    with open(stamp, "w") as f:
        f.write(digest)


if __name__ == "__main__":
    main()
