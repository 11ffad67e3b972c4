#!/usr/bin/env bash
# Android side of the Maven build (run by maven-antrun in generate-sources):
#  1. copies src/main/java, less the files the pom's excluded.sources names, to target/src
#     (the one source root that kotlinc and javac compile);
#  2. unpacks each library AAR's classes.jar (+ libs/*.jar) into target/classes (app AARs) or
#     target/test-classes (test-only AARs), keeping each META-INF/*.kotlin_module under a unique name;
#  3. builds assets/database/aurora_init.db from src/main/database/aurora_init.sql; compiles the AARs' res/ and src/main/res with aapt2 and links them, with src/main/assets, against
#     Debian's framework-res.apk plus a generated stub of the API 30-35 attrs/colours (real ids read
#     from android-all), into target/resources.ap_; writes R.java for the app and each library package;
#  4. writes BuildConfig and Robolectric's test_config.properties.
# Usage: android-build.sh <project dir> <android-all.jar> <framework-res.apk> <excluded sources>
set -euo pipefail
base=$1; android_all=$2; fw_res=$3; excluded=${4:-}
t=$base/target
pkg=com.lanrevel.auroratools
here=$(cd "$(dirname "$0")" && pwd)
command -v aapt2 >/dev/null || { echo "aapt2 missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$fw_res" ] || { echo "$fw_res missing: apt-get install android-framework-res" >&2; exit 1; }

# 1. sources
rm -rf "$t/src"; mkdir -p "$t/src"
( cd "$base/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' ) \
  | python3 "$here/filter-sources.py" "$excluded" \
  | ( cd "$base/src/main/java" && while read -r f; do mkdir -p "$t/src/$(dirname "$f")"; cp "$f" "$t/src/$f"; done )

# 2. AAR classes (redone only when the set of AARs changes)
aars_stamp=$t/aars/.unpacked
aars_list=$( (ls "$t/aars/main" "$t/aars/all") 2>/dev/null | md5sum | cut -d' ' -f1)
if [ "$(cat "$aars_stamp" 2>/dev/null)" != "$aars_list" ]; then
  rm -rf "$t/aar-x"; mkdir -p "$t/aar-x" "$t/classes/META-INF" "$t/test-classes/META-INF"
  for aar in "$t"/aars/all/*.aar; do
    name=$(basename "$aar" .aar)
    if [ -f "$t/aars/main/$name.aar" ]; then dest=$t/classes; else dest=$t/test-classes; fi
    x=$t/aar-x/$name; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    n=0
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$jar" ] || continue
      n=$((n + 1))
      unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || [ $? -eq 11 ]
      mkdir -p "$x/meta$n"; unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$x/meta$n" 2>/dev/null || true
      for m in "$x/meta$n"/META-INF/*.kotlin_module; do
        [ -f "$m" ] && cp "$m" "$dest/META-INF/${name}__${n}__$(basename "$m")"
      done
    done
  done
  echo "$aars_list" > "$aars_stamp"
fi

# 3. resources (the database asset is made from its SQL text first)
gen_assets=$t/generated-assets
rm -rf "$gen_assets"; mkdir -p "$gen_assets"
if [ -f "$base/src/main/database/aurora_init.sql" ]; then
  python3 "$here/make-db.py" "$base/src/main/database/aurora_init.sql" "$gen_assets/database/aurora_init.db"
fi
fw_stub=$t/fwstub/fw-stub.apk
[ -f "$fw_stub" ] || bash "$here/fw-stub.sh" "$android_all" "$fw_res" "$t/fwstub"
mkdir -p "$t/flat"; rm -f "$t"/flat/*.zip
res_args=()
for x in "$t"/aar-x/*/; do
  name=$(basename "$x")
  [ -f "$t/aars/main/$name.aar" ] || continue
  [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ] || continue
  aapt2 compile --dir "$x/res" -o "$t/flat/$name.zip"
  res_args+=(-R "$t/flat/$name.zip")
done
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$t/flat/app.zip"
  res_args+=(-R "$t/flat/app.zip")
fi
assets=(-A "$gen_assets"); [ -d "$base/src/main/assets" ] && assets+=(-A "$base/src/main/assets")
mkdir -p "$t/android"
aapt2 link -o "$t/resources.ap_" --manifest "$base/src/main/AndroidManifest.xml" \
  -I "$fw_res" -I "$fw_stub" --auto-add-overlay "${res_args[@]}" "${assets[@]}" \
  --output-text-symbols "$t/android/R.txt"
rm -rf "$t/generated-sources/r"
python3 "$here/gen-r.py" "$t/android/R.txt" "$pkg" "$t/aar-x" "$t/aars/main" "$t/generated-sources/r"

# 4. BuildConfig, test config
bc=$t/generated-sources/r/${pkg//.//}/BuildConfig.java
cat > "$bc" <<JAVA
package $pkg;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "$pkg";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
JAVA
mkdir -p "$t/generated-test-resources/com/android/tools"
cat > "$t/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS
