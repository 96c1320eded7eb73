#!/usr/bin/env bash
# Starts the app in its host: the API stand-in (stubs/api_server.py over stubs/demo-data.json) on
# this machine, then Robolectric launching the launcher activity, which prints what the screen
# shows and saves it to target/start-screen.txt.
set -euo pipefail
cd "$(dirname "$0")/.."
PORT="${PORT:-8080}"
python3 stubs/api_server.py --port "$PORT" --data stubs/demo-data.json &
trap 'kill $!' EXIT
mvn -q -B test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false -DAPI_HOST="http://localhost:$PORT/"
