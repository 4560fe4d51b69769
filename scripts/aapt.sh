#!/usr/bin/env bash
# Compiles the manifest and resources with Debian's aapt (aapt1) together with the res/ of every
# unpacked AAR: R.java for the app package and for every library package that has resources
# (target/generated-sources/r), and the resource APK that Robolectric loads (target/robolectric/).
# The view ids of the project's own table R$id.java are pinned (public) so that literals in the code
# and R.id agree.
set -euo pipefail
target=$1
framework=$2
gen="$target/generated-res/values"
mkdir -p "$gen" "$target/generated-sources/r" "$target/robolectric"
perl -ne 'BEGIN { print qq{<?xml version="1.0" encoding="utf-8"?>\n<resources>\n} }
  print qq{    <item type="id" name="$1"/>\n    <public type="id" name="$1" id="$2"/>\n} if /public static final int (\w+) = (0x7f0a[0-9a-f]{4});/;
  END { print "</resources>\n" }' 'src/main/java/com/dev/dotthree/mojtaba/arashniia/R$id.java' > "$gen/public_ids.xml"
res=(-S src/main/res -S "$target/generated-res")
packages=()
while IFS= read -r d; do
  res+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    packages+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
  fi
done < <(find "$target/aars" -mindepth 4 -name res -type d -prune -printf '%h\n' | sort)
extra=$(printf '%s\n' "${packages[@]}" ${EXTRA_R_PACKAGES:-} | sort -u | paste -sd: -)
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
set +e
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  -J "$target/generated-sources/r" -F "$target/robolectric/resources.ap_" --extra-packages "$extra" \
  > "$target/aapt.log" 2>&1
status=$?
grep -v 'nothing matches overlay file' "$target/aapt.log"
exit $status
