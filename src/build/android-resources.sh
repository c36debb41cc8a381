#!/usr/bin/env bash
# Android resource and AAR step of the Maven build; exec-maven-plugin runs it in generate-sources.
# In:  BASEDIR, BUILD_DIR, APP_PACKAGE (environment), and the lists that maven-dependency-plugin's
#      build-classpath wrote in initialize: $BUILD_DIR/aar/{main,test}.txt (AAR paths, Maven order)
#      and $BUILD_DIR/aar/android-all.txt (the android-all jar, for framework resource ids).
# Out: AAR classes unzipped into target/classes (main AARs) and target/test-classes (test AARs),
#      in target/generated-sources/aapt the app's R.java (aapt2) and one R.java per library
#      package (from the AAR's R.txt, see library-r.awk),
#      the linked resources APK target/app-resources.ap_,
#      com/android/tools/test_config.properties for Robolectric in target/generated-test-resources/robolectric.
set -euo pipefail

BASEDIR=${BASEDIR:?}; BUILD=${BUILD_DIR:?}; APP_PACKAGE=${APP_PACKAGE:?}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res

command -v "$AAPT2" >/dev/null || { echo "error: $AAPT2 not found; run: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "error: $FRAMEWORK_RES missing; run: apt-get install -y android-framework-res" >&2; exit 1; }

W=$BUILD/android
GEN=$BUILD/generated-sources/aapt
CFG=$BUILD/generated-test-resources/robolectric/com/android/tools
rm -rf "$W" "$GEN"
mkdir -p "$W/aar" "$W/flat" "$GEN" "$CFG" "$BUILD/classes" "$BUILD/test-classes"

split() { [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' || true; }

# 1. Explode every AAR, put its classes on the class path (by unzipping into the output folders),
#    and compile its res/ with aapt2.
LIB_R=()
LIB_FLATS=()
n=0
explode() {  # $1 = aar path, $2 = classes destination, $3 = main|test
  local aar=$1 dest=$2 scope=$3 name dir pkg
  n=$((n + 1))
  name=$(printf '%03d-%s' "$n" "$(basename "$aar" .aar)")
  dir=$W/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$dest"
  if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$dest"; done; fi
  [ "$scope" = main ] || return 0
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  # a library whose R.txt is empty has no code that reads R
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$dir/R.txt" ] && LIB_R+=("$pkg|$dir/R.txt")
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    # aapt2 2.19 (Android 10) knows no <macro> (material >= 1.8): inline each @macro/name and drop the definitions.
    if grep -rqs '<macro ' "$dir/res"; then
      grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$dir/res" \
        | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' \
        | awk -F'\t' '{ v=$2; gsub(/[\\&|]/, "\\\\&", v); printf "s|@macro/%s\\b|%s|g\n", $1, v }' > "$dir/macros.sed"
      grep -rlZ '@macro/' "$dir/res" | xargs -0 -r sed -i -f "$dir/macros.sed"
      grep -rlZ '<macro ' "$dir/res" | xargs -0 -r sed -i '/<macro /d'
    fi
    "$AAPT2" compile --dir "$dir/res" -o "$W/flat/$name.zip"
    LIB_FLATS+=("$W/flat/$name.zip")
  fi
}
while read -r aar; do explode "$aar" "$BUILD/classes" main; done < <(split "$BUILD/aar/main.txt")
while read -r aar; do explode "$aar" "$BUILD/test-classes" test; done < <(split "$BUILD/aar/test.txt")

# Classes that a stand-in in stubs/ replaces (billing: PayPal checkout) leave the class path.
for pkg in ${STUBBED_PACKAGES:-}; do rm -rf "$BUILD/classes/$pkg"; done

# 2. framework-res.apk is Android 10 (API 29). Newer AARs name framework resources it lacks
#    (android:lStar, @android:color/system_*). Give aapt2 a second -I: a stub "android" package
#    with just those names, at the ids android-all (the SDK the tests run on) gives them.
"$AAPT2" dump resources "$FRAMEWORK_RES" 2>/dev/null \
  | sed -nE 's/^ *resource 0x01[0-9a-f]+ ([a-z]+\/[A-Za-z0-9_.]+).*/\1/p' | sort -u > "$W/framework-names.txt"
find "$W/aar" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r cat \
  | grep -oE '(@|\?)android:([a-z]+/)?[A-Za-z_][A-Za-z0-9_.]*|android:[a-zA-Z_][A-Za-z0-9_]*=|name="android:[A-Za-z_][A-Za-z0-9_]*"' \
  | sed -E 's/^name="android:/attr\//; s/"$//; s/=$//; s/^@android:/@/; s/^\?android:attr\//attr\//; s/^\?android:/attr\//; s/^android:/attr\//; s/^@//' \
  | grep '/' | sort -u > "$W/used-names.txt"
comm -23 "$W/used-names.txt" "$W/framework-names.txt" > "$W/missing-names.txt"
STUB_ARGS=()
if [ -s "$W/missing-names.txt" ]; then
  ANDROID_ALL=$(head -1 "$BUILD/aar/android-all.txt" | tr -d '\n')
  mkdir -p "$W/stub/res/values"
  {
    echo '<?xml version="1.0" encoding="utf-8"?>'
    echo '<resources>'
    for type in $(cut -d/ -f1 "$W/missing-names.txt" | sort -u); do
      javap -constants -cp "$ANDROID_ALL" "android.R\$$type" 2>/dev/null \
        | sed -nE 's/.*public static final int ([A-Za-z0-9_]+) = (-?[0-9]+);/\1 \2/p' > "$W/stub/ids-$type.txt" || true
      grep "^$type/" "$W/missing-names.txt" | cut -d/ -f2 | while read -r name; do
        id=$(awk -v n="$name" '$1 == n { print $2 }' "$W/stub/ids-$type.txt")
        if [ -z "$id" ]; then echo "warning: android:$type/$name is in no framework we know" >&2; continue; fi
        hex=$(printf '0x%08x' "$id")
        case $type in
          attr)  case $name in lStar) echo "  <attr name=\"$name\" format=\"float\"/>" ;; *) echo "  <attr name=\"$name\"/>" ;; esac ;;
          color) echo "  <color name=\"$name\">#ff000000</color>" ;;
          dimen) echo "  <dimen name=\"$name\">0dp</dimen>" ;;
          string) echo "  <string name=\"$name\"></string>" ;;
          integer) echo "  <integer name=\"$name\">0</integer>" ;;
          bool) echo "  <bool name=\"$name\">false</bool>" ;;
          *) echo "warning: no stub for android:$type/$name" >&2; continue ;;
        esac
        echo "  <public type=\"$type\" name=\"$name\" id=\"$hex\"/>"
      done
    done
    echo '</resources>'
  } > "$W/stub/res/values/stub.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$W/stub/AndroidManifest.xml"
  "$AAPT2" compile --dir "$W/stub/res" -o "$W/stub/stub.zip"
  "$AAPT2" link -x --allow-reserved-package-id --manifest "$W/stub/AndroidManifest.xml" -o "$W/framework-stub.apk" "$W/stub/stub.zip"
  STUB_ARGS=(-I "$W/framework-stub.apk")
  echo "framework stub: $(grep -c '<public ' "$W/stub/res/values/stub.xml") names newer than API 29 ($(cut -d/ -f1 "$W/missing-names.txt" | sort | uniq -c | tr -s ' ' | tr '\n' ',' ))"
fi

# 3. Compile the app's resources and link everything. With -R the last one wins, so libraries go
#    in reverse Maven order (a library overrides what it depends on) and the app goes last.
"$AAPT2" compile --dir "$APP_RES" -o "$W/flat/app.zip"
R_ARGS=()
for ((i=${#LIB_FLATS[@]}-1; i>=0; i--)); do R_ARGS+=(-R "${LIB_FLATS[$i]}"); done
"$AAPT2" link -o "$BUILD/app-resources.ap_" \
  --manifest "$MANIFEST" \
  -I "$FRAMEWORK_RES" "${STUB_ARGS[@]}" \
  --auto-add-overlay \
  --java "$GEN" \
  --output-text-symbols "$W/R.txt" \
  "${R_ARGS[@]}" -R "$W/flat/app.zip"

# 4. An R class for each library package, holding only the symbols of its R.txt. (aapt2's
#    --extra-packages would copy the app's whole R into every package: 56 x 45,000 lines, 124 MB,
#    20 s of javac.)
for entry in "${LIB_R[@]}"; do
  pkg=${entry%%|*}
  out=$GEN/$(echo "$pkg" | tr . /)/R.java
  [ -f "$out" ] && { echo "warning: two AARs share the package $pkg; keeping the first R" >&2; continue; }
  # the app's sources already hold some library R classes with fixed ids: keep those
  [ -f "$BASEDIR/src/main/java/$(echo "$pkg" | tr . /)/R.java" ] && continue
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" -f "$BASEDIR/src/build/library-r.awk" "$W/R.txt" "${entry#*|}" > "$out"
done

# 5. Tell Robolectric where the app's manifest and resources are (what AGP writes for
#    unitTests.includeAndroidResources). Robolectric 4.18.1's DefaultManifestFactory reads three keys.
cat > "$CFG/test_config.properties" <<PROPS
# Read by Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory)
android_merged_manifest=$MANIFEST
android_resource_apk=$BUILD/app-resources.ap_
android_custom_package=$APP_PACKAGE
# AGP also writes android_merged_resources and android_merged_assets; Robolectric 4.18.1 ignores them.
PROPS
echo "android resources: ${#LIB_FLATS[@]} AARs with resources, ${#LIB_R[@]} library R classes, apk $(du -h "$BUILD/app-resources.ap_" | cut -f1)"
