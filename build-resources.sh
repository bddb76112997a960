#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar, puts their classes on the
# class path (target/classes) and compiles the resources with Debian's aapt: R for the app and
# for every AAR package, and target/resources.ap_ that Robolectric loads.
set -e
shopt -s nullglob
cd target/aar
for aar in */*.aar; do unzip -qo "$aar" -d "$(dirname "$aar")"; done
for jar in */classes.jar */libs/*.jar; do unzip -qo "$jar" -d ../classes -x 'META-INF/*'; done
# aapt v1 knows no <id name="x"/> in values files
find . -path '*/res/values/*.xml' -exec sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' {} +
res=() packages=""
for dir in */; do
    [ -d "$dir/res" ] && res+=(-S "target/aar/${dir}res")
    packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
done
cd ../..
mkdir -p target/generated-sources/r target/test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
    --extra-packages "${packages#:}" -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=com.landerel.videocallaroundtheworldandguide
PROPS
