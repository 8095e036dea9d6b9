#!/usr/bin/env python3
"""Development aid: writes, for each pair in build/binding-layouts.txt ("layout_name BindingClass"),
the layout src/main/res/layout/<layout_name>.xml with just the views the binding class in
app/databinding takes (their ids and view types as the class declares them, and the android:tag
values that ViewDataBinding.mapBindings looks for), and the layout's case in
src/main/java/androidx/databinding/DataBinderMapperImpl.java (between the GENERATED markers).

Views the class (or a binding class it extends) looks up by id in its own getters
(getRoot().findViewById(R.id.x)) are added after the slots, with just their id.
Two forms of binding class are read:
  - classes that call mapBindings(root, count, includes, viewsWithIds) themselves and take the
    view: slots in viewsWithIds get their id, the other slots a "binding_N" tag, slot 0 is the
    root ("layout/<name>_0"), included layouts go inside the slot that setIncludes names;
  - classes whose constructor takes (bindingComponent, root, view, view, ...): each view gets a
    "binding_N" tag (and its id when the class's id table names it), and the mapper case maps the
    tree and passes the views in constructor order.
Run: python3 build/binding_layouts.py   (then build/prepare)
"""
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = [ROOT + '/src/main/java/app/databinding', ROOT + '/src/pending/java/app/databinding']
LAYOUTS = ROOT + '/src/main/res/layout'
MAPPER = ROOT + '/src/main/java/androidx/databinding/DataBinderMapperImpl.java'
PAIRS = ROOT + '/build/binding-layouts.txt'

LEAF = set('''android.view.View android.widget.TextView android.widget.ImageView android.widget.ImageButton
android.widget.Button android.widget.EditText android.widget.CheckBox android.widget.RadioButton android.widget.Switch
android.widget.ProgressBar android.widget.SeekBar android.widget.Space android.widget.AutoCompleteTextView
android.webkit.WebView android.widget.GridView android.widget.ListView android.widget.Spinner
android.widget.CompoundButton android.widget.ToggleButton android.widget.RatingBar android.widget.VideoView
com.google.android.material.button.MaterialButton com.google.android.material.textfield.TextInputEditText
com.google.android.material.imageview.ShapeableImageView
com.google.android.material.floatingactionbutton.FloatingActionButton
com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
com.google.android.material.radiobutton.MaterialRadioButton com.google.android.material.checkbox.MaterialCheckBox
com.google.android.material.switchmaterial.SwitchMaterial com.google.android.material.chip.Chip
com.google.android.material.progressindicator.LinearProgressIndicator
com.google.android.material.progressindicator.CircularProgressIndicator
com.google.android.material.textview.MaterialTextView com.google.android.material.tabs.TabLayout
com.google.android.material.bottomnavigation.BottomNavigationView
androidx.appcompat.widget.AppCompatButton androidx.appcompat.widget.AppCompatTextView
androidx.appcompat.widget.AppCompatImageView androidx.appcompat.widget.AppCompatEditText
androidx.appcompat.widget.AppCompatCheckBox androidx.appcompat.widget.SwitchCompat
androidx.appcompat.widget.AppCompatRadioButton androidx.appcompat.widget.AppCompatImageButton
androidx.appcompat.widget.AppCompatSpinner androidx.appcompat.widget.AppCompatAutoCompleteTextView
androidx.appcompat.widget.SearchView
androidx.constraintlayout.widget.Group androidx.constraintlayout.widget.Guideline androidx.constraintlayout.widget.Barrier
androidx.recyclerview.widget.RecyclerView androidx.viewpager2.widget.ViewPager2'''.split())
SCROLLS = {'android.widget.ScrollView', 'android.widget.HorizontalScrollView', 'androidx.core.widget.NestedScrollView'}


def camel(snake):
    parts = snake.split('_')
    return parts[0] + ''.join(p[:1].upper() + p[1:] for p in parts[1:])


def find(name):
    for d in SRC:
        for ext in ('.java', '.kt'):
            if os.path.exists(os.path.join(d, name + ext)):
                return os.path.join(d, name + ext)
    # a class declared in a file of another name (e.g. OtpWalletBinding2 in OtpBinding2.kt)
    for d in SRC:
        for f in sorted(os.listdir(d)) if os.path.isdir(d) else []:
            path = os.path.join(d, f)
            if f.endswith(('.java', '.kt')) and re.search(r'^\s*(?:\w+\s+)*class\s+%s\b' % name, open(path).read(), re.M):
                return path
    return None


def imports(s):
    d = {}
    for m in re.finditer(r'^import ([\w.]+)\.(\w+)(?: as (\w+))?;?\s*$', s, re.M):
        d[m.group(3) or m.group(2)] = m.group(1) + '.' + m.group(2)
    return d


def resolver(s):
    imp = imports(s)

    def resolve(t):
        t = re.sub(r'<.*>|\?|\bfinal\b|@\w+', '', t).strip()
        if '.' in t:
            return t
        if t in ('Object', 'View', 'Any'):
            return 'android.view.View'
        if t in imp:
            return imp[t]
        if find(t):
            return 'app.databinding.' + t
        return t
    return resolve


def id_table(s):
    return {int(m.group(2), 0): m.group(1)
            for m in re.finditer(r'\b\w+\.put\(\s*(?:R\.id|ViewIds|IdResources)\.(\w+)\s*,\s*(0x[0-9a-fA-F]+|\d+)\s*\)', s)}


def lookups(cls):
    """Views the binding class (or a binding class it extends) looks up by id itself, outside its
    id table: getters returning getRoot().findViewById(R.id.x) (Java) or root.findViewById(R.id.x)
    (Kotlin), and final fields the constructor sets to root.findViewById(R.id.x) (Java). Returns [(type, id name)]."""
    out = []
    seen = set()
    while cls and cls not in seen:
        seen.add(cls)
        path = find(cls)
        if not path:
            break
        s = open(path).read()
        resolve = resolver(s)
        for m in re.finditer(r'public\s+([\w.]+)\s+get\w+\(\)\s*\{\s*return\s+(?:\([\w.]+\)\s*)?getRoot\(\)\s*\.\s*'
                             r'findViewById\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)', s):
            out.append((resolve(m.group(1)), m.group(2)))
        for m in re.finditer(r'val\s+\w+\s*:\s*([\w.]+)\??\s+get\(\)\s*=\s*root\.findViewById(?:<[\w.]+>)?\(\s*(?:[\w.]*\.)?'
                             r'R\.id\.(\w+)\s*\)', s):
            out.append((resolve(m.group(1)), m.group(2)))
        for m in re.finditer(r'this\.(\w+)\s*=\s*(?:\([\w.]+\)\s*)?(?:_?root|view)\.findViewById\(\s*(?:[\w.]*\.)?R\.id\.(\w+)\s*\)', s):
            f = re.search(r'public\s+final\s+([\w.]+)\s+%s\s*;' % m.group(1), s)
            if f:
                out.append((resolve(f.group(1)), m.group(2)))
        e = re.search(r'class\s+%s\b[^{]*?\bextends\s+(\w+)' % cls, s) or \
            re.search(r'class\s+%s\b[^{]*?\)\s*:\s*(\w+)\s*\(' % cls, s)
        cls = e.group(1) if e else None
    return out


def parse(cls):
    path = find(cls)
    if not path:
        raise SystemExit('no class ' + cls)
    s = open(path).read()
    resolve = resolver(s)
    kt = path.endswith('.kt')
    m = re.search(r'mapBindings\(\s*(?:null\s*,\s*)?\w+\s*,\s*(\d+)\s*,\s*(\w+)\s*,\s*(?:\w+\.)?(\w+)\s*\)', s)
    model = {'class': cls, 'ids': id_table(s), 'includes': [], 'types': {}}
    if m:
        model['kind'] = 'maps'
        model['count'] = int(m.group(1))
        for im in re.finditer(r'setIncludes\(\s*(\d+)\s*,\s*(?:new String\[\]\s*\{|arrayOf\()([^})]*)[})]\s*,\s*'
                              r'(?:new int\[\]\s*\{|intArrayOf\()([^})]*)[})]', s):
            names = re.findall(r'"(\w+)"', im.group(2))
            idx = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', im.group(3))]
            for n, i in zip(names, idx):
                model['includes'].append((int(im.group(1)), n, i))
        for im in re.finditer(r'(?<!\w)\(\s*\(?\s*([\w.]+)\s*\)\s*\(?\s*\w+\s*\[\s*(\d+|0x[0-9a-fA-F]+)\s*\]', s):
            model['types'].setdefault(int(im.group(2), 0), []).append(resolve(im.group(1)))
        for im in re.finditer(r'\b\w+\s*\[\s*(\d+)\s*\]\s+as\??\s+([\w.]+)', s):
            model['types'].setdefault(int(im.group(1)), []).append(resolve(im.group(2)))
        for im in re.finditer(r'\b\w+\.get\(\s*(\d+)\s*\)\s+as\??\s+([\w.]+)', s):
            model['types'].setdefault(int(im.group(1)), []).append(resolve(im.group(2)))
        if re.search(r'public\s+%s\s*\(\s*(final\s+|@NonNull\s+)?(android\.view\.)?View\s+\w+\s*\)' % cls, s) or \
                re.search(r'constructor\(\s*\w+\s*:\s*View\s*\)', s) or re.search(r'class %s\s*\(\s*\w+\s*:\s*View\s*\)' % cls, s):
            model['new'] = 'new app.databinding.%s(view)' % cls
        elif re.search(r'public\s+%s\s*\(\s*(final\s+)?(Object|\w*DataBindingComponent)\s+\w+\s*,\s*(final\s+)?(android\.view\.)?View\s+\w+\s*\)' % cls, s):
            model['new'] = 'new app.databinding.%s(bindingComponent, view)' % cls
        else:
            raise SystemExit(cls + ': no constructor taking the root view')
        return model
    # a constructor taking (component, root, views...)
    model['component_last'] = False
    cm = re.search(r'public\s+%s\s*\(\s*(?:final\s+|@\w+\s+)*(?:Object|\w*DataBindingComponent)\s+\w+\s*,\s*(?:final\s+|@\w+\s+)*(?:android\.view\.)?View\s+\w+\s*,([^)]*)\)' % cls, s) \
        or re.search(r'constructor\s*\(\s*\w+\s*:\s*Any\?\s*,\s*\w+\s*:\s*View\s*,([^)]*)\)', s) \
        or re.search(r'class %s\s*\(\s*\w+\s*:\s*Any\?\s*,\s*\w+\s*:\s*View\s*,([^)]*)\)' % cls, s)
    if not cm:
        cm = re.search(r'public\s+%s\s*\(\s*(?:final\s+)?(?:android\.view\.)?View\s+\w+\s*,([^)]*),\s*(?:final\s+)?Object\s+\w+\s*\)' % cls, s)
        model['component_last'] = bool(cm)
    if not cm:
        raise SystemExit(cls + ': no mapBindings and no (component, root, views...) constructor')
    params = []
    for p in [x.strip() for x in cm.group(1).split(',') if x.strip()]:
        if kt:
            n, t = [x.strip() for x in p.split(':', 1)]
            n = re.sub(r'^(val|var)\s+', '', n)
        else:
            p = re.sub(r'^(final\s+|@\w+\s+)+', '', p)
            t, n = p.rsplit(None, 1)
        params.append((resolve(t), n))
    model['kind'] = 'views'
    model['params'] = params
    return model


def tag_name(t):
    if t.startswith('android.widget.') or t.startswith('android.webkit.'):
        return t.rsplit('.', 1)[1]
    if t == 'android.view.View':
        return 'View'
    return t


def is_binding(t):
    return t.startswith('app.databinding.')


def view_xml(t, attrs, children, indent):
    pad = '    ' * indent
    if t == 'androidx.recyclerview.widget.RecyclerView':
        # a list shows its rows only through a layout manager, and the code sets none
        attrs = attrs + [('xmlns:app', 'http://schemas.android.com/apk/res-auto'),
                         ('app:layoutManager', 'androidx.recyclerview.widget.LinearLayoutManager')]
    a = ''.join('\n%s    %s="%s"' % (pad, k, v) for k, v in attrs)
    if not children:
        return '%s<%s%s />\n' % (pad, tag_name(t), a)
    return '%s<%s%s>\n%s%s</%s>\n' % (pad, tag_name(t), a, ''.join(children), pad, tag_name(t))


def include_xml(layout, indent):
    return '%s<include layout="@layout/%s" />\n' % ('    ' * indent, layout)


def layout_for(layout, model):
    """Returns (xml, mapper case body)."""
    views = {}   # slot -> (type, id name or None, tagged)
    includes = {}
    if model['kind'] == 'maps':
        count = model['count']
        for parent, name, index in model['includes']:
            includes.setdefault(parent, []).append(name)
        included_slots = {i for _, _, i in model['includes']}
        # a slot the class casts to nothing takes the type under which the class looks its id up itself
        looked = {idname: t for t, idname in lookups(model['class'])}
        for slot in range(1, count):
            if slot in included_slots:
                continue
            types = [t for t in model['types'].get(slot, []) if not is_binding(t)]
            if any(is_binding(t) for t in model['types'].get(slot, [])):
                continue
            t = types[0] if types else 'android.view.View'
            for cand in types:   # the most specific of the casts
                if cand != 'android.view.View':
                    t = cand
            idname = model['ids'].get(slot)
            if t == 'android.view.View' and idname in looked:
                t = looked[idname]
            views[slot] = (t, idname, idname is None)
        root_types = [t for t in model['types'].get(0, []) if t != 'android.view.View']
        root = root_types[0] if root_types else 'android.widget.LinearLayout'
        case = 'return %s;' % model['new']
    else:
        params = model['params']
        if any(is_binding(t) for t, _ in params):
            raise SystemExit(model['class'] + ': includes in constructor form are not supported')
        by_id = {camel(n): i for i, n in model['ids'].items()}
        used = set(by_id.values()) | {0}
        nxt = max(used) + 1
        args = []
        for t, n in params:
            slot = by_id.get(n)
            if slot is None or slot in views:
                slot = nxt
                nxt += 1
            views[slot] = (t, model['ids'].get(slot), True)
            args.append('(%s) bindings[%d]' % (t, slot))
        count = nxt
        root = 'android.widget.LinearLayout'
        case = ('{\n                Object[] bindings = ViewDataBinding.mapBindings(view, %d, null, null);\n'
                '                return new %s(%s);\n            }'
                % (count, 'app.databinding.' + model['class'],
                   ', '.join((['view'] + ['\n                        ' + a for a in args] + ['bindingComponent']) if model['component_last']
                             else (['bindingComponent', 'view'] + ['\n                        ' + a for a in args]))))
    if root in LEAF and (views or includes):
        raise SystemExit('%s: root %s cannot hold the other views' % (model['class'], root))
    children = []
    for slot in sorted(views):
        t, idname, tagged = views[slot]
        attrs = []
        if idname:
            attrs.append(('android:id', '@+id/' + idname))
        attrs += [('android:layout_width', 'match_parent'), ('android:layout_height', 'wrap_content')]
        if tagged:
            attrs.append(('android:tag', 'binding_%d' % slot))
        inner = [include_xml(n, 3) for n in includes.get(slot, [])]
        if inner and t in LEAF:
            raise SystemExit('%s: slot %d (%s) cannot hold an include' % (model['class'], slot, t))
        children.append(view_xml(t, attrs, inner, 2 if root in SCROLLS else 1))
    # the views the class looks up by id itself (not in its slots), each once, after the slots
    have = {idname for _, idname, _ in views.values() if idname}
    for t, idname in lookups(model['class']):
        if idname in have:
            continue
        have.add(idname)
        children.append(view_xml(t, [('android:id', '@+id/' + idname), ('android:layout_width', 'match_parent'),
                                     ('android:layout_height', 'wrap_content')], [], 2 if root in SCROLLS else 1))
    children += [include_xml(n, 2 if root in SCROLLS else 1) for n in includes.get(0, [])]
    if root in SCROLLS:
        children = [view_xml('android.widget.LinearLayout', [('android:layout_width', 'match_parent'),
                                                              ('android:layout_height', 'wrap_content'),
                                                              ('android:orientation', 'vertical')], children, 1)]
    # a list's row (item_*) takes the height of its views, or each row would fill the list
    attrs = [('xmlns:android', 'http://schemas.android.com/apk/res/android'),
             ('android:layout_width', 'match_parent'),
             ('android:layout_height', 'wrap_content' if layout.startswith('item_') else 'match_parent')]
    if root == 'android.widget.LinearLayout':
        attrs.append(('android:orientation', 'vertical'))
    attrs.append(('android:tag', 'layout/%s_0' % layout))
    xml = '<?xml version="1.0" encoding="utf-8"?>\n' + view_xml(root, attrs, children, 0)
    return xml, case


def main():
    pairs = []
    for line in open(PAIRS):
        line = line.split('#', 1)[0].strip()
        if line:
            pairs.append(line.split())
    os.makedirs(LAYOUTS, exist_ok=True)
    cases = []
    failed = []
    waiting = []
    for layout, cls in pairs:
        try:
            xml, case = layout_for(layout, parse(cls))
        except SystemExit as e:
            failed.append('%s %s: %s' % (layout, cls, e))
            continue
        open(os.path.join(LAYOUTS, layout + '.xml'), 'w').write(xml)
        if '/src/pending/' in find(cls):
            # The class does not compile yet: its layout is written, its mapper case waits until
            # the class is back in src/main/java (run this again then).
            waiting.append('%s %s' % (layout, cls))
            continue
        if case.startswith('{'):
            cases.append('            case R.layout.%s: %s\n' % (layout, case))
        else:
            cases.append('            case R.layout.%s:\n                %s\n' % (layout, case))
    s = open(MAPPER).read()
    start = s.index('// GENERATED CASES START')
    end = s.index('            // GENERATED CASES END')
    s = s[:s.index('\n', start) + 1] + ''.join(cases) + s[end:]
    open(MAPPER, 'w').write(s)
    print('%d layouts' % (len(pairs) - len(failed)))
    for w in waiting:
        print('layout only (class still pending):', w)
    for f in failed:
        print('not written:', f)


if __name__ == '__main__':
    main()
