#!/usr/bin/env python3
"""Resources that a module's R class names in hidden form (R.layout.d, R.id.G, R.string.j ...).

The app's modules each had their own R class, and several give the same hidden name to different
resources. One resource table can hold each name once, so each module keeps these resources in
src/main/res-<its R package>/ under the very names its code uses. Before aapt runs, `stage` copies
them to target/module-res/<package>/ with the module's last package segment put before each name
(and before each reference to one of them); after aapt, `patch` gives the module's R class a field
under the hidden name for each of them, holding the staged resource's id.

Usage: module-res.py stage   |   module-res.py patch <R sources dir>
"""
import glob, os, re, shutil, sys

OUT = 'target/module-res'
VALUE_TYPES = ('string', 'plurals', 'color', 'dimen', 'bool', 'integer', 'style', 'array', 'string-array')


def modules():
    for src in sorted(glob.glob('src/main/res-*')):
        package = os.path.basename(src)[len('res-'):]
        yield src, package, package.rsplit('.', 1)[-1]


def names(src):
    """(type, name) of each resource that src defines, ids included."""
    found = set()
    for path in glob.glob(src + '/*/*'):
        kind = os.path.basename(os.path.dirname(path)).split('-')[0]
        if kind == 'values':
            for tag, name in re.findall(r'<([a-z-]+)[^>]*\bname="([^"]+)"', open(path).read()):
                if tag in ('item', 'declare-styleable', 'attr', 'resources', 'public'):
                    continue
                found.add(('array' if tag.endswith('array') else tag, name))
        else:
            found.add((kind, os.path.splitext(os.path.basename(path))[0].split('.')[0]))
        if path.endswith('.xml'):
            found.update(('id', n) for n in re.findall(r'@\+id/([A-Za-z0-9_]+)', open(path).read()))
    return found


def stage():
    shutil.rmtree(OUT, ignore_errors=True)
    for src, package, prefix in modules():
        own = names(src)
        staged = lambda kind, name: (prefix + '_' + name) if (kind, name) in own else name
        for path in glob.glob(src + '/*/*'):
            folder = os.path.basename(os.path.dirname(path))
            base = os.path.basename(path)
            if not folder.startswith('values'):
                base = prefix + '_' + base
            target = os.path.join(OUT, package, folder, base)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            if not path.endswith('.xml'):
                shutil.copy(path, target)
                continue
            text = open(path).read()
            text = re.sub(r'@(\+?)(id|layout|string|plurals|color|dimen|drawable|raw|style|bool|integer|array|font|anim|menu)/([A-Za-z0-9_]+)',
                          lambda m: '@%s%s/%s' % (m.group(1), m.group(2), staged(m.group(2), m.group(3))), text)
            text = re.sub(r'(constraint_referenced_ids=")([^"]+)"', lambda m: m.group(1) + ','.join(staged('id', n) for n in m.group(2).split(',')) + '"', text)
            text = re.sub(r'(<(?:%s)\b[^>]*\bname=")([^"]+)"' % '|'.join(VALUE_TYPES),
                          lambda m: m.group(1) + prefix + '_' + m.group(2) + '"', text)
            open(target, 'w').write(text)
        with open(os.path.join(OUT, package + '.names'), 'w') as f:
            f.write(''.join('%s %s\n' % n for n in sorted(own)))


def patch(rdir):
    for src, package, prefix in modules():
        java = os.path.join(rdir, package.replace('.', '/'), 'R.java')
        text = open(java).read()
        for line in open(os.path.join(OUT, package + '.names')):
            kind, name = line.split()
            kind = kind.replace('-', '_')
            block = re.search(r'public static final class %s \{(.*?)\n    \}' % kind, text, re.S)
            value = block and re.search(r'public static final int %s_%s=(0x[0-9a-f]+);' % (prefix, name), block.group(1))
            if value:
                at = block.start(1)
                text = text[:at] + '\n        public static final int %s=%s;' % (name, value.group(1)) + text[at:]
        open(java, 'w').write(text)


if __name__ == '__main__':
    stage() if sys.argv[1] == 'stage' else patch(sys.argv[2])
