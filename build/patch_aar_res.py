#!/usr/bin/env python3
"""Rewrite AAR res/ trees so Debian's aapt (1:10.0.0) accepts them. Usage: patch_aar_res.py SRC_RES DST_RES FW_ATTRS.txt
  SRC_RES       res/ folder of one unpacked AAR (read only)
  DST_RES       patched copy (deleted and rewritten)
  FW_ATTRS.txt  public android:attr names of the framework, one per line, e.g. from
                aapt dump resources /usr/share/android-framework-res/framework-res.apk \
                  | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/\w+' | sed 's#.*android:attr/##'
Changes: <id> shorthand, <macro>, fraction <dimen>, format= on android: styleable attrs, -vNN dirs above 29,
  "@id/" forward references; android: styleable members unknown to API 29 become plain attrs android_<name>
  (same R field, so library code still links), other unknown android: items are dropped.
"""
import os, re, sys, shutil, collections
src, dst, fwlist = sys.argv[1:4]
fw = set(open(fwlist).read().split())
shutil.rmtree(dst, ignore_errors=True); shutil.copytree(src, dst)
stats = collections.Counter()
macros = {}
# pass 1: collect macros
for dp, dn, fn in os.walk(dst):
    for f in fn:
        if not f.endswith('.xml'): continue
        s = open(os.path.join(dp, f), encoding='utf-8').read()
        for m in re.finditer(r'<macro name="(\w+)">(.*?)</macro>', s, re.S):
            macros[m.group(1)] = m.group(2).strip()
def fix(s):
    n0 = s
    s, k = re.subn(r'<id name="([\w.]+)"\s*/>', r'<item type="id" name="\1"/>', s); stats['<id> rewritten'] += k
    s, k = re.subn(r'<dimen name="([\w.]+)">([-\d.]+%p?)</dimen>', r'<item name="\1" type="dimen">\2</item>', s); stats['fraction <dimen> -> <item type=dimen>'] += k
    s, k = re.subn(r'\s*<macro name="\w+">.*?</macro>', '', s, flags=re.S); stats['<macro> removed'] += k
    def sub_macro(m):
        stats['@macro refs inlined'] += 1
        return macros[m.group(1)]
    for _ in range(5):
        s = re.sub(r'@macro/(\w+)', sub_macro, s)
    # framework attrs unknown to API 29 (declare-styleable members, style items)
    def drop_attr(m):
        if m.group(1) in fw: return m.group(0)
        stats['android:%s dropped' % m.group(1)] += 1
        return ''
    def strip_fmt(m):
        stats['format= removed from android: attr'] += 1
        return '<attr name="android:%s"/>' % m.group(1)
    s = re.sub(r'<attr\s+format="[^"]*"\s+name="android:(\w+)"\s*/>', strip_fmt, s)
    s = re.sub(r'<attr\s+name="android:(\w+)"\s+format="[^"]*"\s*/>', strip_fmt, s)
    def rename_attr(m):
        # a styleable member the API 29 framework lacks: becomes a plain attr of the same R field name
        # (Styleable_android_x), so library code reading it still links; nothing sets it, so it reads as unset
        if m.group(2) in fw: return m.group(0)
        stats['android:%s -> android_%s' % (m.group(2), m.group(2))] += 1
        return '%s<attr name="android_%s" format="float|dimension|color|reference|integer|boolean|string|fraction"/>' % (m.group(1), m.group(2))
    s = re.sub(r'(\s*)<attr name="android:(\w+)"\s*/>', rename_attr, s)
    s = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', drop_attr, s)
    # duplicate attrs inside one declare-styleable
    def dedupe(m):
        seen = set(); out = []
        for line in re.split(r'(?=<attr )', m.group(0)):
            mm = re.match(r'<attr name="([\w:]+)"', line)
            if mm:
                if mm.group(1) in seen:
                    stats['duplicate styleable attr removed'] += 1
                    # keep any trailing text (e.g. closing tag)
                    line = re.sub(r'^<attr [^>]*/>|^<attr [^>]*>.*?</attr>', '', line, flags=re.S)
                seen.add(mm.group(1))
            out.append(line)
        return ''.join(out)
    s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, s, flags=re.S)
    return s
MAXV = 29   # API level of Debian's framework-res.apk
for d in sorted(os.listdir(dst)):
    m = re.search(r'-v(\d+)(?:-|$)', d)
    if m and int(m.group(1)) > MAXV:
        shutil.rmtree(os.path.join(dst, d)); stats['dir %s dropped (API > %d)' % (d, MAXV)] += 1
for dp, dn, fn in os.walk(dst):
    for f in fn:
        if not f.endswith('.xml'): continue
        p = os.path.join(dp, f)
        s = open(p, encoding='utf-8').read()
        s2 = fix(s)
        if not os.path.basename(dp).startswith('values'):
            s2, k = re.subn(r'"@id/', '"@+id/', s2); stats['@id/ -> @+id/ in files'] += k
        if s2 != s: open(p, 'w', encoding='utf-8').write(s2)
for k, v in sorted(stats.items()):
    if v: print('  %s: %d' % (k, v))
