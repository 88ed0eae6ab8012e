#!/bin/bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class paths, makes R and
# the resources APK with Debian's aapt, and writes Robolectric's test_config.properties.
# Arguments: framework-res.apk, the build directory.
set -euo pipefail
FRAMEWORK=$1
TARGET=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
AAR=$TARGET/aar

rm -rf "$AAR" "$TARGET/res" "$TARGET/generated-sources/r"
mkdir -p "$AAR" "$TARGET/classes" "$TARGET/test-classes" "$TARGET/generated-sources/r"

# Each AAR unpacked in its own folder; its classes.jar and libs/*.jar into the class path.
for kind in main test; do
  out=$TARGET/classes
  [ $kind = test ] && out=$TARGET/test-classes
  for f in "$TARGET"/aars/$kind/*.aar; do
    [ -e "$f" ] || continue
    d=$AAR/$kind/$(basename "$f" .aar)
    mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$out"
    done
  done
done

# aapt v1 has no navigation folder: the graphs are staged as xml/, and @navigation/ becomes @xml/.
RES=$TARGET/res
mkdir -p "$RES"
cp -r "$BASE/src/main/res" "$RES/app"
if [ -d "$RES/app/navigation" ]; then
  mkdir -p "$RES/app/xml"
  mv "$RES/app/navigation"/* "$RES/app/xml/"
  rmdir "$RES/app/navigation"
fi
grep -rl '@navigation/' "$RES/app" | xargs -r sed -i 's/@navigation\//@xml\//g' || true

# Library resources; aapt rejects a format given to android: attributes (constraintlayout).
resdirs=()
packages=()
for d in "$AAR"/main/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ]; then
    cp -r "$d/res" "$RES/$name"
    find "$RES/$name" -name '*.xml' -path '*values*' -exec \
      sed -i -E 's/<attr format="[^"]*" (name="android:)/<attr \1/g; s/(<attr name="android:[A-Za-z_]+") format="[^"]*"/\1/g' {} +
    resdirs+=(-S "$RES/$name")
  fi
  if [ -f "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  -S "$RES/app" "${resdirs[@]}" \
  --custom-package dk.dalveno.sundhed.sund \
  --extra-packages "$extra" \
  -J "$TARGET/generated-sources/r" \
  -F "$TARGET/resources.ap_"

# Robolectric finds the app's manifest and resources through this file.
mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$TARGET/resources.ap_
android_custom_package=dk.dalveno.sundhed.sund
EOF
