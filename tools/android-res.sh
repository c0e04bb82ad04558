#!/usr/bin/env bash
# Android resources and AAR classes for a Maven-only build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources (see pom.xml):
#   android-res.sh <project.basedir> <project.build.directory> <R package> [extra R packages, ':'-separated]
# Needs Debian packages: aapt android-framework-res unzip.
#
#  1. unzips every AAR that maven-dependency-plugin copied to target/aar/{main,test}:
#     classes.jar + libs/*.jar -> target/classes (main) or target/test-classes (test-only AARs),
#     because Maven never puts an AAR on a class path;
#  2. copies each AAR's res/ to target/aar/res/<aar> and rewrites the few aapt2-only constructs
#     that Debian's aapt (v1, Android 10) rejects;
#  3. runs aapt package: R.java -> target/generated-sources/r, resources apk -> target/resources.ap_;
#  4. writes an R class for each library package (and each extra package) whose nested classes extend
#     the app's R classes;
#  5. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
set -euo pipefail
BASE=$(cd "$1" && pwd); T=$2; PKG=$3; EXTRA=${4:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
FW_API=${ANDROID_FRAMEWORK_API:-29}   # Debian 12's android-framework-res is Android 10 = API 29
MAIN=$BASE/src/main
for tool in aapt unzip sed; do
  command -v $tool >/dev/null || { echo "android-res.sh: '$tool' not found; run: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$FW" ] || { echo "android-res.sh: $FW not found; run: apt-get install -y android-framework-res" >&2; exit 1; }

X=$T/aar/exploded; R=$T/aar/res; GEN=$T/generated-sources/r
rm -rf "$X" "$R" "$GEN"; mkdir -p "$X" "$R" "$GEN" "$T/classes" "$T/test-classes"

unjar() { unzip -qo "$1" -d "$2"; rm -rf "$2/META-INF/MANIFEST.MF" "$2/module-info.class" "$2/META-INF/versions"; }

# 1. classes of AARs
shopt -s nullglob
for aar in "$T"/aar/main/*.aar; do
  n=$(basename "$aar" .aar); unzip -qo "$aar" -d "$X/$n"
  for j in "$X/$n"/classes.jar "$X/$n"/libs/*.jar; do unjar "$j" "$T/classes"; done
done
for aar in "$T"/aar/test/*.aar; do
  n=$(basename "$aar" .aar); [ -f "$T/aar/main/$n.aar" ] && continue   # already on the main class path
  mkdir -p "$X/test/$n"; unzip -qo "$aar" -d "$X/test/$n"
  for j in "$X/test/$n"/classes.jar "$X/test/$n"/libs/*.jar; do unjar "$j" "$T/test-classes"; done
done

# 2. resources of AARs, made acceptable to aapt v1
SFLAGS=(); AFLAGS=(); PKGS=(${EXTRA//:/ })
for d in "$X"/*/; do
  n=$(basename "$d"); [ "$n" = test ] && continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -s "$d/R.txt" ] && PKGS+=("$p")                  # the library's code uses its R class
  [ -d "$d/assets" ] && AFLAGS+=(-A "$d/assets")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    cp -r "$d/res" "$R/$n"
    # folders for API levels newer than the framework aapt links against (values-v31, color-v31...)
    find "$R/$n" -maxdepth 1 -type d -regextype posix-extended -regex ".*-v([0-9]+)(-.*)?$" | while read -r q; do
      v=$(basename "$q" | sed -E 's/.*-v([0-9]+).*/\1/'); if [ "$v" -gt "$FW_API" ]; then rm -rf "$q"; fi; done
    SFLAGS+=(-S "$R/$n")
  fi
done
# <macro> (aapt2 only; material >= 1.6): replace each @macro/x by its value, drop the definitions
grep -rhoE '<macro name="[^"]*">[^<]*</macro>' "$R" 2>/dev/null \
  | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1([<"])|\2\\1|g#' > "$T/aar/macros.sed" || true
# framework attributes newer than API $FW_API that a <declare-styleable> names (androidx.core: android:lStar):
# declare a local attr android_X instead, so R.styleable.Foo_android_X still exists (it is then never set)
aapt dump resources "$FW" | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u > "$T/aar/fw-attrs.txt"
{ grep -rhoE '<attr name="android:[A-Za-z0-9_]+"' "$R" || true; } | sed -E 's/.*android:([A-Za-z0-9_]+)"/\1/' | sort -u \
  | comm -23 - "$T/aar/fw-attrs.txt" \
  | while read -r a; do echo "s#<attr name=\"android:$a\"[^>]*/>#<attr name=\"android_$a\" format=\"float|integer|reference|color|dimension|boolean|string\"/>#g"; done > "$T/aar/newattrs.sed"
{ grep -rlZ -e '@macro/' -e '<macro ' "$R" || true; } | xargs -0 -r sed -i -E -f "$T/aar/macros.sed" -e '/<macro name=.*<\/macro>/d'
{ grep -rlZ -E '<attr name="android:|<id |<dimen name=|"@id/' "$R" || true; } | xargs -0 -r sed -i -E -f "$T/aar/newattrs.sed" \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
  -e 's#"@id/#"@+id/#g'

# 3. aapt: app res first (wins), then the libraries as overlays
[ -d "$MAIN/assets" ] && AFLAGS=(-A "$MAIN/assets" "${AFLAGS[@]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MAIN/AndroidManifest.xml" -S "$MAIN/res" "${SFLAGS[@]}" "${AFLAGS[@]}" \
  -I "$FW" -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"

# 4. R of each library package = subclasses of the app's R classes (JVM field lookup walks up to the
#    superclass), instead of aapt --extra-packages, which writes a full 2.5 MB copy per package
APPR=$GEN/${PKG//.//}/R.java
sed -i -E 's/public static final class ([A-Za-z_]+) \{/public static class \1 {/' "$APPR"
TYPES=$(sed -n -E 's/.*public static class ([A-Za-z_]+) \{.*/\1/p' "$APPR")
for p in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  [ "$p" = "$PKG" ] && continue
  mkdir -p "$GEN/${p//.//}"
  { echo "package $p;"; echo "public final class R {"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t {}"; done
    echo "}"; } > "$GEN/${p//.//}/R.java"
done

# 5. where Robolectric finds the resources (binary resources mode)
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$T/resources.ap_
android_merged_manifest=$MAIN/AndroidManifest.xml
android_custom_package=$PKG
PROPS
echo "android-res.sh: $(ls "$R" | wc -l) AAR res folders, ${#PKGS[@]} library R classes, $(basename "$T")/resources.ap_ $(stat -c %s "$T/resources.ap_") bytes"
