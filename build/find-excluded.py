#!/usr/bin/env python3
"""Recomputes build/excluded-sources.txt: the files of src/main/java that do not compile yet.
Run `mvn -o generate-sources` first (class paths, unpacked AARs, generated R), then this from the project root.
It compiles all other files with kotlinc (with the Compose plugin) and javac, adds each file that has an
error to the list, and repeats until both compile cleanly. With --from-scratch it starts from an empty list
(all files in), else from the current list."""
import os, re, subprocess, sys
P = os.path.abspath(os.path.dirname(os.path.dirname(__file__))); os.chdir(P)
T = 'target'; SRC = 'src/main/java'; LIST = 'build/excluded-sources.txt'
def sh(*a, **k): return subprocess.run(a, capture_output=True, text=True, **k)
if not os.path.exists(T + '/kotlinc-cp.txt'):
    sh('mvn', '-q', '-f', 'build/kotlinc-pom.xml', 'dependency:build-classpath', '-Dmdep.outputFile=' + os.path.abspath(T + '/kotlinc-cp.txt'))
kcp = open(T + '/kotlinc-cp.txt').read().strip()
compose = [j for j in kcp.split(':') if 'compose-compiler-plugin' in j][0]
cp = open(T + '/cp-main.txt').read().strip() + ':' + os.path.abspath(T + '/aar-classes/main')
extra = [d for d in ('stubs/java', T + '/aapt/gen') if os.path.isdir(d)]
def listing():
    return sorted(os.path.relpath(os.path.join(r, f), SRC) for r, _, fs in os.walk(SRC) for f in fs
                  if f.endswith(('.kt', '.java')) and not f.startswith('R$'))
excl = set() if '--from-scratch' in sys.argv else {l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')}
def bad_files(out, pat):
    bad = set()
    for m in re.finditer(pat, out, re.M):
        p = os.path.relpath(os.path.realpath(m.group(1)), os.path.realpath(SRC))
        if p.startswith('..'): sys.exit('error outside src/main/java:\n' + out[m.start():m.start() + 2000])
        bad.add(p)
    return bad
rnd = 0
log = open(T + '/fe-errors.txt', 'w')  # every round's compiler output, for reading why a file is out
while True:
    rnd += 1
    allf = listing()
    srcs = [os.path.join(SRC, f) for f in allf if f not in excl]
    extras = [os.path.join(r, f) for d in extra for r, _, fs in os.walk(d) for f in fs if f.endswith(('.kt', '.java'))]
    open(T + '/fe-sources.txt', 'w').write('\n'.join(srcs + extras))
    sh('rm', '-rf', T + '/fe-kout', T + '/fe-jout')
    k = sh('java', '-Xmx10g', '-Xss16m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
           '-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-jvm-target', '17', '-Xjdk-release=17', '-module-name', 'lotterynews', '-Xplugin=' + compose,
           '-cp', cp, '-d', T + '/fe-kout', '@' + T + '/fe-sources.txt', env=dict(os.environ, LANG='C'))
    out = k.stdout + k.stderr
    log.write(f'== round {rnd} kotlinc\n' + out)
    bad = bad_files(out, r'^(?:e: file://)?(/?[^:\s]+\.(?:kt|java)):\d+:\d+:? (?:error:)?')
    print(f'round {rnd}: kotlin rc={k.returncode}, {len(bad)} files with errors', flush=True)
    if not bad and k.returncode != 0: sys.exit('kotlinc failed without file errors:\n' + out[-5000:])
    if not bad:
        javas = [s for s in srcs + extras if s.endswith('.java')]
        open(T + '/fe-java.txt', 'w').write('\n'.join(javas))
        j = sh('javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', T + '/fe-jout',
               '-cp', T + '/fe-kout:' + cp, '@' + T + '/fe-java.txt')
        out = j.stdout + j.stderr
        log.write(f'== round {rnd} javac\n' + out)
        bad = bad_files(out, r'^(/?[^:\s]+\.java):\d+: error:')
        print(f'round {rnd}: javac rc={j.returncode}, {len(bad)} files with errors', flush=True)
        if not bad and j.returncode != 0: sys.exit('javac failed without file errors:\n' + out[-5000:])
        if not bad: break
    excl |= bad
    open(LIST, 'w').write('# Files of src/main/java kept out of the build because they do not compile yet\n'
                          '# (recomputed by build/find-excluded.py). The R$*.java tables stay out for good.\n'
                          + ''.join(f + '\n' for f in sorted(excl) if os.path.exists(os.path.join(SRC, f))))
print(f'{len(allf) - len(excl)} of {len(allf)} files compile; {len(excl)} excluded')
