#!/bin/bash
# Unpacks the aars that Maven copied into target/aars (and target/test-aars), puts their classes on the
# class path (target/classes, target/test-classes), and makes R with aapt from src/main/res and the aars' res.
set -e
cd "$(dirname "$0")"
T=target; mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r
S=""; P=""
for a in $T/aars/*.aar; do
  d=$T/aars/$(basename $a .aar); mkdir -p $d; (cd $d && unzip -qo ../$(basename $a))
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' || [ $? = 11 ])
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
for a in $T/test-aars/*.aar; do
  [ -f "$a" ] && [ ! -f $T/aars/$(basename $a) ] || continue
  rm -rf $T/tmp-aar; unzip -qo -d $T/tmp-aar $a classes.jar
  (cd $T/test-classes && unzip -qo ../tmp-aar/classes.jar -x 'META-INF/*' || [ $? = 11 ])
done
# The app's own modules whose R the code names (import, or same package).
for m in core.lessonplayer core.common.tracking core.common.media core.domain core.uilibrary; do
  P="$P:com.cydelix.mobile.android.$m"
done
mkdir -p src/main/res
A=""; [ -d src/main/assets ] && A="-A src/main/assets"   # the app's bundled assets (the demo lessons)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ \
  --extra-packages ${P#:}
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.cydelix.mobile.android.da
P
