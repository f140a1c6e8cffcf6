#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources (see pom.xml), after maven-dependency-plugin
# has written the resolved AAR files to target/aar/main.txt and target/aar/test.txt.
#  1. unpacks each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs into
#     target/test-classes): Maven already has those folders on the compile and test class paths;
#  2. compiles the app's res/ and every AAR's res/ with aapt (v1) against the Android 10
#     framework-res.apk into R.java for the app package and for each library package, and
#     into one resource apk;
#  3. writes com/android/tools/test_config.properties, through which Robolectric loads that apk.
# Usage: android-res.sh BASEDIR APP_PACKAGE [HAND_WRITTEN_R_PACKAGES (space, comma or colon separated)]
set -euo pipefail
base=$(cd "$1" && pwd)
app_package=$2
no_r=" $(printf '%s' "${3:-}" | tr ',:' '  ') "
out=$base/target
work=$out/aapt
gen=$out/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$framework" ]; then
  echo "android-res.sh: needs Debian's aapt and framework-res.apk: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi

rm -rf "$work" "$gen"
mkdir -p "$work/aars" "$work/assets" "$gen" "$out/classes" "$out/test-classes/com/android/tools"
if [ -d "$base/src/main/assets" ]; then cp -r "$base/src/main/assets/." "$work/assets/"; fi

res_args=(-S "$base/src/main/res")   # on a conflict the first -S wins: the app, then AARs in Maven's order
packages=()
for scope in main test; do
  dest=$out/classes
  if [ $scope = test ]; then dest=$out/test-classes; fi
  aars=()
  IFS=: read -r -a aars < "$out/aar/$scope.txt" || true
  for aar in "${aars[@]}"; do
    if [ -z "$aar" ]; then continue; fi
    d=$work/aars/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$work/assets/"; fi
    has_res=0
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      has_res=1
      # rewrite what aapt2 accepts and aapt v1 rejects: <id name="x"/> (lifecycle, savedstate),
      # a format on a framework attr in a <declare-styleable> (constraintlayout), and forward
      # references "@id/x" in layouts (material)
      find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
        -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
      find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's|"@id/|"@+id/|g' {} +
      res_args+=(-S "$d/res")
    fi
    # every library with resource symbols needs its own R class (its code reads <package>.R)
    if [ -s "$d/R.txt" ] || { [ ! -e "$d/R.txt" ] && [ $has_res = 1 ]; }; then
      pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
      case "$no_r" in
        *" $pkg "*) ;;
        *) if [ "$pkg" != "$app_package" ]; then packages+=("$pkg"); fi ;;
      esac
    fi
  done
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  -A "$work/assets" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$work/resources.ap_"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$work/assets
android_resource_apk=$work/resources.ap_
android_custom_package=$app_package
PROPS
