/*
 * Contract for a media player link: connect and disconnect, set source, output and listener, and
 * query title, tracks, devices, playback state and volume.
 */
package app.core;

import java.util.Set;

public interface PlayerConnection {

	void connect();

	boolean isConnected();

	void disconnect(); 

	void setSource(String source);

	void setOutput(OutputDevice output);

	void setListener(PlayerListener listener);

	String getTitle();

	Set getTracks();

	MediaDevice[] getDevices();

	void update(AccountAccessor preferences, Set packageNames);

	boolean isPlaying();

	boolean isReady();

	int getVolume();

}
