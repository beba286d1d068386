#!/bin/bash
# Called by exec-maven-plugin in generate-sources. Inputs: target/aars-compile.txt and
# target/aars-test.txt (':'-separated AAR paths written by dependency:build-classpath).
set -euo pipefail
cd "$(dirname "$0")"
T=${BUILD_DIR:-$PWD/target}
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
rm -rf "$T/aars" "$T/generated-sources/r"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() {  # $1 = aar, $2 = dir that receives its classes
  local d="$T/aars/$(basename "$1" .aar)"
  unzip -q -o "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -d "$2"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$2"; done
  echo "$d"
}

RES=(-S src/main/res); PKGS=()
IFS=: read -ra MAIN < "$T/aars-compile.txt" || true
for a in "${MAIN[@]}"; do
  d=$(unpack "$a" "$T/classes")
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# test-only AARs (androidx.test:monitor etc. pulled in by robolectric): classes only
IFS=: read -ra TEST < "$T/aars-test.txt" || true
for a in "${TEST[@]}"; do
  [[ " ${MAIN[*]} " == *" $a "* ]] || unpack "$a" "$T/test-classes" >/dev/null
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I "$FW" --min-sdk-version 21 --target-sdk-version 29 \
  --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
set +x
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.sellanor.turbovpnsecurevpnproxy
P
