#!/usr/bin/env python3
# Recomputes build-exclude.txt: starts from an empty list, compiles from clean (mvn -o clean compile, so that no
# class of a file left out lingers), adds every file the compilers report an error in, and repeats until the
# compile is clean. Run from the project root after a first online build: python3 src/build/exclusions.py
import os, re, subprocess, sys

root = os.getcwd()
listfile = os.path.join(root, 'build-exclude.txt')
src = re.escape(os.path.join(root, 'target', 'build-src')) + '/'
error_file = re.compile(r'(?:file://)?' + src + r'(\S+?\.(?:kt|java))')
redeclaration = re.compile(r'\b(?:Redeclaration|Conflicting overloads|Overload resolution ambiguity):')
unresolved_supertypes = re.compile(r'(?:\[ERROR\])?\s+class ([\w.$]+), unresolved supertypes')

open(listfile, 'w').close()
for iteration in range(40):
    run = subprocess.run(['mvn', '-B', '-o', 'clean', 'compile'], capture_output=True, text=True)
    if run.returncode == 0:
        print('clean after', iteration, 'rounds')
        sys.exit(0)
    failing, redeclared = set(), set()
    for line in (run.stdout + run.stderr).splitlines():
        m = error_file.search(line) if line.startswith(('[ERROR]', 'e: ')) else None
        if m:
            (redeclared if redeclaration.search(line) else failing).add(m.group(1))
        m = unresolved_supertypes.match(line)
        if m:
            path = m.group(1).split('$')[0].replace('.', '/')
            failing.update(path + ext for ext in ('.java', '.kt') if os.path.exists(os.path.join(root, 'src/main/java', path + ext)))
    listed = set(l.strip() for l in open(listfile) if l.strip())
    # a name declared twice is an error in both files and an ambiguity in its users: first leave out only the declaring files that
    # have other errors too, so that the other declaration and its users stay
    if redeclared & failing:
        failing = redeclared & failing
    elif not failing - listed:
        failing = redeclared
    if not failing - listed:
        sys.exit('the build fails for a reason no source file explains:\n' + run.stdout[-3000:])
    print('round', iteration, ':', len(failing - listed), 'more files left out', flush=True)
    with open(listfile, 'w') as f:
        f.write('\n'.join(sorted(listed | failing)) + '\n')
sys.exit('no clean compile after 40 rounds')
