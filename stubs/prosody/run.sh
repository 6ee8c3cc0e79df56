#!/bin/bash
# Starts the local prosody (stubs/prosody/prosody.cfg.lua) in the background unless it runs already.
# Env: LUXIM_PROSODY_DIR (data, log, pid; default /tmp/luxim-prosody-<uid>), LUXIM_XMPP_PORT (5222),
# LUXIM_XMPP_DOMAIN (imserver.example). "run.sh stop" stops it.
CFG="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
export LUXIM_PROSODY_DIR="${LUXIM_PROSODY_DIR:-/tmp/luxim-prosody-$(id -u)}"
PID="$LUXIM_PROSODY_DIR/prosody.pid"
running() { [ -s "$PID" ] && kill -0 "$(cat "$PID")" 2>/dev/null; }
if [ "$1" = stop ]; then running && kill "$(cat "$PID")"; exit 0; fi
running && exit 0
mkdir -p "$LUXIM_PROSODY_DIR"
prosody -D --config "$CFG" || exit 1
i=0
while [ $i -lt 50 ]; do
	running && (exec 3<>/dev/tcp/127.0.0.1/"${LUXIM_XMPP_PORT:-5222}") 2>/dev/null && exit 0
	i=$((i + 1)); sleep 0.2
done
echo "prosody did not start; see $LUXIM_PROSODY_DIR/prosody.log" >&2
tail -20 "$LUXIM_PROSODY_DIR/prosody.log" >&2
exit 1
