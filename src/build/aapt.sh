#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes for javac and surefire, res for aapt) and builds R and the
# resource apk with Debian's aapt. Arguments: target directory, app package, resource apk path.
set -euo pipefail
target=$1 package=$2 apk=$3
src=$(cd "$(dirname "$0")/.." && pwd)
res=(-S "$src/main/res")
packages=
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
for aar in "$target"/aars/main/*.aar; do
    dir="$target/aars/unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*' || true
    packages="$packages:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)"
    # aapt v1 rejects support-compat's font attrs beside androidx.core's identical ones.
    if [ -d "$dir/res" ] && [[ "$(basename "$aar")" != support-compat-* ]]; then res+=(-S "$dir/res"); fi
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$aar")" ] && continue
    dir="$target/aars/unpacked/$(basename "$aar" .aar)"
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/test-classes" -x 'META-INF/*' || true
done
aapt package -f -m --auto-add-overlay -M "$src/main/AndroidManifest.xml" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
    --custom-package "$package" --extra-packages "${packages#:}" -F "$apk"
