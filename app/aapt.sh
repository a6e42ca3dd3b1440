#!/usr/bin/env bash
# One aapt call links the app's res with every unpacked AAR's res; it writes R.java for the app and for
# each library package, and the resources package that Robolectric reads.
# Arguments: <src/main> <dir of unpacked AARs> <R output dir> <resources.ap_ output>
set -euo pipefail
main=$1; aars=$2; gen=$3; out=$4
args=(); pkgs=()
for dir in "$aars"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
mkdir -p "$gen" "$(dirname "$out")"
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" -S "$main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" --extra-packages "$extra" -F "$out" \
  > "$out.log" 2>&1 || { grep -v 'has no default translation' "$out.log"; exit 1; }
grep -v 'has no default translation' "$out.log" || true
