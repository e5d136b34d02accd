# Unpacks the Android libraries (aar) that Maven fetched: their classes go beside the app's, and
# aapt builds R (for the app, the maps library and each aar) and the resource table Robolectric loads.
set -e
A=target/aar; G=target/generated-sources/r
mkdir -p $G target/classes target/test-classes/com/android/tools
S=""; P="com.google.android.m4b.maps"
for f in $A/files/*.aar; do
  n=$(basename $f .aar); d=$A/lib/$n; mkdir -p $d; unzip -q -o $f -d $d
  unzip -q -o $d/classes.jar -d target/classes
  [ -d $d/res ] && [ -n "$(ls $d/res)" ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)"
done
aapt package -f -m --auto-add-overlay -J $G -M src/main/AndroidManifest.xml -S src/main/res $S $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ --extra-packages $P
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ixrador.ixrador\n' $PWD/src/main/AndroidManifest.xml $PWD/target/resources.ap_ > target/test-classes/com/android/tools/test_config.properties
