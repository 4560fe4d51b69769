#!/usr/bin/env bash
# Maven puts no AAR on a class path and cannot unpack one. This unpacks every AAR that Maven resolved
# (the list written by dependency:build-classpath) into target/aars/<group>/<artifact>/<version>/ and
# extracts its classes.jar and libs/*.jar into target/classes, which is first on the class paths of
# kotlinc, javac and surefire. It also rewrites the few aapt2-only spellings that Debian's aapt1 rejects.
set -euo pipefail
target=$1
list=$(tr ':' '\n' < "$target/aars.txt" | grep -v '^$' | sort -u)
fingerprint=$(echo "$list" | sha1sum | cut -d' ' -f1)
[ "$(cat "$target/aars/.fingerprint" 2>/dev/null)" = "$fingerprint" ] && exit 0
rm -rf "$target/aars" "$target/classes"
mkdir -p "$target/aars" "$target/classes"
for aar in $list; do
  rel=${aar#*/repository/}
  dir="$target/aars/$(dirname "$rel")"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/MANIFEST.MF'
  done
  if [ -d "$dir/res" ]; then
    # <id name="x"/> -> <item type="id" name="x"/>; no format on android: attributes; forward @id references.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g; s#(<attr\b[^>]*name="android:[^"]*")\s+format="[^"]*"#$1#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  fi
done
echo "$fingerprint" > "$target/aars/.fingerprint"
