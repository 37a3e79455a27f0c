#!/bin/bash
# 1) unpack the AARs that maven-dependency-plugin copied to target/aar-files/{main,test} (plexus has no 'aar' unarchiver)
# 2) compile app + AAR resources with aapt (v1): R.java for the app and for every AAR that has resources, plus resources.ap_
# usage: aapt.sh <basedir> <build-dir> <framework-res.apk> [its API level, default 29]
set -euo pipefail
BASE=$1; OUT=$2; FW=$3
MAX_API=${4:-29}    # API level of the framework resources given with -I
for scope in main test; do
  rm -rf "$OUT/aars/$scope"; mkdir -p "$OUT/aars/$scope"
  for f in "$OUT/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    name=$(basename "$f" .aar)
    # copy-dependencies' test execution also copies the main AARs: keep only the test-only ones
    [ "$scope" = test ] && [ -e "$OUT/aar-files/main/$name.aar" ] && continue
    d="$OUT/aars/$scope/$name"
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    # aapt2-isms that aapt v1 rejects, in values files:
    #  <id name="x"/>                          -> <item type="id" name="x"/>
    #  <attr format="f" name="android:x"/> in a styleable (re-declaring a framework attr's format) -> <attr name="android:x"/>
    #  <dimen name="x">30%</dimen> (a fraction in a dimen)  -> <item name="x" type="dimen" format="fraction">30%</item>
    if [ -d "$d/res" ]; then
      # res dirs for API levels above the -I framework's (e.g. material's values-v31 -> @android:color/system_*):
      # unknown to aapt, dropped; on newer SDKs the unversioned fallbacks are used instead
      for q in "$d"/res/*-v[0-9]*; do
        [ -d "$q" ] || continue
        v=$(basename "$q" | grep -oE -- '-v[0-9]+' | tail -1 | tr -dc 0-9)
        [ "$v" -gt "$MAX_API" ] && rm -rf "$q"
      done
      # <macro name="x">v</macro> (aapt2 only, material >= 1.7): inline every @macro/x as v, drop the definitions
      if grep -rqs '<macro ' "$d/res"; then
        grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$d/res" | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' > "$d/macros.tsv"
        find "$d/res" -name '*.xml' -exec perl -i -0777 -pe '
          BEGIN { local $/ = "\n"; open(M, "<", "'"$d/macros.tsv"'") or die; while (<M>) { chomp; my ($k, $v) = split /\t/, $_, 2; $m{$k} = $v } close M }
          s#[ \t]*<macro name="[^"]+">[^<]*</macro>\n?##g;
          1 while s#\@macro/([A-Za-z0-9_.]+)#exists $m{$1} ? $m{$1} : "\@MISSINGMACRO/$1"#ge;' {} +
      fi
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
    fi
  done
done
GEN=$OUT/generated-sources/r
APK=$OUT/resources.ap_
rm -rf "$GEN"; mkdir -p "$GEN"
args=(-S "$BASE/src/main/res")      # app first: with aapt v1 the first -S wins on duplicates
pkgs=()
for d in "$OUT/aars/main"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  # a library needs an R class iff its R.txt lists resources
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# the other R packages the code names keep the app's ids
pkgs+=(com.sp.cl com.bytedance com.mbridge.msdk com.hi.dhl.ktkit com.anythink.sdk.core)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
# aapt v1 rejects @id/x before x's @+id/x in the same file (aapt2 accepts): declare every id up front,
# from the AARs' R.txt and the app's @+id/ uses, in one extra lowest-priority res dir
IDS=$OUT/aapt-ids/res/values; mkdir -p "$IDS"
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { cat "$OUT/aars/main"/*/R.txt 2>/dev/null | awk '$1=="int" && $2=="id" {print $3}'
    { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$BASE/src/main/res" || true; } | cut -d/ -f2; } | sort -u | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/aapt_ids.xml"
args+=(-S "$OUT/aapt-ids/res")
[ -d "$BASE/src/main/assets" ] && args+=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${args[@]}" \
  --extra-packages "$extra" \
  -J "$GEN" -F "$APK"
echo "aapt: $(( ${#args[@]} / 2 )) res dirs; R classes for the app and $extra"
