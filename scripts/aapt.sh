#!/usr/bin/env bash
# Build step (run by the pom in generate-sources): puts each unpacked AAR's classes.jar on the class path
# (target/classes; androidx.test's monitor in target/test-classes) and has Debian's aapt make R with final ids
# for the app and for each library (--extra-packages), plus the resource package Robolectric loads.
set -euo pipefail
fw=$1
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/generated-sources/r $t/classes $t/test-classes
res=(); pkgs=()
for a in $t/aar/*.aar; do
    d=${a%.aar}
    [ -d "$d" ] || unzip -qo "$a" -d "$d"
    out=$t/classes
    case $(basename "$d") in monitor*|espresso*) out=$t/test-classes ;; esac
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*'
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res+=(-S "$d/res")
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res[@]}" \
    -I "$fw" -J $t/generated-sources/r --extra-packages "$extra" -F $t/resources.ap_
