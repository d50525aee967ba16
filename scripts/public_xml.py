#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource defined under src/main/res whose name
stands in the first commit's resource tables is pinned to the id that the tables give it, so that
the R that aapt makes agrees with them. The ids are read from the compiled tables, listed in
scripts/resource-ids.tsv (type, name, id). Run it after adding a resource."""
import os, re, sys
base = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')
res = os.path.join(base, 'src/main/res')
ids = {}
for line in open(os.path.join(base, 'scripts/resource-ids.tsv')):
    t, n, v = line.split()
    ids[(t, n)] = v
defined = set()
declared = {}
for d in sorted(os.listdir(res)):
    t = d.split('-')[0]
    for f in os.listdir(os.path.join(res, d)):
        p = os.path.join(res, d, f)
        if t != 'values':
            defined.add((t, f.split('.')[0]))
        elif f != 'public.xml':
            s = open(p, encoding='utf-8').read()
            for m in re.finditer(r'<(\w+)[^>]*?\bname="([^"]+)"', s):
                kind, name = m.groups()
                if kind == 'item':
                    typed = re.search(r'type="(\w+)"', m.group(0))
                    if not typed:
                        continue  # a style's item
                    kind = typed.group(1)
                if kind == 'declare-styleable':
                    continue
                defined.add((kind, name.replace('.', '_')))
                declared[(kind, name.replace('.', '_'))] = name
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (t, n) in sorted(defined, key=lambda k: ids.get(k, '')):
    if (t, n) in ids:
        name = declared.get((t, n), n)
        out.append(f'    <public type="{t}" name="{name}" id="{ids[(t, n)]}" />')
out.append('</resources>')
open(os.path.join(res, 'values/public.xml'), 'w').write('\n'.join(out) + '\n')
