#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: every resource that src/main/res defines and
com.renvato.go.R names is pinned to R's number, so that aapt gives it the number the code holds.
Usage: pin-res.py <basedir>"""
import os, re, sys, xml.etree.ElementTree as ET

base = sys.argv[1]
res = os.path.join(base, 'src/main/res')
out = os.path.join(res, 'values/public.xml')

numbers, kind = {}, None
for line in open(os.path.join(base, 'src/main/java/com/renvato/go/R.java'), encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        kind = m.group(1)
        continue
    m = re.search(r'int (\w+)\s*=\s*(\d+);', line)
    if m and kind != 'styleable':
        numbers[(kind, m.group(1))] = int(m.group(2))

defined = set()
VALUE_TYPES = {'string', 'color', 'dimen', 'style', 'attr', 'bool', 'integer', 'array', 'drawable', 'string-array', 'integer-array'}
for folder in sorted(os.listdir(res)):
    kind = folder.split('-')[0]
    for name in sorted(os.listdir(os.path.join(res, folder))):
        path = os.path.join(res, folder, name)
        if path == out or not os.path.isfile(path):
            continue
        if kind != 'values':
            defined.add((kind, name.split('.')[0]))
        if name.endswith('.xml'):
            text = open(path, encoding='utf-8').read()
            defined.update(('id', i) for i in re.findall(r'@\+id/(\w+)', text))
            if kind == 'values':
                for el in ET.fromstring(text).iter():
                    n = el.get('name')
                    if n is None or el.tag == 'public':
                        continue
                    tag = el.get('type') if el.tag == 'item' else el.tag
                    tag = {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
                    if tag in VALUE_TYPES or tag == 'id':
                        defined.add((tag, n.replace('.', '_')))
                    if el.tag == 'declare-styleable':
                        defined.update(('attr', a.get('name')) for a in el if a.tag == 'attr')

lines = ['<?xml version="1.0" encoding="utf-8"?>',
         '<!-- written by pin-res.py: the numbers com.renvato.go.R holds -->', '<resources>']
for kind, name in sorted(defined):
    if (kind, name) in numbers:
        if kind == 'id':  # aapt takes an id only from layouts as not defined: define it here
            lines.append('    <item type="id" name="%s"/>' % name)
        lines.append('    <public type="%s" name="%s" id="0x%08x"/>' % (kind, name, numbers[(kind, name)]))
lines.append('</resources>\n')
text = '\n'.join(lines)
if not os.path.exists(out) or open(out, encoding='utf-8').read() != text:
    open(out, 'w', encoding='utf-8').write(text)
