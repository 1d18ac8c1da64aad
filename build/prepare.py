#!/usr/bin/env python3
"""Prepares the Android parts of the Maven build (run by exec-maven-plugin in generate-sources).

Unzips each AAR's classes into target/classes (test-only AARs into target/test-classes), rewrites
AAR resources into forms Debian's aapt (v1) accepts, runs aapt once to make R.java for the app and
every library package together with the resource apk, and writes Robolectric's test_config.
Usage: prepare.py <project dir> <build dir>
"""
import os, re, shutil, subprocess, sys, zipfile

root, target = sys.argv[1], sys.argv[2]
framework = "/usr/share/android-framework-res/framework-res.apk"


def unzip_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if n.endswith(".class") and not n.startswith("META-INF/"):
                z.extract(n, dest)


def aar_names(folder):
    return sorted(f for f in os.listdir(folder) if f.endswith(".aar")) if os.path.isdir(folder) else []


def fix_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    return text


def copy_res(src, dest):
    """Copies an AAR's res/ for aapt v1 and declares every @id it references in a values file."""
    used, declared = set(), set()
    for folder in sorted(os.listdir(src)):
        m = re.search(r"-v(\d+)$", folder)
        if m and int(m.group(1)) >= 30:
            continue
        os.makedirs(os.path.join(dest, folder), exist_ok=True)
        for name in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, name)
            out = os.path.join(dest, folder, name)
            if not name.endswith(".xml"):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding="utf-8").read()
            used.update(re.findall(r'"@id/([A-Za-z0-9_]+)"', text))
            if folder.startswith("values"):
                text = fix_values(text)
                declared.update(re.findall(r'<item type="id" name="([^"]+)"', text))
            open(out, "w", encoding="utf-8").write(text)
    missing = sorted(used - declared)
    if missing:
        os.makedirs(os.path.join(dest, "values"), exist_ok=True)
        with open(os.path.join(dest, "values", "zz_used_ids.xml"), "w") as f:
            f.write("<resources>\n" + "".join(f'<item type="id" name="{i}"/>\n' for i in missing) + "</resources>\n")


classes = os.path.join(target, "classes")
test_classes = os.path.join(target, "test-classes")
shutil.rmtree(classes, ignore_errors=True)
shutil.rmtree(os.path.join(target, "aar-res"), ignore_errors=True)
assets = os.path.join(target, "merged-assets")
shutil.rmtree(assets, ignore_errors=True)
if os.path.isdir(os.path.join(root, "src/main/assets")):
    shutil.copytree(os.path.join(root, "src/main/assets"), assets)
os.makedirs(assets, exist_ok=True)

main_aars = aar_names(os.path.join(target, "aars"))
res_dirs, packages = [], ["com.ralrirex.googlead"]
for name in main_aars:
    with zipfile.ZipFile(os.path.join(target, "aars", name)) as aar:
        entries = aar.namelist()
        for jar in [e for e in entries if e == "classes.jar" or (e.startswith("libs/") and e.endswith(".jar"))]:
            unzip_jar(aar.open(jar), classes)
        manifest = aar.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if any(e.startswith("res/") and not e.endswith("/") for e in entries):
            raw = os.path.join(target, "aar-raw", name)
            shutil.rmtree(raw, ignore_errors=True)
            aar.extractall(raw, [e for e in entries if e.startswith("res/")])
            dest = os.path.join(target, "aar-res", name)
            copy_res(os.path.join(raw, "res"), dest)
            res_dirs.append(dest)
            packages.append(package)
        for e in entries:
            if e.startswith("assets/") and not e.endswith("/"):
                aar.extract(e, os.path.join(target, "aar-raw", name))
                out = os.path.join(assets, e[len("assets/"):])
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(os.path.join(target, "aar-raw", name, e), out)

for name in aar_names(os.path.join(target, "test-aars")):
    if name not in main_aars:
        with zipfile.ZipFile(os.path.join(target, "test-aars", name)) as aar:
            if "classes.jar" in aar.namelist():
                unzip_jar(aar.open("classes.jar"), test_classes)

gen = os.path.join(target, "generated-sources", "aapt")
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-I", framework,
       "-M", os.path.join(root, "src/main/AndroidManifest.xml"), "-S", os.path.join(root, "src/main/res")]
for d in res_dirs:
    cmd += ["-S", d]
cmd += ["-A", assets, "--extra-packages", ":".join(sorted(set(packages))),
        "-J", gen, "-F", os.path.join(target, "app-res.apk")]
subprocess.run(cmd, check=True)

config = os.path.join(test_classes, "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=" + os.path.join(root, "src/main/AndroidManifest.xml") + "\n")
    f.write("android_resource_apk=" + os.path.join(target, "app-res.apk") + "\n")
    f.write("android_custom_package=com.myapp.invitation\n")
