#!/usr/bin/env bash
# The start command: runs the app under Robolectric as a phone would (StartCommand in src/test/java),
# with the game-server stand-in (stubs/server) listening on R.string.base_url, then the steps of the
# given file, one a line (see the README and start-example.steps). Screenshots go to app/target/shots/.
#   bash start.sh [steps-file]
set -euo pipefail
cd "$(dirname "$0")"
steps=""
if [ $# -gt 0 ]; then steps=$(realpath "$1"); fi
built=app/target/test-classes/com/privetec/android/speakerswire/StartCommand.class
# Build (offline first) when nothing is built yet or a source is newer than the build.
if [ ! -f "$built" ] || [ -n "$(find src stubs pom.xml app android-libs/pom.xml -path app/target -prune -o -type f -newer "$built" -print -quit)" ]; then
  log=$(mktemp)
  if ! mvn -B -o -q install -DskipTests > "$log" 2>&1; then
    if grep -q "offline" "$log"; then mvn -B -q install -DskipTests; else cat "$log"; exit 1; fi
  fi
  rm -f "$log"
fi
# Run (offline first; surefire fetches its JUnit provider when tests first run).
run() { mvn -B "$@" -q -pl app surefire:test -Dtest=StartCommand -Dsteps="$steps"; }
log=$(mktemp)
if ! run -o 2>&1 | tee "$log"; then
  if grep -q "offline mode" "$log"; then run; else exit 1; fi
fi
rm -f "$log"
