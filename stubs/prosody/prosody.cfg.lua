-- Prosody config for the chat server (stands in for the app's XMPP server): on the loopback address it is given,
-- in-band registration, plain auth without TLS, runs as the calling user. Started by run.sh.
local dir = ENV_LUXIM_PROSODY_DIR
run_as_root = true
data_path = dir
pidfile = dir .. "/prosody.pid"
certificates = dir
log = { info = dir .. "/prosody.log" }
interfaces = { ENV_LUXIM_XMPP_ADDRESS }
c2s_ports = { tonumber(ENV_LUXIM_XMPP_PORT) or 5222 }
modules_enabled = { "roster", "saslauth", "disco", "ping", "register", "offline", "posix" }
modules_disabled = { "s2s" }
authentication = "internal_plain"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
VirtualHost (ENV_LUXIM_XMPP_DOMAIN or "imserver.example")
