#!/usr/bin/env bash
# Unpacks the AAR dependencies, puts their classes on the class path (target/classes) and links
# the app's and the libraries' resources with Debian's aapt into R.java files and resources.ap_.
# Args: aar-files-dir aars-dir app-res manifest r-out ap_-out classes-dir framework-res.apk
set -euo pipefail
AARS_IN=$1 AARS=$2 RES=$3 MANIFEST=$4 ROUT=$5 APOUT=$6 CLASSES=$7 FRAMEWORK=$8
HERE=$(cd "$(dirname "$0")" && pwd)

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$AARS" "$CLASSES" "$ROUT"
jetifier_cp=""
for aar in "$AARS_IN"/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$AARS/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  # (2) old android.support libraries are rewritten to androidx
  case "$name" in androidx.*|com.google.*) ;; *)
    if (unzip -p "$dir/classes.jar" 2>/dev/null || true) | grep -aqE 'android/support/(v4|v7|annotation)' \
       || grep -rqsE 'android\.support\.(v4|v7)' "$dir/res"; then
      if [ -z "$jetifier_cp" ]; then
        offline=""; [ "${MAVEN_OFFLINE:-}" = "offline=true" ] && offline="-o"
        jetifier_cp=$(mvn -q $offline ${MAVEN_REPO_LOCAL:+-Dmaven.repo.local=$MAVEN_REPO_LOCAL} -f "$HERE/jetifier/pom.xml" \
          dependency:build-classpath -Dmdep.outputFile=/dev/stdout)
      fi
      java -cp "$jetifier_cp" "$HERE/jetifier/Jetify.java" "$aar" "$dir.jetified.aar"
      rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$dir.jetified.aar" -d "$dir" && rm -f "$dir.jetified.aar"
    fi ;;
  esac
  # (3) aapt v1 patches
  if [ -d "$dir/res" ]; then
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  # (4) classes onto the class path
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$CLASSES" -x 'META-INF/*'
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLASSES" -x 'META-INF/*'; done
  touch "$dir/.done"
done

# (5) resource dirs and package names
args=() pkgs=()
for dir in "$AARS"/*/; do
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "${dir}res")
  # androidx/cardview/R.java is the project's own file
  [ "$pkg" = androidx.cardview ] || pkgs+=("$pkg")
done

# (6) link
rm -rf "$ROUT" && mkdir -p "$ROUT"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" -S "$RES" "${args[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$ROUT" -F "$APOUT"
