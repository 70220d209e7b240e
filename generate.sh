#!/bin/sh
# Maven's generate-sources ($1: the classpath): puts each AAR's classes into target/classes, makes the R
# classes and target/res.apk (for Robolectric) with aapt, then runs the greenDAO schema.
set -e
cd target
S= P=
for a in aar/*.aar; do
  d=${a%.aar}
  rm -rf $d && unzip -qo $a -d $d && unzip -qo $d/classes.jar -d classes
  p=$(sed -n 's/.* package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
  case $p in android.support.*) continue;; esac # old support library, for ARouter: classes only
  [ -d $d/res ] && S="$S -S $d/res"
  [ -s $d/R.txt ] && P="$P:$p"
done
sed -i 's/<id name=/<item type="id" name=/' aar/*/res/values*/*.xml # aapt v1 lacks the <id> tag
mkdir -p generated-sources/gen
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${P#:} -J generated-sources/gen -F res.apk
java -cp "$1" ../src/greendao/Gen.java generated-sources/gen
