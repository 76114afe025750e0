// Stand-in for B4A Audio library (Beeper): plays a sine tone through android.media.AudioTrack.
package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

public class Beeper {
    private static final int RATE = 22050;
    // Used when Beep is called without Initialize (smauto does so).
    private int durationMs = 300, frequency = 500;

    public void Initialize(int durationMs, int frequency) {
        this.durationMs = durationMs;
        this.frequency = frequency;
    }

    @SuppressWarnings("deprecation")
    public void Beep() {
        int n = Math.max(1, RATE * durationMs / 1000);
        byte[] pcm = new byte[n * 2];
        for (int i = 0; i < n; i++) {
            int v = (int) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE * 0.8);
            pcm[2 * i] = (byte) v;
            pcm[2 * i + 1] = (byte) (v >> 8);
        }
        final AudioTrack t = new AudioTrack(AudioManager.STREAM_MUSIC, RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, n * 2, AudioTrack.MODE_STATIC);
        t.write(pcm, 0, pcm.length);
        t.play();
        anywheresoftware.b4a.BA.handler.postDelayed(new Runnable() {
            public void run() { t.release(); }
        }, durationMs + 100);
    }
}
