#!/bin/bash
# Runs Debian's aapt over the app's res/ and the unpacked AARs' res/: it writes the R classes of the app's
# packages and of every library package, and the resource package (resources.ap_) that Robolectric loads.
# Usage: aapt.sh SRC_MAIN AAR_DIR RESOURCE_APK R_DIR
set -euo pipefail
main=$1 aars=$2 apk=$3 r=$4
res=(-S "$main/res") packages=(app.fenlalia com.jalbenix.quicktiles)
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$r" -F "$apk" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
