"""Writes R.java for the app (every symbol of aapt2's R.txt) and for each library AAR package (the
symbols its own R.txt names, with the app's ids), as the Android Gradle plugin does.
Usage: gen-r.py <R.txt> <app package> <unpacked aars dir> <app aars dir> <out dir>"""
import os, re, sys

r_txt, app_pkg, aar_dir, main_aars, out = sys.argv[1:6]


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            kind, typ, name, value = parts
            symbols[(typ, name)] = (kind, value.strip())
    return symbols


def write_r(pkg, symbols):
    by_type = {}
    for (typ, name), (kind, value) in symbols.items():
        by_type.setdefault(typ, []).append((name, kind, value))
    path = os.path.join(out, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, "w") as f:
        f.write(f"package {pkg};\n\npublic final class R {{\n")
        for typ in sorted(by_type):
            f.write(f"  public static final class {typ} {{\n")
            for name, kind, value in sorted(by_type[typ]):
                if kind == "int[]":
                    f.write(f"    public static final int[] {name} = {value};\n")
                else:
                    f.write(f"    public static final int {name} = {value};\n")
            f.write("  }\n")
        f.write("}\n")


app = read_symbols(r_txt)
write_r(app_pkg, app)
libs = {}
for name in sorted(os.listdir(aar_dir)):
    if not os.path.exists(os.path.join(main_aars, name + ".aar")):
        continue
    manifest = os.path.join(aar_dir, name, "AndroidManifest.xml")
    lib_r = os.path.join(aar_dir, name, "R.txt")
    if not (os.path.exists(manifest) and os.path.exists(lib_r)):
        continue
    m = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8", errors="replace").read())
    if not m or m.group(1) == app_pkg:
        continue
    symbols = libs.setdefault(m.group(1), {})
    symbols.update({key: app[key] for key in read_symbols(lib_r) if key in app})
for pkg, symbols in libs.items():
    if symbols:
        write_r(pkg, symbols)
