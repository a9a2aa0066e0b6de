#!/bin/sh
# Unpacks each AAR that Maven copied (target/aar-files) into target/aar/<name>, puts its classes
# into target/classes, and makes its resources readable by Debian's aapt (v1):
#  - <id name=".."/> becomes <item type="id" name=".."/>;
#  - <macro> definitions (material 1.12) are inlined where @macro/.. is used, then dropped;
#  - a platform attr that a styleable declares again with a format (constraintlayout) loses the format;
#  - layouts name ids with @+id/, since aapt v1 rejects a forward @id/ reference;
#  - a percentage <dimen> (material) is written as an <item> of format fraction;
#  - folders for API 30 and later go: Debian's framework-res.apk (API 29) lacks their attributes.
#  - android:lStar (API 31) leaves the ColorStateListItem styleable; R gives its index to core's own lStar.

target=$1
cd "$target" || exit 1
mkdir -p aar classes
for f in aar-files/*.aar; do
  d=aar/$(basename "$f" .aar)
  [ -f "$d/.done" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unzip -qo "$f" -d "$d" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes
  done
  if [ -d "$d/res" ]; then
    rm -rf "$d"/res/*-v3[0-9]*
    find "$d/res" -name '*.xml' -path '*values*' -exec perl -pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g' {} +
    v="$d/res/values/values.xml"
    if [ -f "$v" ] && grep -q '<macro' "$v"; then
      perl -ne 'print "$1\t$2\n" if /<macro name="([^"]*)">([^<]*)<\/macro>/' "$v" > "$d/macros.tsv"
      perl -i -ne 'print unless /<macro /' "$v"
      grep -rl '@macro/' "$d/res" | xargs perl -pi -e 'BEGIN { open(M, "<", "'"$d"'/macros.tsv"); while (<M>) { chomp; ($k, $x) = split /\t/; $m{$k} = $x } } s#\@macro/([A-Za-z0-9_.]+)#$m{$1}#g'
    fi
    [ -f "$v" ] && perl -pi -e 's#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)#$1$2#g;
      s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
      s#\s*<attr name="android:lStar"/>##' "$v"
    find "$d/res" -name '*.xml' -path '*layout*' -exec perl -pi -e 's#"\@id/#"\@+id/#g' {} +
  fi
  touch "$d/.done"
done
