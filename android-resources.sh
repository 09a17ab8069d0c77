#!/usr/bin/env bash
# Build step run by Maven (generate-sources), in place of Android's Gradle plugin:
# unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes), links src/main/res with Debian's aapt into target/resources.apk
# with an R class for each library package, and points Robolectric at the manifest and the apk.
# Usage: android-resources.sh <framework-res.apk>
set -euo pipefail
cd "$(dirname "$0")"
framework="$1"
target="$PWD/target"
gen="$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen"

res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
    dir="$target/aar/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
        # aapt 1 reads the id shorthand of aapt2 only in its long form
        find "$dir/res" -name '*.xml' -path '*values*' -exec \
            sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    # viewpager keeps the committed R; its classes never read R
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.viewpager ]; then
        packages+=("$package")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
    -S src/main/res "${res_args[@]}" -J "$gen" --extra-packages "$extra" \
    -F "$target/resources.apk"
# the app's own R is the committed src/main/java/com/mitario/cards/R.java
rm -f "$gen/com/mitario/cards/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.apk
android_custom_package=com.mitario.cards
EOF
