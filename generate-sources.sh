#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml and ../shared/BUILD.md):
# unpacks the AARs, links the resources with aapt2 (ids pinned to ResourceIds.java) and
# writes R classes and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
T=target
PKG=com.mystery.oracles.android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/flat $T/staged-src

# 1-2. AARs: unzip each, and its classes.jar / libs into target/classes.
extra=()
res=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  if [ ! -d "$d" ]; then
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d $T/classes -x 'META-INF/*'
      # Kotlin finds a library's top-level functions through its .kotlin_module file.
      [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d $T/classes 2>/dev/null || true; }
    done
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$T/flat/$(basename "$d").zip" ] || aapt2 compile --dir "$d/res" -o "$T/flat/$(basename "$d").zip"
    res+=(-R "$T/flat/$(basename "$d").zip")
    extra+=("$p")
  fi
done

# 3. The app's own resources.
rm -f $T/flat/app.zip
app=()
if [ -d src/main/res ]; then
  aapt2 compile --dir src/main/res -o $T/flat/app.zip
  app=(-R $T/flat/app.zip)
fi

# 5. Stable ids from ResourceIds.java.
sed -n 's/.*public static final int \([A-Za-z0-9_]*\) = \(0x7f[0-9a-fA-F]*\);.*/'$PKG':id\/\1 = \2/p' \
  src/main/java/com/zalrenix/android/ResourceIds.java > $T/stable-ids.txt
# Drawables that the code names by number.
cat >> $T/stable-ids.txt <<IDS
$PKG:drawable/ic_switch_off = 0x7f0800b6
$PKG:drawable/ic_switch_on = 0x7f0800b7
$PKG:drawable/ic_ring = 0x7f080104
$PKG:drawable/ic_flake = 0x7f080105
$PKG:drawable/ic_flake_small = 0x7f080106
$PKG:drawable/ic_choose_spread_inactive = 0x7f080124
$PKG:drawable/ic_gallery_inactive = 0x7f080128
$PKG:drawable/ic_jump = 0x7f08012b
$PKG:drawable/ic_card_setting_inactive = 0x7f08012d
$PKG:drawable/ic_spread_back = 0x7f08017e
IDS

# 4. Link (assets too: Robolectric reads them from the linked apk).
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p $T/generated-sources/r
aapt2 link -o $T/resources.ap_ -I $FRAMEWORK --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${res[@]}" "${app[@]}" "${assets[@]}" --java $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${extra[*]}")" --stable-ids $T/stable-ids.txt

# 6. Robolectric's view of the app.
top=$(pwd)
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$top/$T/resources.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_custom_package=$PKG
PROPS
