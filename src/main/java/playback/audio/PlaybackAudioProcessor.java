/*
 * Declares the hooks a media3 playback pipeline uses to scale durations, apply playback
 * parameters, report position and toggle silence skipping.
 */
package playback.audio;

import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.audio.AudioProcessor;

public interface PlaybackAudioProcessor {
	public long scaleDuration(long input);
	public AudioProcessor[] getAudioProcessors();
	public PlaybackParameters applyPlaybackParameters(PlaybackParameters y);
	public long getPositionUs();
	public boolean setSkipSilence(boolean skip);
}
