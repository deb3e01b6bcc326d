#!/usr/bin/env python3
"""Run by Maven at `initialize` (pom.xml), after maven-dependency-plugin copied the AARs.

Maven puts no AAR on a class path, so this unpacks each AAR's classes.jar (and libs/*.jar) into
target/classes (test AARs into target/test-classes), makes R for the app and for every library
with Debian's aapt, compiles R into target/classes, and writes the test_config.properties that
Robolectric reads to find the manifest and the resources.
"""
import glob, os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
APP_RES = os.path.join(ROOT, "src/main/res")


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if not entry.endswith("/") and entry != "META-INF/MANIFEST.MF":
                            classes.extract(entry, out)


def framework_attrs():
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True,
                          check=True).stdout
    return set(re.findall(r"android:attr/(\w+):", dump))


def extract_res(aar, known_attrs):
    """Returns (res dir, package) of an AAR with resources, rewritten for aapt1, or None."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return None
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        out = os.path.join(TARGET, "aar-res", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        for name in names:
            z.extract(name, out)
    for xml in glob.glob(os.path.join(out, "res", "values*", "*.xml")):
        with open(xml, encoding="utf-8") as f:
            text = f.read()
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item name="\1" type="id"/>', text)

        def unknown(m):
            return "" if m.group(2) not in known_attrs else m.group(0)
        text = re.sub(r'<attr name="(android:(\w+))"\s*/>', unknown, text)
        text = re.sub(r'<attr name="(android:(\w+))"[^/>]*>.*?</attr>', unknown, text, flags=re.S)
        text = re.sub(r'<item name="(android:(\w+))"[^>]*>[^<]*</item>', unknown, text)
        with open(xml, "w", encoding="utf-8") as f:
            f.write(text)
    return os.path.join(out, "res"), package


def main():
    main_aars = sorted(glob.glob(os.path.join(TARGET, "aars/main/*.aar")))
    test_aars = sorted(glob.glob(os.path.join(TARGET, "aars/test/*.aar")))
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    for aar in main_aars:
        unpack_classes(aar, classes)
    for aar in test_aars:
        unpack_classes(aar, test_classes)

    known = framework_attrs()
    libraries = [r for r in (extract_res(aar, known) for aar in main_aars + test_aars) if r]
    gen = os.path.join(TARGET, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    command = ["aapt", "package", "-f", "--auto-add-overlay", "-M", MANIFEST, "-S", APP_RES]
    for res, _ in libraries:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-m", "-J", gen,
                "--extra-packages", ":".join(sorted({p for _, p in libraries})),
                "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(command, check=True)
    r_files = glob.glob(os.path.join(gen, "**", "R.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-d", classes] + r_files, check=True)

    config = os.path.join(test_classes, "com/android/tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n"
                f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n"
                "android_custom_package=com.bradetor.jm\n")


main()
