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
redeclared_name = re.compile(r'\bRedeclaration: (\w+)')
top_level = re.compile(r'^(?:(?:public|internal|private|open|abstract|sealed|data|enum|annotation|inline|value|const|fun)\s+)*'
                       r'(?:class|interface|object|typealias|fun|val|var)\s+(?:<[^>]*>\s*)?([\w.]+)', re.M)


def repeats(names_of):
    # a Kotlin file all of whose top-level names stand in another file too is a repeat (a first-commit copy beside the
    # declaration that the build keeps); of two repeats of one name, the piece (A.2.kt) goes and A stays
    found = set()
    for path, names in names_of.items():
        with open(os.path.join(root, 'src/main/java', path)) as f:
            declared = set(n.split('.')[-1] for n in top_level.findall(f.read()))
        if declared and declared <= names:
            found.add(path)
    piece = re.compile(r'\.\d+\.kt$')
    for path in list(found):
        twins = [p for p, names in names_of.items() if p != path and names_of[path] & names]
        if not piece.search(path) and twins and all(p in found and piece.search(p) for p in twins):
            found.discard(path)
    return found


open(listfile, 'w').close()
for iteration in range(40):
    run = subprocess.run(['mvn', '-B', '-o', 'clean', 'compile'], capture_output=True, text=True)
    if run.returncode == 0:
        print('clean after', iteration, 'rounds')
        sys.exit(0)
    failing, redeclared, names_of = set(), set(), {}
    for line in (run.stdout + run.stderr).splitlines():
        m = error_file.search(line) if line.startswith(('[ERROR]', 'e: ')) else None
        if m:
            (redeclared if redeclaration.search(line) else failing).add(m.group(1))
            n = redeclared_name.search(line)
            if n:
                names_of.setdefault(m.group(1), set()).add(n.group(1))
        m = unresolved_supertypes.match(line)
        if m:
            path = m.group(1).split('$')[0].replace('.', '/')
            failing.update(path + ext for ext in ('.java', '.kt') if os.path.exists(os.path.join(root, 'src/main/java', path + ext)))
    listed = set(l.strip() for l in open(listfile) if l.strip())
    # a name declared twice is an error in both files and an ambiguity in its users: first leave out only the declaring files that
    # have other errors too, then the repeats, so that the other declaration and its users stay
    repeated = repeats(names_of)
    if redeclared & failing:
        failing = redeclared & failing
    elif repeated:
        failing = repeated
    elif not failing - listed:
        failing = redeclared
    if not failing - listed:
        sys.exit('the build fails for a reason no source file explains:\n' + run.stdout[-3000:])
    print('round', iteration, ':', len(failing - listed), 'more files left out', flush=True)
    with open(listfile, 'w') as f:
        f.write('\n'.join(sorted(listed | failing)) + '\n')
sys.exit('no clean compile after 40 rounds')
