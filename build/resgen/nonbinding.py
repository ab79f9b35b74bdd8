#!/usr/bin/env python3
"""Heuristic view ids/types for layouts without a full ViewBinding (findViewById, @Bind, $$ViewBinder).
Step 5 of the resource tools; reads $RES_WORK/{layouts,butterknife}.json, writes $RES_WORK/nonbinding.json.
Usage: python3 nonbinding.py"""
# Parameters (environment variables; relative paths are taken from the current directory):
#   SRC       source root to read             (default: src/main/java, i.e. run from the project root)
#   RES_WORK  folder for the intermediate json (default: res-work; created if needed)
import os, re, json, collections, sys
sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from inventory import strip_comments
ROOT = os.path.abspath(os.environ.get('SRC', 'src/main/java'))
WORK = os.path.abspath(os.environ.get('RES_WORK', 'res-work'))
os.makedirs(WORK, exist_ok=True)
lay = json.load(open(os.path.join(WORK, 'layouts.json')))
bk = json.load(open(os.path.join(WORK, 'butterknife.json')))
IDR = r'(?<![\w.])(?!android\.R\.)(?:[\w.]*\.)?R\.id\.(\w+)'
def fvb(path):
    s = strip_comments(open(os.path.join(ROOT, path), encoding='utf-8').read(), path.endswith('.kt'))
    s1 = re.sub(r'\s+', ' ', s)
    out = []
    for m in re.finditer(r'findViewById(?:<([\w.<>?]+)>)?\( ?' + IDR + r' ?\)', s1):
        typ = m.group(1); idn = m.group(2)
        pre = s1[max(0, m.start() - 120):m.start()]
        post = s1[m.end():m.end() + 60]
        if not typ:
            mm = re.search(r'\(([A-Z][\w.]*)\) ?(?:[\w.()]*\.)?$', pre)              # (Type) x.findViewById
            if mm: typ = mm.group(1)
        if not typ:
            mm = re.match(r' ?as\?? ([A-Z][\w.]*)', post)                          # kotlin as Type
            if mm: typ = mm.group(1)
        if not typ:
            mm = re.search(r'(?:^|[;{(,] ?)(?:final )?([A-Z][\w.<>]*) \w+ = (?:[\w.()]*\.)?$', pre)  # Type v = x.findViewById
            if mm: typ = mm.group(1)
        if not typ:
            mm = re.search(r'(?:val|var) \w+ ?: ?([A-Z][\w.<>]*)\?? = (?:[\w.()?]*\.)?$', pre)
            if mm: typ = mm.group(1)
        out.append((idn, typ))
    for m in re.finditer(r'@Bind\( ?' + IDR + r' ?\) ?(?:@\w+ )*(?:(?:public|protected|private|final|lateinit|var|val) )*(?:(\w+) ?: ?([\w.<>]+)|([\w.<>]+) (\w+))', s1):
        out.append((m.group(1), m.group(3) or m.group(4)))
    return out
rows = []
tot = collections.Counter()
# files outside databinding/ that use exactly one binding class: their lookups belong to that binding's layout
bcls = {L['binding']: L for L in lay if L['kind'] == 'binding' and L.get('binding')}
for dp, dn, fn in os.walk(ROOT):
    if '/databinding' in dp: continue
    for f in fn:
        if not f.endswith(('.java', '.kt')): continue
        s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
        if 'findViewById' not in s: continue
        used = set(re.findall(r'\b(\w+Binding)\b', s)) & set(bcls)
        if len(used) == 1: bcls[used.pop()].setdefault('bfiles', []).append(os.path.relpath(os.path.join(dp, f), ROOT))
for L in lay:
    if L['kind'] == 'binding':
        if not L.get('bfiles'): continue
        L = dict(L, code_files=L['bfiles'])
    if not L['code_files'] and not L['butterknife']: continue
    need = {}
    for f in L['code_files']:
        for idn, typ in fvb(f):
            need.setdefault(idn, set()).add(typ or '?')
    for b in bk:
        if b['binder'] in L['butterknife']:
            for v in b['views']:
                need.setdefault(v['id'], set()).add(v['type'] or '?')
    nfiles_multi = sum(1 for f in L['code_files'])
    rows.append(dict(layout=L['layout'], kind=L['kind'], pinned=L['pinned'], files=L['code_files'], butterknife=L['butterknife'],
                     findviewbyid={k: sorted(v) for k, v in sorted(need.items())}))
    tot['layouts'] += 1; tot['ids'] += len(need); tot['untyped'] += sum(1 for v in need.values() if v == {'?'})
    tot['conflicting_types'] += sum(1 for v in need.values() if len(v - {'?'}) > 1)
    tot['with_no_ids'] += not need
json.dump(rows, open(os.path.join(WORK, 'nonbinding.json'), 'w'), indent=1)
print(tot)
