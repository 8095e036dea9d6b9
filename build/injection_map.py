#!/usr/bin/env python3
"""Development aid for merging the injection component (app/injection, in src/pending/java).

The component's pieces name the same 282 screen providers under several schemes: ApplicationInjector.2
builds them as <kind><id> (miscProviders20 = new MiscProviderSet(this, 20), ...); ApplicationInjector.3's
routes() puts some under those names and others under screen names (searchRecipientActivity, ...), which
.3 declares (partly) with types named after a screen (SplashScreenFactoryProvider, ...); ApplicationInjector
declares them as <nth>GroupProvider<id+1> (FirstProviderGroup ... TenthProviderGroup). This script follows
each route: provider class and id -> the injector factory and id its get() returns -> the screen that
factory's case casts, and prints per route whether the chain reaches the routed screen, plus the factory
cases no provider reaches and the classes the chain names that exist nowhere.
Run from the worktree root: python3 build/injection_map.py
"""
import collections
import glob
import os
import re

D = 'src/pending/java/app/injection'
files = {os.path.basename(f)[:-5]: open(f).read() for f in glob.glob(D + '/*.java')}


def cases(src):
    out = {}
    parts = re.split(r'\n\s*(case\s+(\d+)\s*:|default\s*:)', src)
    for i in range(1, len(parts), 3):
        out[int(parts[i + 1]) if parts[i + 1] else -1] = parts[i + 2]
    return out


providers, factories = {}, {}
for name, src in files.items():
    if re.search(r'class %s implements (javax\.inject\.)?Provider' % name, src):
        providers[name] = {k: (re.findall(r'new (\w+)\(\s*[\w.]+,\s*(\d+)\)', b) or [None])[0] for k, b in cases(src).items()}
    elif 'AndroidInjector.Factory' in src:
        factories[name] = {}
        for k, b in cases(src).items():
            m = re.search(r'\(\((\w+)\)\s*\w+\)', b) or re.search(r'\((\w+)\)\s*\w+;', b)
            factories[name][k] = m.group(1) if m else None


def screen_of(provider, pid):
    table = providers.get(provider)
    if table is None:
        return None, 'no class ' + provider
    target = table.get(pid, table.get(-1))
    if not target:
        return None, 'no case'
    fac, fid = target[0], int(target[1])
    if fac not in factories:
        return None, '%s(%d): no class %s' % (fac, fid, fac)
    return factories[fac].get(fid, factories[fac].get(-1)), '%s(%d)' % (fac, fid)


s2, s3 = files['ApplicationInjector.2'], files['ApplicationInjector.3']
built = {n: (t, int(i)) for n, t, i in re.findall(r'(\w+) = new (\w+)\(this, (\d+)\);', s2)}
declared3 = {n: t for t, n in re.findall(r'public final (\w+) (\w+);', s3)}
routes = re.findall(r'routes\.put\((\w+)\.class,\s*(?:this\.)?(\w+)\)', s3)
stats = collections.Counter()
print('# screen  routes-name  [built as]  -> factory(id) -> screen  status')
for screen, name in routes:
    if name in built:
        cls, pid = built[name]
        got, via = screen_of(cls, pid)
        status = 'ok' if got == screen else ('UNREACHED' if got is None else 'OTHER SCREEN ' + got)
        print('%s %s [%s(%d)] -> %s %s' % (screen, name, cls, pid, via, status))
    else:
        hits = [(c, i) for c in providers for i in range(30) if screen_of(c, i)[0] == screen]
        status = 'name not built (.3 type %s); reached by %s' % (declared3.get(name, 'undeclared'), hits or 'nothing')
        print('%s %s %s' % (screen, name, status))
    stats[status.split(' ')[0] if name in built else 'screen-named'] += 1
reached = {(f, int(i)) for t in providers.values() for v in t.values() if v for f, i in [v]}
print('\n# factory cases no provider reaches')
for f, table in factories.items():
    for k, scr in sorted(table.items()):
        if k >= 0 and (f, k) not in reached:
            print(f, k, scr)
print('\n# summary', dict(stats))
