#!/usr/bin/env bash
# Stand-in for the screen and the sound card on a machine that has neither: runs the command it is
# given under Xvfb (Mesa's software OpenGL), after starting a PulseAudio null sink when no sound
# server runs, so that Java Sound's ALSA "default" plays into it in real time.
# Needs Debian's xvfb, xauth, libgl1-mesa-dri, pulseaudio and libasound2-plugins.
pulseaudio --check 2>/dev/null || pulseaudio -n --daemonize=yes --exit-idle-time=-1 \
	--load=module-null-sink --load=module-native-protocol-unix
exec xvfb-run -a -s "-screen 0 1920x1080x24" "$@"
