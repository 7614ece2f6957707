#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for (run by the pom in generate-sources).

1. Puts the classes of every AAR (classes.jar and libs/*.jar) into target/classes, and those of the
   test AARs into target/test-classes, so that kotlinc, javac and Robolectric see them.
2. Packages src/main/res with the AARs' own resources into one table with Debian's aapt, after
   rewriting, on a copy, what aapt 1 rejects in the libraries' res (shared/resources-facts.md).
3. Writes each library's R class from its R.txt with the ids of that table (the app keeps its
   checked-in R.java, whose ids res/values/public.xml pins), and Robolectric's test_config.properties.
"""
import glob
import os
import sys
import zipfile

import android_res

ROOT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.join(ROOT, "target")
STAMP_INPUTS = [os.path.join(ROOT, "pom.xml"), os.path.abspath(__file__)]


def up_to_date(stamp, inputs):
    return os.path.exists(stamp) and os.path.getmtime(stamp) >= android_res.newest_in(*inputs)


def touch(stamp):
    with open(stamp, "w"):
        pass


def extract_classes(aar_dir, out_dir, unpack_dir):
    """Unzips each AAR, then the classes of its jars into out_dir."""
    os.makedirs(out_dir, exist_ok=True)
    for aar in sorted(glob.glob(os.path.join(aar_dir, "*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(unpack_dir, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        jars = [os.path.join(dest, "classes.jar")] + glob.glob(os.path.join(dest, "libs", "*.jar"))
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        if not entry.endswith("/") and not entry.upper().startswith("META-INF/MANIFEST"):
                            z.extract(entry, out_dir)


def main():
    unpack = os.path.join(TARGET, "aar")
    stamp = os.path.join(TARGET, ".classes.stamp")
    aars = glob.glob(os.path.join(TARGET, "aars", "*.aar")) + glob.glob(os.path.join(TARGET, "test-aars", "*.aar"))
    if not up_to_date(stamp, aars + STAMP_INPUTS):
        extract_classes(os.path.join(TARGET, "aars"), os.path.join(TARGET, "classes"), unpack)
        extract_classes(os.path.join(TARGET, "test-aars"), os.path.join(TARGET, "test-classes"),
                        os.path.join(TARGET, "test-aar"))
        touch(stamp)
    android_res.package(ROOT, TARGET, unpack)


if __name__ == "__main__":
    main()
