#!/bin/bash
# Regenerates src/main/res from the sources (run from the project root; not part of the build: src/main/res is committed).
# Usage: bash build/resgen/gen.sh AAPT_OUTDIR
#   AAPT_OUTDIR  an OUTDIR of a previous build/aapt.sh run: its aar/*/res (patched AAR res) tell which attrs libraries define
set -euo pipefail
D=$(cd "$(dirname "$0")" && pwd)
export SRC=${SRC:-src/main/java} RES_WORK=${RES_WORK:-/tmp/res-work}
for s in inventory parse_rfiles bindings layouts nonbinding; do python3 "$D/$s.py" > /dev/null; done
python3 "$D/genres.py" src/main/res "$1"/aar/*/res
