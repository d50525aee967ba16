#!/usr/bin/env bash
# Run by the build (generate-sources). Unpacks the support library's AARs, whose classes.jar
# Maven leaves off the class path, into the class output folders, then runs aapt over the app's
# resources and the AARs' res/: R sources for the app's packages and each AAR's package, and the
# packaged resources (-F) that Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
aapt=$1 framework=$2 packages=$3
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/empty" \
  "$target/generated-sources/r" "$target/aar/unpacked"
res_args=()
for aar in "$target"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/unpacked/$name
  out=$target/test-classes
  if [ -f "$target/aar/main/$name.aar" ]; then out=$target/classes; fi
  rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$out"; fi
  if [ "$out" = "$target/classes" ] && [ -d "$dir/res" ]; then
    res_args+=(-S "$dir/res")
    packages=$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
# The app's assets (src/main/assets, e.g. the rare-character table rale.xml) go into the package
# with -A, so that Robolectric's AssetManager opens them from there.
asset_args=()
if [ -d "$base/src/main/assets" ]; then asset_args=(-A "$base/src/main/assets"); fi
"$aapt" package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${asset_args[@]}" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.elveza.android.fund
PROPS
