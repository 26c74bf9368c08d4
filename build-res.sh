# Unpacks each AAR that Maven copied to target/aar-files into target/aar/NAME, then makes R
# (the app's package plus panda.android.lib, com.obsato.cloudview and each AAR's package) and
# the resource table target/resources.ap_ with Debian's aapt.
set -e
res=() pkgs=(panda.android.lib com.obsato.cloudview) assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
for f in target/aar-files/*.aar; do
  d=target/aar/$(basename "$f" .aar); mkdir -p "$d"; (cd "$d" && jar xf "../../../$f")
  [ -d "$d/res" ] && res+=(-S "$d/res") && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -F target/resources.ap_
