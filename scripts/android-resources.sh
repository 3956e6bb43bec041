#!/bin/bash
# Puts the AAR dependencies on the class path and makes R with Debian's aapt.
# Maven leaves AARs off the class path: each AAR copied to $B/aars is unzipped, its classes.jar
# (and libs/*.jar) unzipped into $B/classes, and its res/ handed to aapt as a library package.
set -e
B="$1"
mkdir -p "$B/aar" "$B/classes" "$B/generated-sources/r"
RES=(-S src/main/res)
PKGS=()
for aar in "$B"/aars/*.aar; do
  d="$B/aar/$(basename "$aar" .aar)"
  if [ ! -d "$d" ] || [ "$aar" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$B/classes" -x 'META-INF/*'
    done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES+=(-S "$d/res")
    PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" \
  -F "$B/resources.ap_" ${EXTRA:+--extra-packages "$EXTRA"}
