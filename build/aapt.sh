#!/usr/bin/env bash
# Compile app + AAR resources with Debian's aapt (v1) into target/resources.ap_, and write the
# library R.java files (not the app's: that one is committed) to target/generated-sources/r.
# usage: aapt.sh <basedir> <builddir> <framework-res.apk> <android-all.jar>
set -euo pipefail
BASE=$1; OUT=$2; FW=$3; AA=$4
HERE=$(cd "$(dirname "$0")" && pwd)
AARS=$OUT/aars
WORK=$OUT/aapt
GEN=$OUT/generated-sources/r
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PKG=$(tr '\n' ' ' < "$MANIFEST" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')

command -v aapt >/dev/null || { echo "aapt not found: run build/setup.sh" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW not found: run build/setup.sh" >&2; exit 1; }

# 1. framework extension: API 30-35 public attrs/colors/... with their real ids (cached)
if [ ! -f "$WORK/fwext.apk" ] || [ "$AA" -nt "$WORK/fwext.apk" ]; then
  mkdir -p "$WORK"
  bash "$HERE/mkfwext.sh" "$AA" "$FW" "$WORK/fwext.apk" "$WORK/fwext" 2>&1 | grep -v '^ResourceType W' || true
fi

# 2. copy AAR res dirs and rewrite aapt2-only syntax
rm -rf "$WORK/res" "$WORK/extra"; mkdir -p "$WORK/res"
args=(-S "$OUT/res-main")
pkgs=(); res=()
for d in "$AARS"/*/; do
  n=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
  cp -r "$d/res" "$WORK/res/$n"
  res+=("$WORK/res/$n"); args+=(-S "$WORK/res/$n")
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
perl "$HERE/fixup.pl" "$WORK/extra" "$OUT/res-main" "${res[@]}"
args+=(-S "$WORK/extra")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

# 3. aapt
mkdir -p "$GEN"
# assets: the AARs' first, then the app's own (src/main/assets) over them
rm -rf "$OUT/apk"; mkdir -p "$OUT/apk/assets"
for d in "$AARS"/*/assets "$BASE/src/main/assets"; do
  [ -d "$d" ] && cp -r "$d"/. "$OUT/apk/assets"/
done
rm -rf "${GEN:?}"/*
echo "aapt package -f -m --auto-add-overlay --non-constant-id -M $MANIFEST -I $FW -I $WORK/fwext.apk ${args[*]} -J $GEN --extra-packages $extra -F $OUT/resources.ap_" > "$WORK/aapt-cmdline.txt"
rc=0
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" -I "$FW" -I "$WORK/fwext.apk" "${args[@]}" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$OUT/resources.ap_" > "$WORK/aapt.log" 2>&1 || rc=$?
grep -vE '^ResourceType W|^warning: Package not found for resource #0101|has no default translation' "$WORK/aapt.log" || true
[ $rc = 0 ] || { echo "aapt failed ($rc)" >&2; exit 1; }
# assets go into the apk as they are (aapt v1 refuses names that are not ASCII)
(cd "$OUT/apk" && jar uf "$OUT/resources.ap_" assets)
# the app's own R is committed with fixed ids: drop aapt's copy
rm -f "$GEN/${APP_PKG//.//}/R.java"
echo "aapt: $(find "$GEN" -name R.java | wc -l) library R classes, $(unzip -l "$OUT/resources.ap_" | tail -1)"
