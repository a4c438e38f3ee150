#!/usr/bin/env python3
"""Shrink build/include.txt to the files that compile: run mvn compile, drop files with errors, repeat.
Each round starts from target/classes as the AAR unzip leaves it, so no stale project class can hide an error."""
import re, subprocess, sys, os, shutil
os.chdir(os.environ.get('WT', os.path.join(os.path.dirname(os.path.abspath(__file__)), '..')))
roots = ['001_com/src/main/java', '002_app/src/main/java']
if len(sys.argv) > 1 and sys.argv[1] == 'all':
    files = set()
    for r in roots:
        for d, _, fs in os.walk(r):
            for f in fs:
                rel = os.path.relpath(os.path.join(d, f), r)
                if re.search(r'(^|/)R\$[a-z]+\.java$', rel): continue
                files.add(rel)
else:
    files = set(l.strip() for l in open('build/include.txt') if l.strip())
tag = os.path.basename(os.getcwd())
pristine = '/tmp/classes-aar-' + tag
subprocess.run(['mvn', '-B', '-q', 'clean', 'generate-sources'], capture_output=True)
shutil.rmtree(pristine, ignore_errors=True)
shutil.copytree('target/classes', pristine)
rnd = 0
while True:
    rnd += 1
    open('build/include.txt', 'w').write(''.join(f + '\n' for f in sorted(files)))
    shutil.rmtree('target/classes', ignore_errors=True)
    shutil.copytree(pristine, 'target/classes')
    r = subprocess.run(['mvn', '-B', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/closure-%s-%d.log' % (tag, rnd), 'w').write(out)
    if r.returncode == 0:
        print('round', rnd, 'OK', len(files)); break
    bad = set()
    for m in re.finditer(r'[^ ]*/target/subset-src/([^\s:]+?\.(?:kt|java))', out):
        bad.add(m.group(1))
    bad &= files
    print('round', rnd, 'errors in', len(bad), 'of', len(files), flush=True)
    if not bad:
        print(out[-3000:]); break
    files -= bad
