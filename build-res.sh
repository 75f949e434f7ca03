#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources: build-res.sh <basedir> <builddir> <jetifier classpath>
# maven-dependency-plugin has copied the resolved AARs to target/aars/main. This script
# 1. unzips each AAR's classes.jar (and libs/*.jar) into target/classes (test-only AARs:
#    target/test-classes);
# 2. pins every resource src/main/res defines to the number com.renvato.go.R gives it
#    (src/main/res/values/public.xml, written by pin-res.py);
# 3. compiles src/main/res plus every AAR's res/ with Debian's aapt into target/resources.ap_
#    (the APK Robolectric loads) and writes the R classes of the library packages.
set -euo pipefail
B=$1; T=$2; JETIFIER_CP=$3
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }

explode() { # aar-file unpack-dir classes-dir
  local aar=$1 dir=$2 out=$3
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir" 'classes.jar' 'libs/*' 'res/*' 'AndroidManifest.xml' 'R.txt' 'jni/*' 2>/dev/null || true
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -qqo "$j" -d "$out"
  done
  return 0
}
mkdir -p "$T/classes" "$T/test-classes" "$T/aar"
for a in "$T"/aars/main/*.aar; do
  case "$(basename "$a")" in com.trello.rxlifecycle2.*)
    # built on the old support library: jetifier rewrites it to AndroidX, as under Gradle
    j="$T/aars/jetified/$(basename "$a")"; mkdir -p "$T/aars/jetified"
    [ "$j" -nt "$a" ] || java -cp "$JETIFIER_CP" "$B/Jetify.java" "$a" "$j"
    a=$j;;
  esac
  explode "$a" "$T/aar/$(basename "$a" .aar)" "$T/classes"
done
# test-only AARs (androidx.test monitor, ...): their classes go to target/test-classes
for a in "$T"/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$a")" ] && continue
  explode "$a" "$T/aar-test/$(basename "$a" .aar)" "$T/test-classes"
done

python3 "$B/pin-res.py" "$B"

res_args=(-S "$B/src/main/res")
pkgs=()
for d in "$T"/aar/*/; do
  # old support-library AARs are there for arouter's classes only: their res clash with androidx.core's
  case "$(basename "$d")" in com.android.support.*) continue;; esac
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")

rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res_args[@]}" \
  --custom-package com.renvato.go \
  --extra-packages "$extra" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_"
# the app keeps its own R (numbers pinned by public.xml): drop aapt's copy
rm -f "$T/generated-sources/r/com/renvato/go/R.java"
echo "build-res.sh: aapt ok; R for ${#pkgs[@]} library packages"
