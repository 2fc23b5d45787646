#!/usr/bin/env bash
# Starts the stand-ins of stubs/ (servers, browser), then the program; "bash run.sh test" runs the
# tests instead, under Xvfb when no display is set. What it starts is stopped when it ends.
set -u
cd "$(dirname "$0")"
export PATH="$PWD/stubs/bin:$PATH"
started=""
trap 'kill $started 2>/dev/null; wait' EXIT
java stubs/servers/StubServers.java & started="$!"
for i in $(seq 60); do
  (: </dev/tcp/localhost/443) 2>/dev/null && (: </dev/tcp/localhost/80) 2>/dev/null && break
  sleep 0.5
done
if [ "${1:-}" = test ]; then
  if [ -z "${DISPLAY:-}" ]; then
    Xvfb :97 -screen 0 1280x1024x24 & started="$started $!"
    export DISPLAY=:97
  fi
  mvn -B test
else
  mvn -q -B compile && java -Djdk.net.hosts.file=stubs/hosts -cp target/classes solrolia.KWGMain
fi
