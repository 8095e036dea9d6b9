"""Copies a library's res folder into a form that the Android 10 era aapt reads: folders for API levels
above 29 are left out, <id> tags become <item type="id">, aapt2 macros are inlined, layouts may name ids before they
are declared, a percentage dimension is
declared as a fraction, a framework attribute is not given a format again, and an attribute
named twice in one declare-styleable is named once. A framework attribute newer than
that framework-res.apk is dropped where it is set, and in a declare-styleable it becomes a private attribute
android_NAME, so that the R field the library's classes read (Styleable_android_NAME) still exists."""
import os, re, shutil, sys

src, dst, fw_attrs = sys.argv[1], sys.argv[2], sys.argv[3]
KNOWN = set(open(fw_attrs).read().split())
newer = set()

def newer_attr(m):
    if m.group(2) in KNOWN:
        return m.group(0)
    newer.add(m.group(2))
    return m.group(1) + 'android_' + m.group(2) + '"'
ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*/>|<id\s+name="([^"]+)"\s*>\s*</id>')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
STYLEABLE = re.compile(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_REF = re.compile(r'<attr\s+name="([^"]+)"[^>]*?/>')

def fix_styleable(m):
    seen = set()
    def once(a):
        if a.group(1) in seen:
            return ''
        seen.add(a.group(1))
        return a.group(0)
    return m.group(1) + ATTR_REF.sub(once, m.group(2)) + m.group(3)

files = {}
macros = {}
for folder in sorted(os.listdir(src)):
    m = re.search(r'-v(\d+)$', folder)
    if m and int(m.group(1)) > 29:
        continue
    for f in os.listdir(os.path.join(src, folder)):
        path = os.path.join(src, folder, f)
        if f.endswith('.xml'):
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            if folder.startswith('values'):
                text = ID_TAG.sub(lambda i: '<item type="id" name="%s"/>' % (i.group(1) or i.group(2)), text)
                for name, value in MACRO.findall(text):
                    macros[name] = value.strip()
                text = MACRO.sub('', text)
                text = STYLEABLE.sub(fix_styleable, text)
                text = re.sub(r'(<attr name=")android:([A-Za-z0-9_]+)"', newer_attr, text)
                text = re.sub(r'<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                              lambda i: i.group(0) if i.group(1) in KNOWN else '', text)
                text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
                text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
                text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                              lambda i: i.group(0) if i.group(1) in KNOWN else '', text)
            files[(folder, f)] = text
        else:
            files[(folder, f)] = None
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            shutil.copy(path, os.path.join(dst, folder, f))
for (folder, f), text in files.items():
    if text is None:
        continue
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda r: macros.get(r.group(1), r.group(0)), text)
    os.makedirs(os.path.join(dst, folder), exist_ok=True)
    with open(os.path.join(dst, folder, f), 'w', encoding='utf-8') as fh:
        fh.write(text)
with open(dst + '.newer', 'w') as fh:
    fh.write('\n'.join(sorted(newer)))
