#!/usr/bin/env bash
# Called by Maven at generate-sources. Maven puts no AAR on a class path, so this unpacks each AAR
# that maven-dependency-plugin copied to target/aars: its classes go to target/classes, its res/ is
# linked by aapt with the app's own into R (for the app and each AAR package) and target/app.apk,
# and Robolectric is told where the manifest and that apk are.
set -euo pipefail
t=target
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/test-classes/com/android/tools"
res=() pkgs=()
for aar in $(find "$t/aars" -name '*.aar' | sort); do
  d="$t/aar/${aar#$t/aars/}" && d="${d%.aar}"
  mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
  unzip -q -o "$d/classes.jar" -d "$t/classes"
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/app.apk"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/app.apk
android_custom_package=com.prilenia.best.androidtraining
END
