#!/usr/bin/env bash
# Android pipeline for the Maven build (run by maven-antrun-plugin at generate-sources):
#  1. each AAR in target/aar: classes.jar (and libs/*.jar) unzipped once into target/aar-classes, which is
#     linked anew into an emptied target/classes (so no class of a file taken out of the build lingers there),
#     and its res mended for aapt 1;
#  2. Debian's aapt links src/main/res with the AARs' res into target/trost2.ap_ and writes the R classes;
#  3. Robolectric's test_config.properties points at the manifest, the resource package and the assets.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/classes
mkdir -p $T/classes $T/aar-classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools
stamp=$T/aar-res/.stamp
pkgs=()
res_args=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && { unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d $T/aar-classes 2>/dev/null || true; }
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -x 'META-INF/*' -d $T/aar-classes 2>/dev/null || true; }; done
    if [ -d "$dir/res" ]; then
      # aapt 1 knows resource qualifiers up to Android 10: drop the folders for v30 and later
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
        -e 's#</id>##g' \
        -e '/android:lStar/d' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
      # aapt 1 wants an id declared where a layout first names it
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
cp -al $T/aar-classes/. $T/classes/
# build/r-packages.txt: packages of the code that read the app's resources through their own R class
pkgs+=($(grep -v '^#' build/r-packages.txt 2>/dev/null || true))
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -v '^com.peldator.trost2$' | paste -sd: -)
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets \
  -J $T/generated-sources/r -F $T/trost2.ap_ ${extra:+--extra-packages "$extra"}
# aapt 1 links against Android 10, which lacks android:lStar (dropped above), but androidx.core reads
# R.styleable.ColorStateListItem_android_lStar whenever it inflates a colour selector: give the R classes that
# attribute at its Android 12+ id (0x01010647, which Robolectric's framework resources hold), in sorted place
find $T/generated-sources/r -name R.java -exec perl -0pi -e 's/(int\[\] ColorStateListItem = \{\s*0x010101a5, 0x0101031f), /$1, 0x01010647, / and s/(ColorStateListItem_alpha = )2;/${1}3;/ and s/(ColorStateListItem_lStar = )3;/${1}4;\n        public static final int ColorStateListItem_android_lStar = 2;/' {} +
# Kotlin finds a library's top-level functions (RxBinding's clicks(), core-ktx ...) through its META-INF/*.kotlin_module
for j in $T/aar-res/*/classes.jar; do unzip -qo "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; done
root=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/trost2.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.peldator.trost2
PROPS
