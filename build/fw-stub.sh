#!/usr/bin/env bash
# Writes a resource-only "android" package holding the framework attrs and colours of API 30-35 that
# Debian's API-29 framework-res.apk lacks, each with its real id read from android-all (javap), so
# that libraries naming them (android:lStar, @android:color/system_*) link with aapt2.
# Usage: fw-stub.sh <android-all.jar> <framework-res.apk> <out dir>
set -euo pipefail
android_all=$1; fw_res=$2; out=$3
rm -rf "$out"; mkdir -p "$out/res/values"
have=$(aapt2 dump resources "$fw_res" | awk '$1=="resource" {print $3}' | sed 's/^android://' | sort -u)
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  for type in attr color; do
    javap -constants -cp "$android_all" "android.R\$$type" \
      | sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(-\?[0-9]*\);.*/\1 \2/p' \
      | while read -r name id; do
          if ! grep -qx "$type/$name" <<<"$have"; then
            hex=$(printf '0x%08x' $((id & 0xffffffff)))
            if [ "$type" = attr ]; then echo "  <attr name=\"$name\"/>"; else echo "  <color name=\"$name\">#00000000</color>"; fi
            echo "  <public type=\"$type\" name=\"$name\" id=\"$hex\"/>"
          fi
        done
  done
  echo '</resources>'
} > "$out/res/values/values.xml"
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$out/AndroidManifest.xml"
aapt2 compile --dir "$out/res" -o "$out/stub.zip"
aapt2 link -x -o "$out/fw-stub.apk" --manifest "$out/AndroidManifest.xml" "$out/stub.zip"
