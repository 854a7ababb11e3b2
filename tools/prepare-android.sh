#!/usr/bin/env bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes on the class path,
# makes R with Debian's aapt and tells Robolectric where the manifest and resources are.
set -euo pipefail
framework_res="$1"
root=$(cd "$(dirname "$0")/.." && pwd)
target="$root/target"
work="$target/aar-unpacked"
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work" "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=(-S "$root/src/main/res")
packages=(com.brarefen.common)
for scope in main test; do
  classes="$target/classes"
  [ "$scope" = test ] && classes="$target/test-classes"
  for aar in "$target/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir="$work/$(basename "$aar" .aar)"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$classes" -x 'META-INF/*'
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      # aapt v1 knows the API 29 framework only and no <id> tags in values.
      find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
        -e '/android:lStar/d' -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' {} +
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
  done
done

# utilcode's ActivityTranslucent names an appcompat parent; appcompat is not on the build.
stand_in="$work/appcompat-stand-in/res/values"
mkdir -p "$stand_in"
cat > "$stand_in/styles.xml" <<'XML'
<resources>
    <style name="Theme.AppCompat.Light.NoActionBar" parent="@android:style/Theme.Material.Light.NoActionBar"/>
</resources>
XML
res_args+=(-S "$work/appcompat-stand-in/res")

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework_res" --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# core reads ColorStateListItem_android_lStar, which the API 29 framework lacks.
find "$target/generated-sources/r" -name R.java -exec sed -i \
  's/\(public static final int ColorStateListItem_lStar\s*=\s*\([0-9]*\);\)/\1 public static final int ColorStateListItem_android_lStar=\2;/' {} +

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.camera.eight
PROPS
