#!/usr/bin/env bash
# Links the app's res/ with the AARs' resources through Debian's aapt (R classes with constant ids, resources.ap_),
# and puts the AARs' classes on the class path. Usage: aapt.sh <basedir> <builddir> <framework-res.apk>
set -euo pipefail
base=$1; out=$2; fw=$3
if ! command -v aapt >/dev/null || [ ! -f "$fw" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi
mkdir -p "$out/aar" "$out/classes" "$out/test-classes" "$out/generated-sources/r"

unpack() { # <aar dir> <classes dir>
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    local d="$out/aar/$(basename "$f" .aar)"
    if [ ! -f "$d/.done" ]; then
      rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
      sanitize "$d"
      touch "$d/.done"
    fi
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
  done
}

sanitize() { # aapt2-only syntax in an AAR's res/ rewritten for aapt 1, keeping its meaning
  local r="$1/res"
  if [ ! -d "$r" ]; then return 0; fi
  find "$r" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])([^0-9].*)?$' -exec rm -rf {} +
  find "$r" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"( */>|></id>)#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"( */>)#<attr name="\1"\2#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"( */>)#<attr name="\1"\2#g' \
    -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  find "$r" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
}

unpack "$out/aars" "$out/classes"
unpack "$out/aars-test" "$out/test-classes"

args=(); pkgs=()
for d in $(ls -d "$out"/aar/*/ | sort); do
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then args+=(-S "$d/res"); fi
  if [ -f "$d/AndroidManifest.xml" ] && { [ -d "$d/res" ] || [ -s "$d/R.txt" ]; }; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
if [ -d "$base/src/main/assets" ]; then args+=(-A "$base/src/main/assets"); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 29 \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${args[@]}" \
  -I "$fw" --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
