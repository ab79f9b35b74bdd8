#!/bin/bash
# Resource step: compiles src/main/res + src/main/AndroidManifest.xml with Debian's aapt, merged with the res/ of
# the given AARs, into OUTDIR/resources.ap_ and the R.java files in OUTDIR/gen (app package, the R packages the
# code imports, each AAR's package). Also copies the manifest to OUTDIR/AndroidManifest.xml (for Robolectric).
# Usage: bash build/aapt.sh AARLIST OUTDIR   (AARLIST: one absolute .aar path per line)
# Needs python3, unzip, aapt, android-framework-res.
set -euo pipefail
AARLIST=$(readlink -f "$1"); OUT=$2
HERE=$(cd "$(dirname "$0")" && pwd); ROOT=$(dirname "$HERE")
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$OUT/aar"; OUT=$(cd "$OUT" && pwd)
# public android:attr names of the API 29 framework (used to drop newer attrs from AAR res)
if [ ! -s "$OUT/fw-attrs.txt" ]; then
  aapt dump resources "$FW" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/\w+' | sed 's#.*android:attr/##' > "$OUT/fw-attrs.tmp"
  mv "$OUT/fw-attrs.tmp" "$OUT/fw-attrs.txt"
fi
PATCH_SUM=$(md5sum "$HERE/patch_aar_res.py" | cut -c1-8)
RES_ARGS=(); PKGS="com.netease.lottery com.netease.hc_h5_sdk com.netease.easyfloat com.netease.cm.core com.netease.loginapi androidx.media com.bun.miitmdid com.green.hand.library ray.toolkit.pocketx com.jdpaysdk.author com.huawei.updatesdk com.netease"
while IFS= read -r aar || [ -n "$aar" ]; do
  aar=${aar%$'\r'}; [ -n "$aar" ] || continue
  key=$(basename "$aar" .aar)-$(echo -n "$aar" | md5sum | cut -c1-6)
  d="$OUT/aar/$key"; stamp="$(stat -c '%s %Y' "$aar") $PATCH_SUM"
  if [ "$(cat "$d/stamp" 2>/dev/null)" != "$stamp" ]; then
    rm -rf "$d" "$d.x"; mkdir -p "$d.x"
    unzip -q -o "$aar" 'res/*' AndroidManifest.xml -d "$d.x" 2>/dev/null || true
    mkdir -p "$d"
    grep -o 'package="[^"]*"' "$d.x/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 > "$d/package" || true
    # support-library (com.android.support) res does not merge with androidx' (same attrs): classes' R only
    if [ -d "$d.x/res" ] && [ -n "$(ls -A "$d.x/res")" ] && [[ "$aar" != */com/android/support/* ]]; then
      python3 "$HERE/patch_aar_res.py" "$d.x/res" "$d/res" "$OUT/fw-attrs.txt" > "$d/patch.log"
    fi
    rm -rf "$d.x"; echo "$stamp" > "$d/stamp"
  fi
  if [[ " ${RES_ARGS[*]:-} " != *" $d/res "* ]] && [ -d "$d/res" ]; then RES_ARGS+=(-S "$d/res"); fi
  p=$(cat "$d/package" 2>/dev/null || true); if [ -n "$p" ]; then PKGS="$PKGS $p"; fi
done < "$AARLIST"
EXTRA=$(echo $PKGS | tr ' ' '\n' | grep -vx 'com.netease.lotterynews' | awk '!s[$0]++' | paste -sd:)
rm -rf "$OUT/gen"; mkdir -p "$OUT/gen"
aapt package -f -m --no-crunch --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" -S "$ROOT/src/main/res" "${RES_ARGS[@]}" \
  -A "$ROOT/src/main/assets" -I "$FW" -J "$OUT/gen" -F "$OUT/resources.ap_"
# The R of every other package holds the same values (one table). Instead of a 4 MB copy per package
# (aapt --extra-packages), each is a small R whose nested classes extend the app's: static fields are inherited,
# so R.id.x of any package is the same compile-time constant for javac and kotlinc, and library classes' field
# reads resolve through the superclass at run time.
python3 - "$OUT/gen" "$EXTRA" <<'PY'
import os, re, sys
gen, pkgs = sys.argv[1], sys.argv[2].split(':')
app = os.path.join(gen, 'com/netease/lotterynews/R.java')
s = open(app).read()
types = re.findall(r'public static final class (\w+) \{', s)
open(app, 'w').write(re.sub(r'public static final class (\w+) \{', r'public static class \1 {', s))
for p in pkgs:
    d = os.path.join(gen, *p.split('.')); os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('package %s;\n\npublic final class R {\n%s}\n' % (p, ''.join(
        '    public static final class %s extends com.netease.lotterynews.R.%s {}\n' % (t, t) for t in types)))
PY
cp "$ROOT/src/main/AndroidManifest.xml" "$OUT/AndroidManifest.xml"
