#!/bin/bash
# Starts the local prosody (stubs/prosody/prosody.cfg.lua) in the background unless it runs already.
# Env: LUXIM_XMPP_ADDRESS (the address it listens on; 127.0.0.1), LUXIM_PROSODY_DIR (data, log, pid;
# default /tmp/luxim-prosody-<uid>-<address>, so runs on other addresses don't clash), LUXIM_XMPP_PORT
# (5222), LUXIM_XMPP_DOMAIN (imserver.example). "run.sh stop" stops it.
CFG="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
export LUXIM_XMPP_ADDRESS="${LUXIM_XMPP_ADDRESS:-127.0.0.1}"
export LUXIM_PROSODY_DIR="${LUXIM_PROSODY_DIR:-/tmp/luxim-prosody-$(id -u)-$LUXIM_XMPP_ADDRESS}"
PID="$LUXIM_PROSODY_DIR/prosody.pid"
running() { kill -0 "$(cat "$PID" 2>/dev/null)" 2>/dev/null; }
listening() { (exec 3<>"/dev/tcp/$LUXIM_XMPP_ADDRESS/${LUXIM_XMPP_PORT:-5222}") 2>/dev/null; }
if [ "$1" = stop ]; then
	running && kill "$(cat "$PID")" && while running; do sleep 0.1; done
	exit 0
fi
running && exit 0
mkdir -p "$LUXIM_PROSODY_DIR"
prosody -D --config "$CFG" || exit 1
i=0
while [ $i -lt 50 ]; do
	running && listening && exit 0
	i=$((i + 1)); sleep 0.2
done
echo "prosody did not start; see $LUXIM_PROSODY_DIR/prosody.log" >&2
tail -20 "$LUXIM_PROSODY_DIR/prosody.log" >&2
exit 1
