#!/bin/bash
# Runs at generate-sources: puts every AAR's classes into target/classes, merges the AARs' resources
# with the app's through Debian's aapt, writes the R classes and the resource apk that Robolectric reads.
set -e
T=target; APP=weight.watcher.fitnesslose
# The packages whose R classes the sources import, beside the manifest's own.
OWN=weight.watcher.backend:weight.watcher.fitnesslose.customized:weight.watcher.fitnesslose.executing:weight.watcher.meal:weight.watcher.ads:weight.watcher.base:stretching.fitness.app.music:stretching.fitness.app.program:com.elrono.show.billing:com.elrono.show.repository.util
mkdir -p $T/aar-res $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S=""; PK=""
for f in $T/aar/*.aar; do
  n=$(basename ${f%.aar}); d=$T/aar/$n
  if [ ! -d $d ] || [ $f -nt $d ]; then
    rm -rf $d $T/aar-res/$n; mkdir -p $d
    (cd $d && unzip -qo ../$n.aar classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml 2>/dev/null || true)
    for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $T/classes && unzip -qo ../../$j -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]); done
    if [ -d $d/res ]; then
      cp -r $d/res $T/aar-res/$n
      # Debian's aapt (v1) reads neither <id name=.../> nor a format on an android: attribute, nor "@id/" before "@+id/".
      find $T/aar-res/$n -path '*values*' -name '*.xml' | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g'
      find $T/aar-res/$n -path '*layout*' -name '*.xml' | xargs -r sed -i 's#"@id/#"@+id/#g'
    fi
  fi
  [ -d $T/aar-res/$n ] && S="$S -S $T/aar-res/$n"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml 2>/dev/null | head -1); [ -n "$p" ] && PK="$PK:$p"
done
# The content database asset is made from its SQL text by Debian's sqlite3; aapt takes it with the project's own
# assets from target/assets.
mkdir -p $T/assets; [ -d src/main/assets ] && cp -a src/main/assets/. $T/assets/
DB=$T/assets/female-database.mysql
[ $DB -nt src/main/sql/female-database.sql ] || { rm -f $DB; sqlite3 $DB < src/main/sql/female-database.sql; }
A="-A $T/assets"
# aapt and the R classes are made again only when the resources, the assets, the manifest or the AARs change.
STAMP=$( (find src/main/res* src/main/assets src/main/AndroidManifest.xml $T/aar tools $DB -maxdepth 0 -newer $T/r.stamp 2>/dev/null; find src/main/res* src/main/assets -newer $T/r.stamp 2>/dev/null) | head -1)
if [ ! -f $T/r.stamp ] || [ -n "$STAMP" ]; then
  rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r $T/r-classes
  # Each module's hidden resource names get a table of their own (tools/module-res.py says how).
  python3 tools/module-res.py stage; M=""; for m in $T/module-res/*/; do [ -d $m ] && M="$M -S $m"; done
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res $M $S $A \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages $OWN$PK
  python3 tools/module-res.py patch $T/generated-sources/r
  # The R classes of every package are compiled once here, not by each build's compilers.
  rm -rf $T/r-classes; mkdir -p $T/r-classes
  javac -nowarn -J-Xmx4g -d $T/r-classes $(find $T/generated-sources/r -name R.java)
  touch $T/r.stamp
fi
cp -r $T/r-classes/. $T/classes/
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP
P
