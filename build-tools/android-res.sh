#!/bin/bash
# Android resources and AARs for a plain Maven build (no Gradle, no Android SDK), with Debian's aapt.
#   $1 = project base dir   $2 = build dir (target)   $3 = app package (the manifest's package)
#   aapt links against Debian's /usr/share/android-framework-res/framework-res.apk (API 29)
# Inputs : $2/aar/main/*.aar and $2/aar/test/*.aar (copied there by maven-dependency-plugin)
# Outputs: classes of each AAR (classes.jar + libs/*.jar) unpacked into $2/classes (main) or $2/test-classes (test)
#          $2/generated-sources/r : R.java of the app + a tiny R for every library package
#          $2/resources.ap_       : resource APK (binary manifest + resources.arsc + res/) for Robolectric
set -euo pipefail
BASE=$1; OUT=$2; PKG=$3
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found" >&2; exit 1; }

EXPLODED=$OUT/aar/exploded
RDIR=$OUT/generated-sources/r
mkdir -p "$EXPLODED" "$OUT/classes" "$OUT/test-classes"
rm -rf "$RDIR"; mkdir -p "$RDIR"

explode() {   # $1 = aar file, $2 = where its classes go
  local aar=$1 classes=$2 name d
  name=$(basename "$aar" .aar); d=$EXPLODED/$name
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"   # keep META-INF/*.kotlin_module: Kotlin needs them for top-level functions
  # aapt (v1) does not understand some things aapt2-era AARs contain:
  #   <id name="x"/>                       -> <item type="id" name="x"/>
  #   <attr name="android:x" format="..."/> inside declare-styleable -> no format
  #   <dimen name="x">30%</dimen>           -> <item type="dimen" format="fraction">
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
    #   "@id/x" used before any "@+id/x" (aapt2 allows it) -> "@+id/x" in layouts, menus, xml, ...
    find "$d/res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  fi
}

RES_ARGS=(); LIB_PKGS=()
for aar in "$OUT"/aar/main/*.aar; do
  [ -f "$aar" ] || continue
  explode "$aar" "$OUT/classes"
  d=$EXPLODED/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then RES_ARGS+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then   # the library has (or uses) resources, so its code reads <package>.R
    LIB_PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$OUT"/aar/test/*.aar; do
  [ -f "$aar" ] || continue
  explode "$aar" "$OUT/test-classes"
done

APP_RES=()
[ -d "$BASE/src/main/res" ] && APP_RES=(-S "$BASE/src/main/res")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")

# App res first: with several -S, the first match (left to right) wins.
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${APP_RES[@]}" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$RDIR" \
  -F "$OUT/resources.ap_"

# Make the app's R.<type> classes non-final and give each library package an R whose
# nested classes extend them: the JVM resolves a static field through superclasses,
# so androidx.appcompat.R$styleable.ActionBar finds io.legado.app.R$styleable.ActionBar.
APP_R=$RDIR/${PKG//.//}/R.java
sed -i -E 's/public static final class ([A-Za-z_]+) \{/public static class \1 {/' "$APP_R"
TYPES=$(sed -n -E 's/^    public static class ([A-Za-z_]+) \{/\1/p' "$APP_R")
for lp in $(printf '%s\n' "${LIB_PKGS[@]}" | sort -u); do
  [ "$lp" = "$PKG" ] && continue
  f=$RDIR/${lp//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $lp;"; echo "public final class R {"; echo "  private R() {}"
    for t in $TYPES; do echo "  public static final class $t extends $PKG.R.$t { private $t() {} }"; done
    echo "}"; } > "$f"
done
echo "android-res: $(( ${#RES_ARGS[@]} / 2 )) library res dirs, R for $PKG + ${#LIB_PKGS[@]} library packages, $OUT/resources.ap_"
