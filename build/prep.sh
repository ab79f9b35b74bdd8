#!/bin/bash
# Build step (generate-sources), run by the pom with the target folder as $1:
#  1. unpacks each AAR's classes.jar and libs/*.jar into target/aar-classes/{main,test}
#  2. links the sources of src/main/java into target/src-build, less the R$*.java tables and the
#     files named in build/excluded-sources.txt (those that do not compile yet)
#  3. runs build/aapt.sh: resources, R classes and the resource apk that Robolectric reads
set -e
T=$1; B=$(cd "$(dirname "$0")" && pwd); P=$(dirname "$B")
unpack() { # $1 = list file (path-separated), $2 = folder
  local list=$1 dir=$2 stamp=$2.stamp
  if [ -f "$stamp" ] && cmp -s "$list" "$stamp"; then return; fi
  rm -rf "$dir"; mkdir -p "$dir"
  local tmp=$(mktemp -d)
  for aar in $(tr ':' '\n' < "$list"); do
    rm -rf "$tmp"/*; unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dir"; done
  done
  rm -rf "$tmp"; cp "$list" "$stamp"
}
unpack "$T/aar-main.txt" "$T/aar-classes/main"
unpack "$T/aar-test.txt" "$T/aar-classes/test"

S="$T/src-build"; rm -rf "$S"; mkdir -p "$S"
(cd "$P/src/main/java" && find . \( -name '*.kt' -o -name '*.java' \) ! -name 'R$*.java' | sed 's|^\./||' | sort) > "$T/all-sources.txt"
grep -v '^#' "$B/excluded-sources.txt" | sed '/^$/d' | sort > "$T/excluded.txt"
comm -23 "$T/all-sources.txt" "$T/excluded.txt" | while read -r f; do
  mkdir -p "$S/$(dirname "$f")"; ln -s "$P/src/main/java/$f" "$S/$f"
done

tr ':' '\n' < "$T/aar-main.txt" | sed '/^$/d' > "$T/aar-main-lines.txt"
bash "$B/aapt.sh" "$T/aar-main-lines.txt" "$T/aapt"
