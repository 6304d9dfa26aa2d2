#!/usr/bin/env bash
# Makes R and target/resources.ap_ with Debian's aapt from the app's res and each AAR's res, and
# unpacks the AARs' classes into the class output folder, since Maven puts no AAR on a class path.
set -euo pipefail
t=target
res=() packages=()
mkdir -p $t/classes $t/r $t/test-classes/com/android/tools
for aar in $t/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  [ -f "$d/res/values/values.xml" ] || continue
  # aapt 1 takes ids only as <item type="id">.
  sed -i 's/<id name=/<item type="id" name=/' "$d/res/values/values.xml"
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
  -F $t/resources.ap_ -J $t/r --extra-packages "$(IFS=:; echo "${packages[*]}")"
echo "android_resource_apk=$PWD/$t/resources.ap_" >$t/test-classes/com/android/tools/test_config.properties
