/*
 * Extends the platform media-controller contract with fullscreen toggling and two-channel volume.
 */
package garvedor.zengaplayer.components;

public interface MediaPlayerControl extends android.widget.MediaController.MediaPlayerControl {
    void setFullscreen(boolean fullscreen);

    void setVolume(float leftVolume, float rightVolume);
}
