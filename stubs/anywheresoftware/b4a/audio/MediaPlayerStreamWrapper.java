// Stand-in for B4A Audio library (MediaPlayerStreamWrapper): the code never loads a stream, so Play has nothing to play.
package anywheresoftware.b4a.audio;

public class MediaPlayerStreamWrapper {
    public void Play() {
    }
}
