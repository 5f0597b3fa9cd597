#!/bin/bash
# Called by exec-maven-plugin in generate-sources.
#   $1 = project basedir, $2 = project build directory, $3 = app package
# Reads target/aar-list.txt (written by maven-dependency-plugin:build-classpath, in Maven's
# dependency order), then for every AAR:
#   - unpacks it under target/aars/
#   - extracts classes.jar (+ libs/*.jar) into target/classes, so that javac and surefire see it
#   - collects res/ dirs (app first = highest priority) and the packages that need an R class
# Runs Debian's aapt once: R.java for the app + every library package, and target/resources.apk.
# Writes com/android/tools/test_config.properties (read by Robolectric) into target/test-classes.
set -euo pipefail
base=$1; out=$2; pkg=$3
fw=/usr/share/android-framework-res/framework-res.apk
aars=$out/aars; gen=$out/generated-sources/r
rm -rf "$aars" "$gen"; mkdir -p "$aars" "$gen" "$out/classes"
res=(-S "$base/src/main/res"); extra=()
IFS=: read -ra files < "$out/aar-list.txt" || true
for f in "${files[@]}"; do
  [ -n "$f" ] || continue
  d=$aars/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ] || [ -d "$d/res" ]; then
    extra+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$fw" \
  -J "$gen" --extra-packages "$(printf '%s\n' "${extra[@]}" | grep -vx "$pkg" | sort -u | paste -sd:)" \
  -F "$out/resources.apk"
mkdir -p "$out/test-classes/com/android/tools"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.apk
android_custom_package=$pkg
PROPS
