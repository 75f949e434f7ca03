#!/usr/bin/env bash
# Builds the phdeviceid stand-in for this machine (x86_64 or arm64):
#   build.sh <basedir> <builddir> <java.home>  ->  <builddir>/native/libphdeviceid.so
# The tests find it through -Djava.library.path (surefire's argLine).
set -euo pipefail
B=$1; T=$2; J=$3
command -v gcc >/dev/null || { echo "gcc missing: apt-get install gcc" >&2; exit 1; }
INC=$J/include
[ -f "$INC/jni.h" ] || INC=${JAVA_HOME:-}/include
[ -f "$INC/jni.h" ] || { echo "jni.h not found under $J/include or \$JAVA_HOME/include" >&2; exit 1; }
mkdir -p "$T/native"
gcc -shared -fPIC -O2 -Wall -I"$INC" -I"$INC/linux" \
  -o "$T/native/libphdeviceid.so" "$B/stubs/phdeviceid/phdeviceid.c"
echo "phdeviceid: $T/native/libphdeviceid.so"
