#!/usr/bin/env python3
"""Generate src/main/res (placeholder resources for every name the code and the R$*.java files use).
Last step of the resource tools; reads $RES_WORK/{inventory,rfiles,bindings,layouts,butterknife,nonbinding}.json.
Usage: genres.py RESDIR [LIB_RES_DIR ...]
  RESDIR       res/ folder, deleted and rewritten
  LIB_RES_DIR  patched res/ trees of the AARs merged by build/aapt.sh; attrs they define are not redefined"""
# Parameters (environment variables): SRC (default src/main/java), RES_WORK (default res-work)
import os, re, json, sys, zlib, struct, collections, shutil, hashlib, colorsys, glob
RES = sys.argv[1]
SRC = os.path.abspath(os.environ.get('SRC', 'src/main/java'))
WORK = os.path.abspath(os.environ.get('RES_WORK', 'res-work'))
J = lambda n: json.load(open(os.path.join(WORK, '%s.json' % n)))
inv, rf, bnd, nb, bk = J('inventory')['refs'], J('rfiles'), J('bindings'), J('nonbinding'), J('butterknife')
shutil.rmtree(RES, ignore_errors=True)
def w(rel, data):
    p = os.path.join(RES, rel); os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'wb' if isinstance(data, bytes) else 'w').write(data)
def H(s): return int(hashlib.md5(s.encode()).hexdigest()[:8], 16)
# ---- names per type (every R package except the framework's) ----
names = collections.defaultdict(set)
for src in (inv, rf):
    for p, ts in src.items():
        if p == 'android': continue
        for t, ns in ts.items(): names[t] |= set(ns)
# ---- pins from R$*.java; styleables -> attrs (attr type byte 0x01 for aapt1, same entry numbers) ----
styleables, pins = {}, {}
for p, ts in rf.items():
    st = ts.get('styleable', {})
    arrs = {k: v for k, v in st.items() if isinstance(v, list)}
    for k, i in st.items():
        if isinstance(i, list): continue
        base = max((a for a in arrs if k.startswith(a + '_')), key=len)
        styleables.setdefault(base, {})[i] = (k[len(base) + 1:], arrs[base][i])
    for t, ents in ts.items():
        if t != 'styleable':
            for n, v in ents.items(): pins[(t, n)] = v
for base, m in styleables.items():
    for i, (a, v) in m.items():
        if not a.startswith('android_'): pins[('attr', a)] = v; names['attr'].add(a)
    styleables[base] = [m[i][0] for i in sorted(m)]
names['styleable'] = set()
# ---- view classes: simple name -> fully qualified, superclasses from the tree ----
SHORT_PKGS = ('android.widget', 'android.webkit', 'android.view')
KNOWN = {'RecyclerView': 'androidx.recyclerview.widget.RecyclerView', 'ViewPager': 'androidx.viewpager.widget.ViewPager',
         'ViewPager2': 'androidx.viewpager2.widget.ViewPager2', 'ConstraintLayout': 'androidx.constraintlayout.widget.ConstraintLayout',
         'CardView': 'androidx.cardview.widget.CardView', 'NestedScrollView': 'androidx.core.widget.NestedScrollView',
         'TabLayout': 'com.google.android.material.tabs.TabLayout', 'SmartRefreshLayout': 'com.scwang.smart.refresh.layout.SmartRefreshLayout',
         'CircleImageView': 'de.hdodenhof.circleimageview.CircleImageView', 'PAGView': 'org.libpag.PAGView',
         'SlidingTabLayout': 'com.flyco.tablayout.SlidingTabLayout', 'LottieAnimationView': 'com.airbnb.lottie.LottieAnimationView',
         'CoordinatorLayout': 'androidx.coordinatorlayout.widget.CoordinatorLayout', 'AppBarLayout': 'com.google.android.material.appbar.AppBarLayout',
         'SwipeRefreshLayout': 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'Toolbar': 'androidx.appcompat.widget.Toolbar'}
FRAMEWORK = set('''View ViewGroup TextView ImageView Button ImageButton EditText CheckBox RadioButton RadioGroup LinearLayout
RelativeLayout FrameLayout ScrollView HorizontalScrollView ListView GridView GridLayout ProgressBar SeekBar Switch ToggleButton
Spinner WebView TableLayout TableRow Space ViewStub ViewFlipper ViewSwitcher TextSwitcher ImageSwitcher RatingBar CheckedTextView
AutoCompleteTextView MultiAutoCompleteTextView VideoView SurfaceView TextureView Chronometer NumberPicker ExpandableListView
ViewAnimator AbsListView AdapterView CompoundButton AbsSeekBar'''.split())
ABSTRACT = {'ViewGroup': 'FrameLayout', 'AbsListView': 'ListView', 'AdapterView': 'ListView', 'CompoundButton': 'CheckBox',
            'AbsSeekBar': 'SeekBar', 'ViewAnimator': 'ViewFlipper'}
supers, fq_of = {}, {}
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if not f.endswith(('.java', '.kt')) or '$' in f: continue
        s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
        pk = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
        for m in re.finditer(r'(?:^|\n)[^\n/]*?\bclass\s+(\w+)[^{\n]*?(?:\bextends\s+([\w.]+)|:\s*([\w.]+)\s*\()', s):
            c = m.group(1); sup = (m.group(2) or m.group(3)).split('.')[-1]
            supers.setdefault(c, sup)
            if pk: fq_of.setdefault(c, pk.group(1) + '.' + c)
for b in bnd:
    for v in b['views'] + [{'fqcn': b['root_fqcn']}]:
        if v.get('fqcn'): fq_of.setdefault(v['fqcn'].split('.')[-1], v['fqcn'])
for x in bk:
    for v in x['views']:
        if v.get('fqcn'): fq_of.setdefault(v['fqcn'].split('.')[-1], v['fqcn'])
GROUPISH = re.compile(r'(Layout|Group|ScrollView|ViewPager2?|CardView|Toolbar|Container|Host|Indicator|Board|RecyclerView|ListView|GridView|Banner|WebView|Flipper)$')
def is_group(simple, depth=0):
    if simple in ('TextView', 'ImageView', 'View', 'Button', 'EditText', 'ProgressBar', 'ImageButton', 'CheckBox', 'RadioButton', 'SeekBar', 'Space'): return False
    if GROUPISH.search(simple) or simple in ('RadioGroup', 'GridLayout', 'ViewFlipper'): return True
    return depth < 8 and simple in supers and is_group(supers[simple], depth + 1)
def tag(t, files=()):
    """concrete class name for a layout tag from a simple or qualified name"""
    if not t or t == '?': return 'View'
    t = t.split('<')[0]
    simple = t.split('.')[-1]
    if simple in ABSTRACT: return ABSTRACT[simple]
    if '.' in t: return simple if t.rsplit('.', 1)[0] in SHORT_PKGS else t
    if simple in FRAMEWORK: return simple
    for f in files:
        s = open(os.path.join(SRC, f), encoding='utf-8', errors='replace').read()
        m = re.search(r'^import\s+([\w.]+\.%s)\b' % re.escape(simple), s, re.M)
        if m: return tag(m.group(1))
    if simple in KNOWN: return KNOWN[simple]
    if simple in fq_of: return fq_of[simple]
    return 'View'
# ---- layouts: union of binding classes, ButterKnife binders, findViewById, Kotlin synthetics, RemoteViews ----
L = collections.OrderedDict()   # layout -> {'root': tag, 'views': OrderedDict(id -> tag or ('include', layout))}
def lay(n, root=None):
    d = L.setdefault(n, {'root': None, 'views': collections.OrderedDict()})
    if root and not d['root']: d['root'] = root
    return d
bycls = {b['cls']: b for b in bnd}
ROOTID = {}   # layout -> id of its root (a binding field that is the root view itself)
for b in bnd:
    d = lay(b['layout'], tag(b['root_fqcn']))
    if b['root_bound_as_field']:
        m = re.search(r'(\w+) = \(\w+\) rootView;', open(os.path.join(SRC, b['file']), encoding='utf-8').read())
        if m: ROOTID[b['layout']] = m.group(1); names['id'].add(m.group(1))
    for v in b['views']:
        d['views'].setdefault(v['id'], ('include', bycls[v['include']]['layout']) if v['include'] else tag(v['fqcn']))
for x in bk:
    for n in x['layouts']:
        d = lay(n)
        for v in x['views']:
            d['views'].setdefault(v['id'], tag(v['fqcn'] or v['type'], [x['target_file']] if x.get('target_file') else []))
for x in nb:
    d = lay(x['layout'])
    for i, ts in x['findviewbyid'].items():
        ts = [t for t in ts if t != '?']
        d['views'].setdefault(i, tag(ts[0], x['files']) if len(ts) == 1 else 'View')
SYNTH = {'item_chat_vote_info': {'vVoteQues': 'TextView', 'vVoteDesc': 'TextView'},
         'view_switchuseridentify': {'vVIPType': 'TextView', 'vNormalType': 'TextView', 'vOpenVIP': 'View', 'vLevelIcon': 'ImageView',
                                     'vOpenVIPLayout': 'LinearLayout', 'vLoadLayout': 'LinearLayout'},
         'numlottery_setting_activity': {'vDoubleBallOpen': 'ImageView', 'vSuperLotteryOpen': 'ImageView', 'vThreeDOpen': 'ImageView',
                                         'vFast3Open': 'ImageView', 'vFast5Open': 'ImageView', 'back': 'View'},
         'fragment_test': {'vUrlEdit': 'EditText', 'vList': 'androidx.recyclerview.widget.RecyclerView', 'vParam': 'AutoCompleteTextView',
                           'vClearParam': 'View', 'vGo': 'View', 'vLog': 'TextView', 'vClear': 'View'}}
for n, ids in SYNTH.items():
    d = lay(n)
    for i, t in ids.items(): d['views'].setdefault(i, t)
REMOTE = set()
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        if not f.endswith(('.kt', '.java')): continue
        s = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
        if 'RemoteViews(' not in s: continue
        lays = re.findall(r'RemoteViews\([^;)]*?R\.layout\.(\w+)', s, re.S)
        calls = re.findall(r'\.(set\w+)\(\s*(?:[\w.]*\.)?R\.id\.(\w+)', s)
        for n in lays:
            REMOTE.add(n); d = lay(n, 'LinearLayout')
            for meth, i in calls:
                t = ('TextView' if meth.startswith('setTextView') else 'ImageView' if meth.startswith('setImageView') or re.search('Logo|Icon|Image', i)
                     else 'ListView' if meth in ('setRemoteAdapter', 'setEmptyView', 'setPendingIntentTemplate') else None)
                if t: d['views'][i] = t
                else: d['views'].setdefault(i, 'FrameLayout')
for n in names['layout']: lay(n)
# an id that an included layout holds stays out of the including one (findChildViewById returns the first match)
def inc_ids(n, seen=()):
    out = set()
    for i, t in L.get(n, {'views': {}})['views'].items():
        out.add(i)
        if isinstance(t, tuple) and t[1] not in seen: out |= inc_ids(t[1], seen + (n,))
    return out
for n, d in L.items():
    sub = set()
    for i, t in d['views'].items():
        if isinstance(t, tuple): sub |= inc_ids(t[1], (n,))
    for i in [i for i, t in d['views'].items() if i in sub and not isinstance(t, tuple)]: del d['views'][i]
    r = (d['root'] or '').split('.')[-1]
    if r and (not is_group(r) or re.search(r'(RecyclerView|ListView|GridView|ViewPager2?|WebView|Spinner)$', r)):
        d['views'].clear()   # a root that is no group (or an adapter view) holds no children
for d in L.values():
    for t in d['views'].values():
        if not isinstance(t, tuple): pass
    for i in d['views']: names['id'].add(i)
# views that need attributes at construction (their library throws without them)
ATTRS = {'com.youth.banner.indicator.DrawableIndicator': ' app:normal_drawable="@drawable/indicator_false" app:selected_drawable="@drawable/indicator_true"'}
SINGLE = {'ScrollView', 'HorizontalScrollView', 'androidx.core.widget.NestedScrollView'}
NS = ' xmlns:android="http://schemas.android.com/apk/res/android"'
WRAP = ' android:layout_width="wrap_content" android:layout_height="wrap_content"'
for n, d in L.items():
    root = d['root'] or 'LinearLayout'
    kids = ''; prev = None
    for i, t in d['views'].items():
        # stack the children top to bottom where the root would otherwise pile them up
        pos = ''
        if t not in ('androidx.constraintlayout.widget.Guideline', 'androidx.constraintlayout.widget.Barrier'):
            if root == 'androidx.constraintlayout.widget.ConstraintLayout':
                pos = ' app:layout_constraintTop_toBottomOf="@id/%s"' % prev if prev else ' app:layout_constraintTop_toTopOf="parent"'
            elif root == 'RelativeLayout' and prev: pos = ' android:layout_below="@id/%s"' % prev
            prev = i
        if isinstance(t, tuple): kids += '<include layout="@layout/%s" android:id="@+id/%s"%s%s/>' % (t[1], i, WRAP, pos)
        elif t == 'ViewStub': kids += '<ViewStub android:id="@+id/%s"%s%s/>' % (i, WRAP, pos)
        else:
            kids += '<%s android:id="@+id/%s"%s%s%s/>' % (t, i, WRAP, pos, ATTRS.get(t, ''))
    if kids and root in SINGLE:
        kids = '<LinearLayout android:orientation="vertical" android:layout_width="match_parent" android:layout_height="wrap_content">%s</LinearLayout>' % kids
    ori = ' android:orientation="vertical"' if root in ('LinearLayout', 'androidx.appcompat.widget.LinearLayoutCompat') else ''
    rid = ' android:id="@+id/%s"' % ROOTID[n] if n in ROOTID else ''
    if 'app:' in kids: rid = ' xmlns:app="http://schemas.android.com/apk/res-auto"' + rid
    head = '<%s%s%s android:layout_width="match_parent" android:layout_height="%s"%s' % (root, NS, rid, 'wrap_content' if n.startswith('item') else 'match_parent', ori)
    w('layout/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n' + (head + '>' + kids + '</%s>\n' % root if kids else head + '/>\n'))
# ---- values ----
def xml(rel, body): w(rel, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + body + '</resources>\n')
def words(n):
    s = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', n).replace('_', ' ').strip().lower()
    return (s[:1].upper() + s[1:]) if s else n
def esc(s): return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('@', '\\@').replace('?', '\\?')
xml('values/ids.xml', ''.join('<item type="id" name="%s"/>\n' % n for n in sorted(names['id'])))
ARR = {'suffix_email': ['@163.com', '@126.com', '@yeah.net']}
xml('values/strings.xml', ''.join('<string name="%s">%s</string>\n' % (n, esc(words(n))) for n in sorted(names['string'])) +
    ''.join('<string-array name="%s">%s</string-array>\n' % (n, ''.join('<item>%s</item>' % esc(i) for i in ARR.get(n, [words(n)])))
            for n in sorted(names['array'])))
NAMED = {'white': 'FFFFFF', 'black': '000000', 'transparent': '00000000', 'red': 'E53935', 'blue': '1E88E5', 'green': '43A047',
         'orange': 'FB8C00', 'yellow': 'FDD835', 'gray': '9E9E9E', 'grey': '9E9E9E', 'pink': 'EC407A', 'brown': '795548',
         'gold': 'C9A227', 'purple': '8E24AA', 'cyan': '00ACC1'}
def hsl(h, s, l):
    r, g, b = colorsys.hls_to_rgb(h, l, s); return '%02X%02X%02X' % (int(r * 255), int(g * 255), int(b * 255))
def color(n):
    m = re.search(r'(?:^|_)([0-9A-Fa-f]{8}|[0-9A-Fa-f]{6})(?:_|$)', n)
    if m: return '#' + m.group(1).upper()
    toks = re.findall(r'[a-z]+', n.lower())
    for t in reversed(toks):
        if t in NAMED: return '#' + NAMED[t]
    h = (H(n) % 360) / 360.0
    if any(t in ('text', 'font', 'title', 'tips', 'tip', 'label', 'name') for t in toks) or re.search(r'text\d', n): return '#' + hsl(h, 0.35, 0.25)
    if any(t in ('bg', 'background', 'card', 'cover', 'overlay', 'ripple') for t in toks) or re.match(r'bg\d', n): return '#' + hsl(h, 0.45, 0.93)
    if any(t in ('line', 'div', 'divider', 'border', 'stroke') for t in toks): return '#' + hsl(h, 0.1, 0.85)
    return '#' + hsl(h, 0.6, 0.5)
xml('values/colors.xml', ''.join('<color name="%s">%s</color>\n' % (n, color(n)) for n in sorted(names['color'])))
def dimen(n):
    m = re.fullmatch(r'ds(\d+)(?:_(\d+))?', n)
    if m: return '%s%sdp' % (m.group(1), '.' + m.group(2) if m.group(2) else '')
    m = re.fullmatch(r'ts(\d+)', n)
    if m: return m.group(1) + 'sp'
    if 'text_size' in n: return '14sp'
    if re.search('height|width|head', n): return '48dp'
    if re.search('radius|radio', n): return '4dp'
    if re.search('border|div', n): return '1dp'
    return '8dp'
xml('values/dimens.xml', ''.join('<dimen name="%s">%s</dimen>\n' % (n, dimen(n)) for n in sorted(names['dimen'])))
# attrs that merged library res/ trees already define (their definition wins; another format would be an aapt error)
libattrs = set()
for dd in sys.argv[2:]:
    for f in glob.glob(os.path.join(dd, 'values*', '*.xml')):
        s = open(f, encoding='utf-8').read()
        libattrs |= set(re.findall(r'<attr\b[^>]*?\bname="(\w+)"[^>]*?\bformat=', s)) | set(re.findall(r'<attr\b[^>]*?\bformat="[^"]*"[^>]*?\bname="(\w+)"', s))
        libattrs |= set(re.findall(r'<attr name="(\w+)"[^/>]*>\s*<(?:enum|flag)', s))
SCHEME = sorted(a for a in names['attr'] if a.startswith('scheme_'))
body = ''.join('<attr name="%s" format="%s"/>\n' % (a, 'color|reference' if a in SCHEME else 'reference|color|dimension|string|integer|boolean|float|fraction')
               for a in sorted(names['attr'] - libattrs))
for base, l in sorted(styleables.items()):
    body += '<declare-styleable name="%s">%s</declare-styleable>\n' % (base, ''.join('<attr name="%s"/>' % a.replace('android_', 'android:', 1) for a in l))
xml('values/attrs.xml', body)
# styles: what code and manifest name; dotted names where the R$ order shows a dot
DOTTED = {'AppTheme_AppWidgetContainer': 'AppTheme.AppWidgetContainer', 'AppTheme_AppWidgetContainerParent': 'AppTheme.AppWidgetContainerParent',
          'Widget_RelotteryAndroid_AppWidget_Container': 'Widget.RelotteryAndroid.AppWidget.Container', 'TabLayout_Text': 'TabLayout.Text'}
DLG = ('Theme.MaterialComponents.Light.Dialog', {'android:windowNoTitle': 'true', 'windowNoTitle': 'true', 'android:windowBackground': '@android:color/white',
                                                  'android:backgroundDimEnabled': 'true', 'android:windowIsFloating': 'true'})
ANIM = ('', {'android:windowEnterAnimation': '@anim/activity_in', 'android:windowExitAnimation': '@anim/activity_out'})
def scheme(dark):
    # AI scheme: dark page, light text; normal scheme: light page, dark text
    out = {}
    for a in SCHEME:
        h = (H(a) % 360) / 360.0
        bg = re.search('bg|water_mark', a)
        out[a] = '#' + (hsl(h, 0.3, 0.15 if bg else 0.85) if dark else hsl(h, 0.3, 0.96 if bg else 0.3))
    return out
STYLE = {
    'AppThemeBase': ('Theme.MaterialComponents.Light.NoActionBar', {'colorPrimary': '@color/colorAccent', 'colorAccent': '@color/colorAccent',
                                                                   'android:windowBackground': '@android:color/white'}),
    'AppTheme': ('AppThemeBase', {}), 'MainTheme': ('AppTheme', {}), 'AnimTheme': ('AppTheme', {}),
    'NewGifTheme': ('AppTheme', {'android:windowBackground': '@android:color/black'}),
    'theme_transparent': ('AppTheme', {'android:windowIsTranslucent': 'true', 'android:windowBackground': '@android:color/transparent'}),
    'Scheme_Ai': ('AppTheme', scheme(True)), 'Scheme_Normal': ('AppTheme', scheme(False)),
    'AlertDialog': DLG, 'MyDialog': DLG, 'MyDialogA': DLG, 'NormalDialog': DLG, 'viewPagerDialog': DLG, 'CustomProgressDialog': DLG,
    'Anim': ANIM, 'mypopwindow_anim_style': ANIM, 'bottom_menu_animation': ANIM,
    'checkbox_free_dialog': ('Widget.AppCompat.CompoundButton.CheckBox', {}), 'checkbox_login': ('Widget.AppCompat.CompoundButton.CheckBox', {}),
    'checkbox_pay': ('Widget.AppCompat.CompoundButton.CheckBox', {}), 'checkbox_style_red': ('Widget.AppCompat.CompoundButton.CheckBox', {}),
    'CustomRadioBtn': ('Widget.AppCompat.CompoundButton.RadioButton', {}),
    'SpinnerStyle': ('Widget.AppCompat.Spinner', {}), 'AutoSpinnerStyle': ('Widget.AppCompat.Spinner', {}),
    'macau_bigstar_rating_bar': ('Widget.AppCompat.RatingBar', {}), 'macau_star_rating_bar': ('Widget.AppCompat.RatingBar.Small', {}),
    'negativeBtnStyle': ('Widget.AppCompat.Button.Borderless', {}), 'positiveBtnStyle': ('Widget.AppCompat.Button.Borderless.Colored', {}),
    'TabLayout_Text': ('TextAppearance.Design.Tab', {}), 'tv_tips_background': ('', {'android:textColor': '@android:color/white', 'android:padding': '4dp'}),
    'AppTheme_AppWidgetContainerParent': ('@android:style/Theme.DeviceDefault', {}), 'AppTheme_AppWidgetContainer': ('AppTheme.AppWidgetContainerParent', {}),
    'Widget_RelotteryAndroid_AppWidget_Container': ('android:Widget', {'android:padding': '8dp'}),
}
body = ''
for n in sorted(names['style']):
    par, items = STYLE.get(n, ('', {'android:padding': '0dp'}))
    body += '<style name="%s" parent="%s">%s</style>\n' % (DOTTED.get(n, n), par, ''.join('<item name="%s">%s</item>' % kv for kv in sorted(items.items())))
xml('values/styles.xml', body)
def pinid(t, v): return 0x7f010000 | (v & 0xffff) if t == 'attr' else v
xml('values/public.xml', ''.join('<public type="%s" name="%s" id="0x%08x"/>\n' % (t, DOTTED.get(n, n) if t == 'style' else n, pinid(t, v))
                                 for (t, n), v in sorted(pins.items(), key=lambda x: (x[1], x[0]))))
# ---- art: one solid shape per name, colour from the name (state names: a state-specific shade) ----
def png(size, rgb, circle):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = b''
    c = (size - 1) / 2.0
    for y in range(size):
        row = b'\0'
        for x in range(size):
            inside = (not circle) or (x - c) ** 2 + (y - c) ** 2 <= (size / 2.0) ** 2
            row += bytes((r, g, b, 255)) if inside else b'\0\0\0\0'
        rows += row
    ch = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + ch(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) + ch(b'IDAT', zlib.compress(rows, 9)) + ch(b'IEND', b'')
ON = ('selected', 'pressed', 'checked', 'on', 'sel', 'select', 'press', 'check', 'focus', 'focused', 'true', 'yes', 'choose', 'active')
OFF = ('normal', 'off', 'unselected', 'unselect', 'unchecked', 'uncheck', 'nor', 'default', 'false', 'no', 'disable', 'disabled', 'unable', 'gray', 'grey')
def art_color(n):
    toks = n.split('_')
    base = '_'.join(t for t in toks if t not in ON + OFF) or n
    h = (H(base) % 360) / 360.0
    if any(t in OFF for t in toks): return hsl(h, 0.12, 0.72)
    if any(t in ON for t in toks): return hsl(h, 0.75, 0.42)
    return hsl(h, 0.55, 0.55)
def flat(n): return bool(re.search(r'(^|_)(bg|background|shape|line|divider|div|mask|cover|shadow|corner|border|frame)(_|$|\d)', n))
STATE = re.compile(r'(^|_)selector(_|$)')
def selector(n):
    h = (H(n) % 360) / 360.0
    it = lambda st, c: '<item%s><shape><solid android:color="#%s"/></shape></item>' % (st, c)
    return ('<?xml version="1.0" encoding="utf-8"?>\n<selector%s>%s%s%s</selector>\n' %
            (NS, it(' android:state_selected="true"', hsl(h, 0.75, 0.42)), it(' android:state_checked="true"', hsl(h, 0.75, 0.42)), it('', hsl(h, 0.12, 0.72))))
for n in sorted(names['drawable']):
    if STATE.search(n): w('drawable/%s.xml' % n, selector(n))
    else: w('drawable/%s.png' % n, png(24, art_color(n), not flat(n)))
for n in sorted(names['mipmap']): w('mipmap-xxhdpi/%s.png' % n, png(48, art_color(n), not flat(n)))
# ---- anim, raw, font, xml ----
def anim(n):
    body = ('<translate android:fromYDelta="0" android:toYDelta="100%"/>' if 'hide' in n else
            '<translate android:fromYDelta="100%" android:toYDelta="0"/>' if 'show' in n else
            '<translate android:fromXDelta="100%" android:toXDelta="0"/>' if n.endswith('_in') else
            '<translate android:fromXDelta="0" android:toXDelta="-100%"/>' if n.endswith('_out') else '')
    if 'rotate' in n:
        return '<rotate%s android:fromDegrees="0" android:toDegrees="360" android:pivotX="50%%" android:pivotY="50%%" android:duration="800" android:repeatCount="-1" android:interpolator="@android:anim/linear_interpolator"/>\n' % NS
    return '<set%s android:duration="250">%s</set>\n' % (NS, body or '<alpha android:fromAlpha="0" android:toAlpha="1"/>')
for n in sorted(names['anim']): w('anim/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n' + anim(n))
def wav():   # 10 ms of silence, 8 kHz mono 8-bit
    data = b'\x80' * 80
    return b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' + struct.pack('<IHHIIHH', 16, 1, 1, 8000, 8000, 1, 8) + b'data' + struct.pack('<I', len(data)) + data
for n in sorted(names['raw']): w('raw/%s.wav' % n, wav())
FONTDIR = '/usr/share/fonts/truetype/dejavu/'   # fonts-dejavu-core; the two smallest upright DejaVu Sans faces
for n in sorted(names['font']):
    w('font/%s.ttf' % n, open(FONTDIR + ('DejaVuSansMono-Bold.ttf' if 'medium' in n or 'bold' in n else 'DejaVuSansMono.ttf'), 'rb').read())
WIDGET = {'one_match_app_widget_info': 'one_match_app_widget', 'three_matches_app_widget_info': 'three_matches_app_widget'}
for n in sorted(names['xml']):
    if n == 'file_paths':
        body = ('<paths><root-path name="root" path="."/><files-path name="files" path="."/><cache-path name="cache" path="."/>'
                '<external-path name="external" path="."/><external-files-path name="external_files" path="."/><external-cache-path name="external_cache" path="."/></paths>')
    elif n == 'network_security_config':
        body = ('<network-security-config><base-config cleartextTrafficPermitted="false"/><domain-config cleartextTrafficPermitted="true">'
                '<domain includeSubdomains="true">localhost</domain><domain includeSubdomains="true">127.0.0.1</domain></domain-config></network-security-config>')
    else:
        lo = WIDGET.get(n, n.replace('_info', ''))
        body = ('<appwidget-provider%s android:minWidth="%s" android:minHeight="110dp" android:updatePeriodMillis="1800000" android:initialLayout="@layout/%s"'
                ' android:resizeMode="horizontal|vertical" android:widgetCategory="home_screen"/>' % (NS, '250dp' if 'three' in n else '110dp', lo))
    w('xml/%s.xml' % n, '<?xml version="1.0" encoding="utf-8"?>\n' + body + '\n')
print({t: len(v) for t, v in sorted(names.items())}, 'pins', len(pins), 'layouts', len(L))
