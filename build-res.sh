#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR in target/aar.
# Unpacks each AAR, puts its classes on the class path (target/classes), compiles the app's res/
# with all AAR res/ using Debian's aapt 1, generates R.java for the app and every library package,
# and writes Robolectric's test_config.properties.
set -euo pipefail
T=${1:-target} X=${1:-target}/aar-x FW=/usr/share/android-framework-res/framework-res.apk
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
rm -rf $X $T/generated-sources/r
mkdir -p $X $T/generated-sources/r $T/classes $T/test-classes/com/android/tools src/main/assets
S=() P=()
for a in $T/aar/*.aar; do
  d=$X/$(basename "$a" .aar); unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*'; done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# aapt 1 quirks: <id name=".."/> tags, format= on android: attrs in styleables, @id/ forward refs in layouts
find $X -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g; s#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
find $X -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -A src/main/assets -I $FW -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages "$(printf '%s\n' "${P[@]}" | grep -vx "$APP" | sort -u | paste -sd:)"
cat > $T/test-classes/com/android/tools/test_config.properties <<EOP
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP
EOP
