#!/usr/bin/env python3
"""Links the app's resources with every library's, using Debian's aapt 1 (run by pom.xml, generate-sources).

Usage: python3 build/aapt_res.py LOCAL_MAVEN_REPO   (from the project folder)

1. Unzips each AAR that maven-dependency-plugin copied to target/aars into target/aar/NAME/
   (pom.xml then unzips their classes.jar into target/classes).
2. Copies each library's res/ to target/aar-res/NAME/, rewritten into forms aapt 1 reads:
   `<id name>` -> `<item type="id">`, `<macro>`s inlined, percent dimens -> fractions, no repeated
   attrs or android: attr formats in a declare-styleable, `@id/` -> `@+id/` outside values (aapt 1 has no
   forward references), and no folders for API levels above framework-res.apk's 29.
3. One aapt call: the app's res first, then the libraries, each before its dependencies (aapt -S takes the
   first match), against framework-res.apk; R for the app and every library with symbols in its R.txt,
   into target/generated-sources/r, and target/res/resources.ap_ for Robolectric. aapt 1 writes each
   library the app's whole R; it is cut down to the symbols of the library's R.txt, as javac is slow on 37
   copies of the whole.
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29
POM_NS = "{http://maven.apache.org/POM/4.0.0}"
TARGET = "target"


def aar_items(pom):
    """(group, artifact, version) of each AAR that the pom's 'aars' execution copies, properties filled in."""
    root = ET.parse(pom).getroot()
    props = {p.tag[len(POM_NS):]: p.text for p in root.find(POM_NS + "properties")}
    fill = lambda s: re.sub(r"\$\{([^}]+)\}", lambda m: props[m.group(1)], s.strip())
    for ex in root.iter(POM_NS + "execution"):
        if ex.findtext(POM_NS + "id") == "aars":
            return [tuple(fill(i.findtext(POM_NS + t)) for t in ("groupId", "artifactId", "version"))
                    for i in ex.iter(POM_NS + "artifactItem")]
    raise SystemExit("no 'aars' execution in pom.xml")


def dependents_first(items, repo):
    """Orders the AARs so that each comes before the AARs it depends on (from their POMs)."""
    known = {(g, a) for g, a, _ in items}
    deps = {}
    for g, a, v in items:
        pom = os.path.join(repo, *g.split("."), a, v, f"{a}-{v}.pom")
        root = ET.parse(pom).getroot()
        deps[(g, a)] = [(d.findtext(POM_NS + "groupId"), d.findtext(POM_NS + "artifactId"))
                        for d in root.iter(POM_NS + "dependency")
                        if (d.findtext(POM_NS + "groupId"), d.findtext(POM_NS + "artifactId")) in known]
    done, order = set(), []

    def visit(ga):  # post-order: dependencies first, reversed below
        if ga in done:
            return
        done.add(ga)
        for d in deps[ga]:
            visit(d)
        order.append(ga)
    for g, a, _ in items:
        visit((g, a))
    by_ga = {(g, a): (g, a, v) for g, a, v in items}
    return [by_ga[ga] for ga in reversed(order)]


def rewrite_values(text, macros):
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"\s*<macro\s+name=\"[^\"]*\"\s*>.*?</macro>", "", text, flags=re.S)
    text = re.sub(r"<dimen\s+name=(\"[^\"]*\")\s*>([^<]*%)</dimen>",
                  r'<item type="dimen" format="fraction" name=\1>\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for part in re.split(r"(<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>)", m.group(2), flags=re.S):
            if part.startswith("<attr"):
                name = re.search(r"name=\"([^\"]*)\"", part).group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    part = re.sub(r"\s+format=\"[^\"]*\"", "", part)
            out.append(part)
        return m.group(1) + "".join(out) + m.group(3)
    text = re.sub(r"(<declare-styleable\b[^>]*(?<!/)>)(.*?)(</declare-styleable>)", styleable, text, flags=re.S)
    return inline_macros(text, macros)


def inline_macros(text, macros):
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)


def copy_res(src, dest):
    macros = {}
    for dirpath, _, files in os.walk(src):
        for f in files:
            if f.endswith(".xml") and os.path.basename(dirpath).startswith("values"):
                with open(os.path.join(dirpath, f), encoding="utf-8") as fh:
                    for m in re.finditer(r"<macro\s+name=\"([^\"]*)\"\s*>(.*?)</macro>", fh.read(), re.S):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(src)):
        api = re.search(r"-v(\d+)(-|$)", folder)
        if api and int(api.group(1)) > MAX_API:
            continue
        os.makedirs(os.path.join(dest, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                shutil.copyfile(s, d)
                continue
            with open(s, encoding="utf-8") as fh:
                text = fh.read()
            if folder.startswith("values"):
                text = rewrite_values(text, macros)
            else:
                text = inline_macros(text.replace('"@id/', '"@+id/'), macros)
            with open(d, "w", encoding="utf-8") as fh:
                fh.write(text)


def main():
    repo = sys.argv[1]
    for d in ("aar", "aar-res", "generated-sources/r", "res"):
        shutil.rmtree(os.path.join(TARGET, d), ignore_errors=True)
    os.makedirs(os.path.join(TARGET, "res"))
    os.makedirs(os.path.join(TARGET, "generated-sources/r"))
    res_dirs, assets, packages, r_txts = ["src/main/res"], [], [], []
    if os.path.isdir("src/main/assets"):
        assets.append("src/main/assets")
    for g, a, v in dependents_first(aar_items("pom.xml"), repo):
        name = f"{a}-{v}"
        out = os.path.join(TARGET, "aar", name)
        with zipfile.ZipFile(os.path.join(TARGET, "aars", name + ".aar")) as z:
            z.extractall(out)
        if os.path.isdir(os.path.join(out, "res")) and os.listdir(os.path.join(out, "res")):
            res = os.path.join(TARGET, "aar-res", name)
            copy_res(os.path.join(out, "res"), res)
            res_dirs.append(res)
        if os.path.isdir(os.path.join(out, "assets")):
            assets.append(os.path.join(out, "assets"))
        r_txt = os.path.join(out, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            manifest = ET.parse(os.path.join(out, "AndroidManifest.xml")).getroot()
            packages.append(manifest.get("package"))
            r_txts.append(r_txt)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--min-sdk-version", "24", "--target-sdk-version", "34",
           "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK,
           "--extra-packages", ":".join(packages),
           "-J", os.path.join(TARGET, "generated-sources/r"),
           "-F", os.path.join(TARGET, "res/resources.ap_")]
    for r in res_dirs:
        cmd += ["-S", r]
    for a in assets:
        cmd += ["-A", a]
    print("aapt: R for oss.gallerynew.android and " + " ".join(packages), flush=True)
    subprocess.run(cmd, check=True)
    for package, r_txt in zip(packages, r_txts):
        trim_r(package, r_txt)


def r_java(package):
    return os.path.join(TARGET, "generated-sources/r", *package.split("."), "R.java")


def trim_r(package, r_txt):
    """Keeps in a library's R only the fields that its R.txt names, with the app's values."""
    with open(r_java("oss.gallerynew.android"), encoding="utf-8") as fh:
        app = fh.read()
    fields = {}
    for cls, body in re.findall(r"public static final class (\w+) \{(.*?)\n    \}", app, re.S):
        for decl in re.finditer(r"public static final int(?:\[\])? (\w+)\s*=\s*(?:\{.*?\}|[^;]+);", body, re.S):
            fields[(cls, decl.group(1))] = decl.group(0)
    wanted = {}
    with open(r_txt, encoding="utf-8") as fh:
        for line in fh:
            _, cls, name = line.split()[:3]
            if (cls, name) in fields:
                wanted.setdefault(cls, []).append(fields[(cls, name)])
    text = f"package {package};\n\npublic final class R {{\n" + "".join(
        f"    public static final class {cls} {{\n" + "".join(f"        {d}\n" for d in decls) + "    }\n"
        for cls, decls in wanted.items()) + "}\n"
    with open(r_java(package), "w", encoding="utf-8") as fh:
        fh.write(text)


if __name__ == "__main__":
    main()
