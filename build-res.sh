#!/bin/bash
# Puts each AAR's classes on the classpath and makes R and the resources APK with Debian's aapt2
# (packages aapt, android-framework-res). Maven runs it in generate-sources.
set -e
cd "$(dirname "$0")"
T=target
mkdir -p $T/res $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
links=()
for aar in $T/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir=$T/res/$(basename "$aar" .aar)
    out=$T/classes
    [ "$scope" = test ] && out=$T/test-classes
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$out"; fi
    done
    if [ "$scope" != test ] && [ -d "$dir/res" ]; then
        [ "$dir.zip" -nt "$aar" ] || aapt2 compile --dir "$dir/res" -o "$dir.zip"
        package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
        links+=(--extra-packages "$package" -R "$dir.zip")
    fi
done
rm -f $T/res/app.zip
aapt2 compile --dir src/main/res -o $T/res/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml \
    -o $T/resources.ap_ --java $T/generated-sources/r --auto-add-overlay "${links[@]}" -R $T/res/app.zip
# Robolectric finds the app's resources and manifest through this classpath file.
cat > $T/test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.tencent.app.luohui
END
