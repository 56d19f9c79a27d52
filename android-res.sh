#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied into $1/aar, puts their classes on the
# classpath and has Debian's aapt make R (for the app and every AAR package) and resources.ap_.
set -euo pipefail
target=$1
cd "$(dirname "$0")"
rm -rf "$target/aar-x"
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # aar folder, classes folder
    for aar in "$target/aar/$1"/*.aar; do
        dir="$target/aar-x/$1/$(basename "$aar" .aar)"
        mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then (cd "$target/$2" && jar xf "$jar"); fi
        done
    done
}
unpack main classes
unpack test test-classes
rm -rf "$target/aar"

res=() packages=()
for dir in "$target"/aar-x/main/*; do
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    [ -d "$dir/res" ] || continue
    res+=(-S "$dir/res")
    # aapt v1 knows neither the short <id name=".."/> nor API 31's android:lStar (framework-res is API 29).
    find "$dir/res" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
        -e 's#<attr name="android:lStar" */>#<attr name="android_lStar" format="float"/>#g' {} +
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
