#!/bin/sh
# Links the app's resources with every AAR's resources through Debian's aapt (v1) and writes:
#  - target/resources.ap_ (the resource apk, with the libraries' assets, that Robolectric reads in
#    its binary mode);
#  - R.java for the app package (nested classes left open), and for each other package whose R
#    the code or a library uses, an R whose nested classes extend the app's, so that all share
#    one set of ids;
#  - com/android/tools/test_config.properties, which points Robolectric at the apk and manifest.
# Usage: res.sh <basedir> <target>
base=$1
target=$2
app=com.banking.bankinglibrary
own="com.banking com.banking.nydig com.banking.cardhub com.beltera.mcs com.beltera.cardappbiometric com.alvetec.rdcframework com.obvora
  me.greenlight.ui me.greenlight.learn me.greenlight.movemoney me.greenlight.partner
  me.greenlight.sdui me.greenlight.platform.arch me.greenlight.platform.navigation me.greenlight.videoplayer
  com.androidadvance.topsnackbar"
rdir=$target/generated-sources/r
rm -rf "$rdir"; mkdir -p "$rdir" "$target/test-classes/com/android/tools"
S=""
for d in "$target"/aar/*/res; do S="$S -S $d"; done
# The libraries' assets (threetenabp's time-zone data) go into the apk, where Robolectric reads them.
rm -rf "$target/assets"; mkdir -p "$target/assets"
for d in "$target"/aar/*/assets; do cp -r "$d"/. "$target/assets/"; done
aapt package -f -m --auto-add-overlay --no-version-vectors -J "$rdir" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $S -A "$target/assets" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$target/resources.ap_" || exit 1
r=$rdir/$(echo $app | tr . /)/R.java
perl -pi -e 's/public static final class/public static class/; s/^(\s*public static final int ColorStateListItem_lStar\s*=\s*(\w+);)/$1\n        public static final int ColorStateListItem_android_lStar=$2;/' "$r"
libs=$(for m in "$target"/aar/*/AndroidManifest.xml; do
  [ -d "$(dirname "$m")/res" ] && perl -ne 'print "$1\n" if /package="([^"]+)"/' "$m"; done)
kinds=$(perl -ne 'print "$1\n" if /public static class (\w+)/' "$r")
for p in $own $libs; do
  [ "$p" = "$app" ] && continue
  f=$rdir/$(echo "$p" | tr . /)/R.java
  [ -f "$f" ] && continue
  mkdir -p "$(dirname "$f")"
  { echo "package $p;"; echo "public final class R {"
    for k in $kinds; do echo "    public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$f"
done
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=$app
PROPS
