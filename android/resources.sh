#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aarfiles: their classes go into this
# module's output, their res/ into one aapt run with the app's res. aapt writes R for the app package
# and for every package that the code imports R from (one set of ids), and the resources apk that
# Robolectric reads through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
root=$(cd .. && pwd)
t=$(pwd)/target
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes/com/android/tools" "$t/generated-sources/r"

packages=(com.tordeto.create.dev com.tuya.ota com.tuya.device.base.info com.tuya.smart.activator.auto.ui
  com.tuya.smart.activator.device.guide com.tuya.smart.activator.home.entrance
  com.tuya.smart.activator.panel.search com.tuya.smart.activator.search.result com.tuya.smart.device_detail
  com.tuya.smart.gallery.preview com.tuya.smart.home.service com.tuya.smart.home.theme.api
  com.tuya.smart.homepage.toolbar com.tuya.smart.scene.action com.tuya.smart.scene.business
  com.tuya.smart.scene.condition com.tuya.smart.scene.construct com.tuya.smart.scene.device
  com.tuya.smart.scene.home com.tuya.smart.scene.recommend com.tuya.smart.tydpcore com.tuya.smart.uispecs)
res=(-S "$root/src/main/res")
for f in "$t"/aarfiles/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$t/aar/$n"
  (cd "$t/aar/$n" && jar xf "$f")
  for j in "$t/aar/$n"/classes.jar "$t/aar/$n"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  if [ -d "$t/aar/$n/res" ] && [ -n "$(ls -A "$t/aar/$n/res")" ]; then
    python3 - "$t/aar/$n/res" <<'PY'
# aapt (v1) reads no <id name=.../> tag, no format on an android: attr, no attr listed twice in one
# declare-styleable and no @id/ before its @+id/: rewrite those.
import glob, re, sys
for f in glob.glob(sys.argv[1] + "/layout*/*.xml"):
    s = open(f, encoding="utf-8").read()
    if '"@id/' in s:
        open(f, "w", encoding="utf-8").write(s.replace('"@id/', '"@+id/'))
for f in glob.glob(sys.argv[1] + "/values*/*.xml"):
    s = open(f, encoding="utf-8").read()
    o = re.sub(r"<id name=", '<item type="id" name=', s)
    o = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', o)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen:
                return ""
            seen.add(a.group(1))
            return a.group(0)
        return re.sub(r'\s*<attr name="([^"]+)"\s*/>', one, m.group(0))
    o = re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, o, flags=re.S)
    if o != s:
        open(f, "w", encoding="utf-8").write(o)
PY
  fi
  if [ -d "$t/aar/$n/res" ] && [ -n "$(ls -A "$t/aar/$n/res")" ]; then
    res+=(-S "$t/aar/$n/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$t/aar/$n/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$t"/classes/META-INF/*.SF "$t"/classes/META-INF/*.RSA "$t"/classes/META-INF/*.DSA

assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" "${res[@]}" "${assets[@]}" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"

cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$t/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=com.ikohs.home
PROPS
