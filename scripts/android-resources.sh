#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path, runs Debian's aapt over the project's and the
# AARs' resources (R classes + resources.ap_) and writes Robolectric's test config.
# Called by Maven (exec-maven-plugin, generate-sources) as: android-resources.sh <basedir> <target>
set -euo pipefail
BASE="$1"
TARGET="$2"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
UNPACKED="$TARGET/aar-unpacked"
R_DIR="$TARGET/generated-sources/r"
OUT="$TARGET/android"

rm -rf "$UNPACKED" "$R_DIR" "$OUT"
mkdir -p "$UNPACKED" "$R_DIR" "$OUT/assets" "$TARGET/classes" "$TARGET/test-classes"

# unpack <aar> <classes dir>: classes.jar and libs/*.jar go to the class dir, res stays for aapt
unpack() {
    local aar="$1" classes="$2" dir
    dir="$UNPACKED/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
        if [ -f "$j" ]; then (cd "$classes" && jar xf "$j"); fi
    done
}

for aar in "$TARGET"/aars/main/*.aar; do unpack "$aar" "$TARGET/classes"; done
for aar in "$TARGET"/aars/test/*.aar; do
    if [ ! -f "$TARGET/aars/main/$(basename "$aar")" ]; then unpack "$aar" "$TARGET/test-classes"; fi
done

# aapt1 trips on newer AAR resource files; patch the unpacked copies only.
RES_ARGS=(-S "$BASE/src/main/res")
PACKAGES="com.miririo.mod_base:com.torvinor.ui:com.elletra.mod_vip"
for dir in "$UNPACKED"/*/; do
    [ -d "$dir/res" ] || continue
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
    find "$dir/res" -name '*.xml' -not -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then PACKAGES="$PACKAGES:$pkg"; fi
done

aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
    "${RES_ARGS[@]}" -A "$OUT/assets" \
    --extra-packages "$PACKAGES" \
    -J "$R_DIR" -F "$OUT/resources.ap_" --output-text-symbols "$OUT"

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
EOF
